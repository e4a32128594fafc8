/*
 * Converts a ViewSpotItem.ListEntity.RoomEntity.ActivityEntity to and from a Parcel for the
 * Parceler library. It works both as a Parcelable wrapper on its own and as the nested step the
 * RoomEntity converter calls for its activity field. The static write and read take the caller's
 * IdentityCollection, so an activity already seen in the same parcel is stored and restored as one
 * shared instance.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ViewSpotItem.ListEntity.RoomEntity.ActivityEntity>
{

    private ViewSpotItem.ListEntity.RoomEntity.ActivityEntity activity$$Entity$$1;
    /**
     * The Android framework uses this entry point to unparcel the wrapper. newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final android.os.Parcelable.Creator<ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable> CREATOR = new Creator<ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable>() {


        public ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable createFromParcel(Parcel in) {
            return new ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable(ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable[] newArray(int size) {
            return new ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable[size] ;
        }

    }
    ;

    public ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable(ViewSpotItem.ListEntity.RoomEntity.ActivityEntity activity$$Entity$$2) {
        activity$$Entity$$1 = activity$$Entity$$2;
    }

    /**
     * A top-level write starts a new identity collection. When the activity sits inside a room,
     * the room's write call supplies its own collection instead.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ViewSpotItem$ListEntity$RoomEntity$ActivityEntity$$Parcelable.write(activity$$Entity$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ViewSpotItem.ListEntity.RoomEntity.ActivityEntity activity$$Entity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(activity$$Entity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            // put assigns the next key to this object, and that key comes before the fields; the
            // reader relies on seeing it first.
            parcel$$1 .writeInt(identityMap$$1 .put(activity$$Entity$$2));
            parcel$$1 .writeInt(activity$$Entity$$2 .childDiscount);
            parcel$$1 .writeString(activity$$Entity$$2 .creator);
            parcel$$1 .writeInt(activity$$Entity$$2 .num);
            parcel$$1 .writeInt(activity$$Entity$$2 .discount);
            parcel$$1 .writeString(activity$$Entity$$2 .pid);
            parcel$$1 .writeString(activity$$Entity$$2 .remark);
            parcel$$1 .writeString(activity$$Entity$$2 .title);
            parcel$$1 .writeString(activity$$Entity$$2 .content);
            parcel$$1 .writeString(activity$$Entity$$2 .startTime);
            parcel$$1 .writeString(activity$$Entity$$2 .id);
            parcel$$1 .writeString(activity$$Entity$$2 .endTime);
            parcel$$1 .writeInt(activity$$Entity$$2 .activityType);
            parcel$$1 .writeInt(activity$$Entity$$2 .usedNum);
            parcel$$1 .writeInt(activity$$Entity$$2 .status);
        }
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the object given to the constructor, not a copy.
     */
    public ViewSpotItem.ListEntity.RoomEntity.ActivityEntity getParcel() {
        return activity$$Entity$$1;
    }

    public static ViewSpotItem.ListEntity.RoomEntity.ActivityEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ViewSpotItem.ListEntity.RoomEntity.ActivityEntity activity$$Entity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            activity$$Entity$$1 = (ViewSpotItem.ListEntity.RoomEntity.ActivityEntity) identityMap$$1 .get(identity$$2);
        } else {
            // The new instance is stored under a freshly reserved key before any field is read, so
            // the map already holds it while its fields are filled in.
            int reservation$$2 = identityMap$$1 .reserve();
            activity$$Entity$$1 = new ViewSpotItem.ListEntity.RoomEntity.ActivityEntity();
            identityMap$$1 .put(reservation$$2, activity$$Entity$$1);
            // Fields are read in the order and with the types used in write. A mismatch, such as
            // readString where writeInt was used for num, would misalign every later field.
            activity$$Entity$$1 .childDiscount = parcel$$1 .readInt();
            activity$$Entity$$1 .creator = parcel$$1 .readString();
            activity$$Entity$$1 .num = parcel$$1 .readInt();
            activity$$Entity$$1 .discount = parcel$$1 .readInt();
            activity$$Entity$$1 .pid = parcel$$1 .readString();
            activity$$Entity$$1 .remark = parcel$$1 .readString();
            activity$$Entity$$1 .title = parcel$$1 .readString();
            activity$$Entity$$1 .content = parcel$$1 .readString();
            activity$$Entity$$1 .startTime = parcel$$1 .readString();
            activity$$Entity$$1 .id = parcel$$1 .readString();
            activity$$Entity$$1 .endTime = parcel$$1 .readString();
            activity$$Entity$$1 .activityType = parcel$$1 .readInt();
            activity$$Entity$$1 .usedNum = parcel$$1 .readInt();
            activity$$Entity$$1 .status = parcel$$1 .readInt();
            // Filing the instance under the key read from the parcel lets later references in the
            // same parcel, such as a second room pointing at this activity, resolve to it instead
            // of to a copy.
            identityMap$$1 .put(identity$$2, activity$$Entity$$1);
        }
        return activity$$Entity$$1;
    }

}
