/*
 * Writes a travel note's author into a Parcel and reads it back in a fixed order: id, nickName,
 * avatarImage, signText and isFocus. The static write and read take the caller's
 * IdentityCollection. When called from the travel note wrapper, an author already seen is written
 * as a key only and read back as the same object. writeToParcel and createFromParcel start their
 * own map when the author is parcelled alone.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for the author of a travel note.
 */
public class ShareList$TravelShareBean$UserBean$$Parcelable
    implements Parcelable, ParcelWrapper<ShareList.TravelShareBean.UserBean>
{

    private ShareList.TravelShareBean.UserBean userBean$$1;
    public static final android.os.Parcelable.Creator<ShareList$TravelShareBean$UserBean$$Parcelable> CREATOR = new Creator<ShareList$TravelShareBean$UserBean$$Parcelable>() {


        public ShareList$TravelShareBean$UserBean$$Parcelable createFromParcel(Parcel in) {
            return new ShareList$TravelShareBean$UserBean$$Parcelable(ShareList$TravelShareBean$UserBean$$Parcelable.read(in, new IdentityCollection()));
        }

        public ShareList$TravelShareBean$UserBean$$Parcelable[] newArray(int size) {
            return new ShareList$TravelShareBean$UserBean$$Parcelable[size] ;
        }

    }
    ;

    public ShareList$TravelShareBean$UserBean$$Parcelable(ShareList.TravelShareBean.UserBean userBean$$2) {
        userBean$$1 = userBean$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ShareList$TravelShareBean$UserBean$$Parcelable.write(userBean$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ShareList.TravelShareBean.UserBean userBean$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A key other than -1 means this author object was already written under this map, so the
        // key alone stands for it.
        int identity$$3 = identityMap$$1 .getKey(userBean$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            // put assigns the new key, which is written before the fields so the reader can
            // register the object under it.
            parcel$$1 .writeInt(identityMap$$1 .put(userBean$$2));
            parcel$$1 .writeString(userBean$$2 .id);
            parcel$$1 .writeString(userBean$$2 .nickName);
            parcel$$1 .writeString(userBean$$2 .avatarImage);
            parcel$$1 .writeString(userBean$$2 .signText);
            // isFocus goes last, as an int; a new field has to be added at the same place in read.
            parcel$$1 .writeInt(userBean$$2 .isFocus);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ShareList.TravelShareBean.UserBean getParcel() {
        return userBean$$1;
    }

    public static ShareList.TravelShareBean.UserBean read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ShareList.TravelShareBean.UserBean userBean$$1;
        int identity$$2 = parcel$$1 .readInt();
        // A known key reuses the earlier author, unless that key is still reserved, which means
        // the author is referenced while it is being built and reading cannot continue.
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userBean$$1 = (ShareList.TravelShareBean.UserBean) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            userBean$$1 = new ShareList.TravelShareBean.UserBean();
            // The author is registered under a reservation before its fields are read and under
            // the parcel's key afterwards, matching the key that write recorded.
            identityMap$$1 .put(reservation$$2, userBean$$1);
            userBean$$1 .id = parcel$$1 .readString();
            userBean$$1 .nickName = parcel$$1 .readString();
            userBean$$1 .avatarImage = parcel$$1 .readString();
            userBean$$1 .signText = parcel$$1 .readString();
            userBean$$1 .isFocus = parcel$$1 .readInt();
            identityMap$$1 .put(identity$$2, userBean$$1);
        }
        return userBean$$1;
    }

}
