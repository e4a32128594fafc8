/*
 * Moves a ViewSpotItem.ListEntity, with its room and tag lists, through an Android Parcel.
 * writeToParcel and CREATOR each start a fresh IdentityCollection for one top-level entity. The
 * static write and read take a map, so nested and repeated objects share one key space. A record
 * is an identity key, then id, name, type, startTime, select, the room list and the tag list. read
 * mirrors write field for field, so adding or moving a field means changing both.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one resource of a list, for RecyclerFragment's saved state. Rooms and tags go
 * through the RoomEntity and TagEntity wrappers with the same identity map.
 */
public class ViewSpotItem$ListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ViewSpotItem.ListEntity>
{

    private ViewSpotItem.ListEntity listEntity$$1;
    public static final android.os.Parcelable.Creator<ViewSpotItem$ListEntity$$Parcelable> CREATOR = new Creator<ViewSpotItem$ListEntity$$Parcelable>() {


        public ViewSpotItem$ListEntity$$Parcelable createFromParcel(Parcel in) {
            return new ViewSpotItem$ListEntity$$Parcelable(ViewSpotItem$ListEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public ViewSpotItem$ListEntity$$Parcelable[] newArray(int size) {
            return new ViewSpotItem$ListEntity$$Parcelable[size] ;
        }

    }
    ;

    public ViewSpotItem$ListEntity$$Parcelable(ViewSpotItem.ListEntity listEntity$$2) {
        listEntity$$1 = listEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ViewSpotItem$ListEntity$$Parcelable.write(listEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An entity already recorded in this map is written as its key alone. Only its first
     * occurrence writes the full record after the key that put returns.
     */
    public static void write(ViewSpotItem.ListEntity listEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(listEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(listEntity$$2));
            parcel$$1 .writeString(listEntity$$2 .id);
            parcel$$1 .writeString(listEntity$$2 .name);
            parcel$$1 .writeInt(listEntity$$2 .type);
            parcel$$1 .writeString(listEntity$$2 .startTime);
            // The boolean goes as an int, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1 .writeInt(((listEntity$$2 .select)?1 :0));
            // Each list is prefixed by a count: -1 for null, otherwise its size, so an empty list
            // (count 0) and a null list come back as different values. For example, two rooms
            // write 2 and then two room records, while a null room list writes -1 and nothing
            // else.
            if (listEntity$$2 .room == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(listEntity$$2 .room.size());
                for (ViewSpotItem.ListEntity.RoomEntity roomEntity$$0 : listEntity$$2 .room) {
                    // Passing the same identityMap means a room shared by two entities is written
                    // in full once and by its key after that.
                    ViewSpotItem$ListEntity$RoomEntity$$Parcelable.write(roomEntity$$0, parcel$$1, flags, identityMap$$1);
                }
            }
            if (listEntity$$2 .tag == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(listEntity$$2 .tag.size());
                for (ViewSpotItem.ListEntity.TagEntity tagEntity$$0 : listEntity$$2 .tag) {
                    ViewSpotItem$ListEntity$TagEntity$$Parcelable.write(tagEntity$$0, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public ViewSpotItem.ListEntity getParcel() {
        return listEntity$$1;
    }

    public static ViewSpotItem.ListEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ViewSpotItem.ListEntity listEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        // A key seen before returns the instance already rebuilt, so shared references survive the
        // round trip. A key that is still only reserved belongs to an entity still being built,
        // which cannot be returned yet.
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            listEntity$$1 = (ViewSpotItem.ListEntity) identityMap$$1 .get(identity$$2);
        } else {
            // The new entity is stored under a reserved key before its fields and lists are read,
            // and under the parcel's key only once it is complete.
            int reservation$$2 = identityMap$$1 .reserve();
            listEntity$$1 = new ViewSpotItem.ListEntity();
            identityMap$$1 .put(reservation$$2, listEntity$$1);
            listEntity$$1 .id = parcel$$1 .readString();
            listEntity$$1 .name = parcel$$1 .readString();
            listEntity$$1 .type = parcel$$1 .readInt();
            listEntity$$1 .startTime = parcel$$1 .readString();
            listEntity$$1 .select = (parcel$$1 .readInt() == 1);
            int roomEntityList$$0 = parcel$$1 .readInt();
            java.util.ArrayList<ViewSpotItem.ListEntity.RoomEntity> roomEntityList$$1;
            // Any negative count, not only -1, gives null. Otherwise the list is rebuilt as an
            // ArrayList sized to the count, whatever List type was written.
            if (roomEntityList$$0 < 0) {
                roomEntityList$$1 = null;
            } else {
                roomEntityList$$1 = new java.util.ArrayList<ViewSpotItem.ListEntity.RoomEntity>(roomEntityList$$0);
                for (int i$$0 = 0; i$$0 < roomEntityList$$0; i$$0++) {
                    roomEntityList$$1.add(ViewSpotItem$ListEntity$RoomEntity$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            listEntity$$1 .room = roomEntityList$$1;
            int tagEntityList$$2 = parcel$$1 .readInt();
            java.util.ArrayList<ViewSpotItem.ListEntity.TagEntity> tagEntityList$$3;
            if (tagEntityList$$2 < 0) {
                tagEntityList$$3 = null;
            } else {
                tagEntityList$$3 = new java.util.ArrayList<ViewSpotItem.ListEntity.TagEntity>(tagEntityList$$2);
                for (int i$$1 = 0; i$$1 < tagEntityList$$2; i$$1++) {
                    tagEntityList$$3.add(ViewSpotItem$ListEntity$TagEntity$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            listEntity$$1 .tag = tagEntityList$$3;
            identityMap$$1 .put(identity$$2, listEntity$$1);
        }
        return listEntity$$1;
    }

}
