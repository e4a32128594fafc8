/*
 * Converts a ViewSpotItem.ListEntity.RoomEntity to and from an Android Parcel for the Parceler
 * library, and wraps the entity so it can be passed wherever a Parcelable is expected.
 * writeToParcel and CREATOR each start a new IdentityCollection and hand off to the static write
 * and read methods. The nested activity field joins the same collection through the ActivityEntity
 * converter. write sends an identity key, and sends the fields only the first time it sees an
 * object; read rebuilds or reuses instances by that key, so read must take the fields in exactly
 * the order write gives them.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViewSpotItem$ListEntity$RoomEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ViewSpotItem.ListEntity.RoomEntity>
{

    private ViewSpotItem.ListEntity.RoomEntity roomEntity$$1;
    /**
     * Android looks up this public static field by name to rebuild the wrapper on the receiving
     * side. Each createFromParcel call gets its own identity collection, so keys for shared
     * instances only span one parcel.
     */
    public static final android.os.Parcelable.Creator<ViewSpotItem$ListEntity$RoomEntity$$Parcelable> CREATOR = new Creator<ViewSpotItem$ListEntity$RoomEntity$$Parcelable>() {


        public ViewSpotItem$ListEntity$RoomEntity$$Parcelable createFromParcel(Parcel in) {
            return new ViewSpotItem$ListEntity$RoomEntity$$Parcelable(ViewSpotItem$ListEntity$RoomEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public ViewSpotItem$ListEntity$RoomEntity$$Parcelable[] newArray(int size) {
            return new ViewSpotItem$ListEntity$RoomEntity$$Parcelable[size] ;
        }

    }
    ;

    public ViewSpotItem$ListEntity$RoomEntity$$Parcelable(ViewSpotItem.ListEntity.RoomEntity roomEntity$$2) {
        roomEntity$$1 = roomEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ViewSpotItem$ListEntity$RoomEntity$$Parcelable.write(roomEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ViewSpotItem.ListEntity.RoomEntity roomEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A key of -1 means this instance has not been written in the current pass. Any other
        // value means it has, so only the key goes out and the reader resolves it to the object it
        // already built.
        int identity$$3 = identityMap$$1 .getKey(roomEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(roomEntity$$2));
            parcel$$1 .writeString(roomEntity$$2 .roomInformation);
            parcel$$1 .writeString(roomEntity$$2 .creator);
            parcel$$1 .writeInt(((roomEntity$$2 .select)?1 :0));
            // The nested activity uses the same identity collection. If two rooms share one
            // activity, it is written in full once and as a bare key the second time.
            ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable.write(roomEntity$$2 .activity, parcel$$1, flags, identityMap$$1);
            parcel$$1 .writeInt(roomEntity$$2 .discountPrice);
            parcel$$1 .writeDouble(roomEntity$$2 .costPrice);
            parcel$$1 .writeString(roomEntity$$2 .pid);
            parcel$$1 .writeInt(roomEntity$$2 .roomArea);
            parcel$$1 .writeInt(roomEntity$$2 .accommodateNum);
            parcel$$1 .writeString(roomEntity$$2 .imageUrl);
            parcel$$1 .writeString(roomEntity$$2 .name);
            parcel$$1 .writeString(roomEntity$$2 .id);
            parcel$$1 .writeInt(roomEntity$$2 .stdPrice);
            parcel$$1 .writeInt(roomEntity$$2 .roomType);
            parcel$$1 .writeInt(roomEntity$$2 .status);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ViewSpotItem.ListEntity.RoomEntity getParcel() {
        return roomEntity$$1;
    }

    public static ViewSpotItem.ListEntity.RoomEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ViewSpotItem.ListEntity.RoomEntity roomEntity$$1;
        boolean flag$$0 = true;
        int identity$$2 = parcel$$1 .readInt();
        // A known key means the instance was already built earlier in this parcel, so it is
        // returned as is. A key that is still only reserved means the object is needed before it
        // is finished, and that raises the exception.
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            roomEntity$$1 = (ViewSpotItem.ListEntity.RoomEntity) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            roomEntity$$1 = new ViewSpotItem.ListEntity.RoomEntity();
            identityMap$$1 .put(reservation$$2, roomEntity$$1);
            roomEntity$$1 .roomInformation = parcel$$1 .readString();
            roomEntity$$1 .creator = parcel$$1 .readString();
            // Only an exact 1 reads back as true; 0 or any other int gives false.
            roomEntity$$1 .select = (parcel$$1 .readInt() == 1)?flag$$0 :false;
            ViewSpotItem.ListEntity.RoomEntity.ActivityEntity activity$$Entity$$0 = ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable.read(parcel$$1, identityMap$$1);
            roomEntity$$1 .activity = activity$$Entity$$0;
            // Each read must match the type and position of its write. Reordering one side makes
            // later fields take the wrong bytes; reading costPrice with readInt, for example,
            // would shift every field after it.
            roomEntity$$1 .discountPrice = parcel$$1 .readInt();
            roomEntity$$1 .costPrice = parcel$$1 .readDouble();
            roomEntity$$1 .pid = parcel$$1 .readString();
            roomEntity$$1 .roomArea = parcel$$1 .readInt();
            roomEntity$$1 .accommodateNum = parcel$$1 .readInt();
            roomEntity$$1 .imageUrl = parcel$$1 .readString();
            roomEntity$$1 .name = parcel$$1 .readString();
            roomEntity$$1 .id = parcel$$1 .readString();
            roomEntity$$1 .stdPrice = parcel$$1 .readInt();
            roomEntity$$1 .roomType = parcel$$1 .readInt();
            roomEntity$$1 .status = parcel$$1 .readInt();
            identityMap$$1 .put(identity$$2, roomEntity$$1);
        }
        return roomEntity$$1;
    }

}
