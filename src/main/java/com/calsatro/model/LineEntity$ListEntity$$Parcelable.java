/*
 * Turns one LineEntity.ListEntity into Parcel data and back, so it can go into a Bundle.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read, which do the field-by-field work. The same map goes down to
 * Tags$TagBean$$Parcelable for every tag, so an object met twice in one pass is written once and
 * after that only referred to by its key. A record is a key int followed by the fields in a fixed
 * order. read must take them in exactly the order write puts them, or every later field shifts.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one travel line of a list, for RecyclerFragment's saved state. Its tags go
 * through TagBean$$Parcelable with the same identity map.
 */
public class LineEntity$ListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<LineEntity.ListEntity>
{

    /**
     * The entity this wrapper holds; the constructor sets it once and getParcel hands it out
     * unchanged.
     */
    private LineEntity.ListEntity listEntity$$1;
    /**
     * Lets Android rebuild the wrapper from a Parcel: createFromParcel reads the entity with a new
     * identity map, and newArray makes an empty array of the requested size.
     */
    public static final android.os.Parcelable.Creator<LineEntity$ListEntity$$Parcelable> CREATOR = new Creator<LineEntity$ListEntity$$Parcelable>() {


        public LineEntity$ListEntity$$Parcelable createFromParcel(Parcel in) {
            return new LineEntity$ListEntity$$Parcelable(LineEntity$ListEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public LineEntity$ListEntity$$Parcelable[] newArray(int size) {
            return new LineEntity$ListEntity$$Parcelable[size] ;
        }

    }
    ;

    public LineEntity$ListEntity$$Parcelable(LineEntity.ListEntity listEntity$$2) {
        listEntity$$1 = listEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        LineEntity$ListEntity$$Parcelable.write(listEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the entity's key from the identity map and, the first time the entity is seen in this
     * map, its fields. getKey returns -1 for an object not yet in the map; put then adds it and
     * returns the new key, which is written before the fields so read can register the object
     * under the same key.
     */
    public static void write(LineEntity.ListEntity listEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(listEntity$$2);
        if (identity$$3 != -1) {
            // Already written in this pass: only its key goes out, and read returns the earlier
            // instance for it.
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(listEntity$$2));
            parcel$$1 .writeString(listEntity$$2 .id);
            parcel$$1 .writeString(listEntity$$2 .title);
            parcel$$1 .writeString(listEntity$$2 .coverImage);
            parcel$$1 .writeInt(listEntity$$2 .type);
            parcel$$1 .writeString(listEntity$$2 .clubName);
            parcel$$1 .writeString(listEntity$$2 .clubAvatar);
            parcel$$1 .writeString(listEntity$$2 .nickName);
            parcel$$1 .writeString(listEntity$$2 .avatarImage);
            parcel$$1 .writeString(listEntity$$2 .cityName);
            parcel$$1 .writeString(listEntity$$2 .startTime);
            parcel$$1 .writeString(listEntity$$2 .endTime);
            parcel$$1 .writeString(listEntity$$2 .meetingTime);
            // Nullable Double: a -1 marker stands for null, otherwise 1 is written followed by the
            // value, so read can give back null instead of 0. For example, a totalFee of 120.5 is
            // written as the int 1 and then the double 120.5, while null is written as -1 alone.
            if (listEntity$$2 .totalFee == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(listEntity$$2 .totalFee);
            }
            if (listEntity$$2 .commission == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(listEntity$$2 .commission);
            }
            // scale and the three counts are primitives, so they are written with no marker.
            parcel$$1 .writeDouble(listEntity$$2 .scale);
            parcel$$1 .writeInt(listEntity$$2 .joinQty);
            parcel$$1 .writeInt(listEntity$$2 .viewQty);
            parcel$$1 .writeInt(listEntity$$2 .starQty);
            parcel$$1 .writeString(listEntity$$2 .leaderId);
            parcel$$1 .writeString(listEntity$$2 .tagName);
            // A null list is written as -1; otherwise the size goes first, then each tag's own
            // record. An empty list writes 0 and comes back as an empty list, not null.
            if (listEntity$$2 .tag == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(listEntity$$2 .tag.size());
                for (Tags.TagBean tagBean$$0 : listEntity$$2 .tag) {
                    // Shares identityMap with this entity, so a TagBean that occurs twice is
                    // written in full only once.
                    Tags$TagBean$$Parcelable.write(tagBean$$0, parcel$$1, flags, identityMap$$1);
                }
            }
            parcel$$1 .writeString(listEntity$$2 .travelShareId);
        }
    }

    public int describeContents() {
        return  0;
    }

    public LineEntity.ListEntity getParcel() {
        return listEntity$$1;
    }

    /**
     * Rebuilds an entity from the record write produced, reading the key first. A key already in
     * the map returns the instance stored for it without reading any fields, which matches write
     * sending only the key for repeats.
     */
    public static LineEntity.ListEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        LineEntity.ListEntity listEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A key that is reserved but not yet filled means the record refers to an instance
            // still being built, which this reader cannot resolve, so it stops with
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            listEntity$$1 = (LineEntity.ListEntity) identityMap$$1 .get(identity$$2);
        } else {
            // The new instance is put in the map before its fields are read, so nested records
            // (the tags) that refer back to it get this same object.
            int reservation$$2 = identityMap$$1 .reserve();
            listEntity$$1 = new LineEntity.ListEntity();
            identityMap$$1 .put(reservation$$2, listEntity$$1);
            listEntity$$1 .id = parcel$$1 .readString();
            listEntity$$1 .title = parcel$$1 .readString();
            listEntity$$1 .coverImage = parcel$$1 .readString();
            listEntity$$1 .type = parcel$$1 .readInt();
            listEntity$$1 .clubName = parcel$$1 .readString();
            listEntity$$1 .clubAvatar = parcel$$1 .readString();
            listEntity$$1 .nickName = parcel$$1 .readString();
            listEntity$$1 .avatarImage = parcel$$1 .readString();
            listEntity$$1 .cityName = parcel$$1 .readString();
            listEntity$$1 .startTime = parcel$$1 .readString();
            listEntity$$1 .endTime = parcel$$1 .readString();
            listEntity$$1 .meetingTime = parcel$$1 .readString();
            // Reads the marker int first: if it is negative the value is null and no double
            // follows, otherwise the double is read. Taking the marker before the double is what
            // keeps the stream aligned with write.
            listEntity$$1 .totalFee = (parcel$$1 .readInt() < 0)?null:parcel$$1 .readDouble();
            listEntity$$1 .commission = (parcel$$1 .readInt() < 0)?null:parcel$$1 .readDouble();
            listEntity$$1 .scale = parcel$$1 .readDouble();
            listEntity$$1 .joinQty = parcel$$1 .readInt();
            listEntity$$1 .viewQty = parcel$$1 .readInt();
            listEntity$$1 .starQty = parcel$$1 .readInt();
            listEntity$$1 .leaderId = parcel$$1 .readString();
            listEntity$$1 .tagName = parcel$$1 .readString();
            int tagBeanList$$0 = parcel$$1 .readInt();
            java.util.ArrayList<Tags.TagBean> tagBeanList$$1;
            // Mirrors write: a negative size restores null, a size of 0 yields an empty ArrayList,
            // and a size of 2 reads two TagBean records.
            if (tagBeanList$$0 < 0) {
                tagBeanList$$1 = null;
            } else {
                tagBeanList$$1 = new java.util.ArrayList<Tags.TagBean>(tagBeanList$$0);
                for (int i$$0 = 0; i$$0 < tagBeanList$$0; i$$0++) {
                    tagBeanList$$1.add(Tags$TagBean$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            listEntity$$1 .tag = tagBeanList$$1;
            listEntity$$1 .travelShareId = parcel$$1 .readString();
            // Stores the instance under the key read from the parcel, so later key-only references
            // in the same pass return it.
            identityMap$$1 .put(identity$$2, listEntity$$1);
        }
        return listEntity$$1;
    }

}
