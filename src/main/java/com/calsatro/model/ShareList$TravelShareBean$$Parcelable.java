/*
 * Flattens one travel note into a Parcel and back in a fixed order: id, name, cover, publish time,
 * view and star counts, then its tag list and its author. write and read share one
 * IdentityCollection with Tags$TagBean$$Parcelable and the author wrapper, so an object met twice
 * within one note is stored once and comes back as one object. writeToParcel and createFromParcel
 * each start a new map, so keys refer back only within a single note's data.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one travel note of a list, for RecyclerFragment's saved state. Its author and
 * tags go through their own wrappers with the same identity map.
 */
public class ShareList$TravelShareBean$$Parcelable
    implements Parcelable, ParcelWrapper<ShareList.TravelShareBean>
{

    private ShareList.TravelShareBean travelShareBean$$1;
    public static final android.os.Parcelable.Creator<ShareList$TravelShareBean$$Parcelable> CREATOR = new Creator<ShareList$TravelShareBean$$Parcelable>() {


        public ShareList$TravelShareBean$$Parcelable createFromParcel(Parcel in) {
            return new ShareList$TravelShareBean$$Parcelable(ShareList$TravelShareBean$$Parcelable.read(in, new IdentityCollection()));
        }

        public ShareList$TravelShareBean$$Parcelable[] newArray(int size) {
            return new ShareList$TravelShareBean$$Parcelable[size] ;
        }

    }
    ;

    public ShareList$TravelShareBean$$Parcelable(ShareList.TravelShareBean travelShareBean$$2) {
        travelShareBean$$1 = travelShareBean$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ShareList$TravelShareBean$$Parcelable.write(travelShareBean$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ShareList.TravelShareBean travelShareBean$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 when the note is not yet in the map; any other value means only that
        // key is written and the reader reuses the earlier object.
        int identity$$3 = identityMap$$1 .getKey(travelShareBean$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(travelShareBean$$2));
            parcel$$1 .writeString(travelShareBean$$2 .id);
            parcel$$1 .writeString(travelShareBean$$2 .name);
            parcel$$1 .writeString(travelShareBean$$2 .coverImage);
            parcel$$1 .writeString(travelShareBean$$2 .publishTime);
            parcel$$1 .writeInt(travelShareBean$$2 .viewQty);
            parcel$$1 .writeInt(travelShareBean$$2 .starQty);
            // The tag list is prefixed by its size, with -1 standing for a null list. For two tags
            // the parcel holds 2 followed by two tag records, and an empty list writes just 0.
            if (travelShareBean$$2 .tag == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(travelShareBean$$2 .tag.size());
                for (Tags.TagBean tagBean$$0 : travelShareBean$$2 .tag) {
                    Tags$TagBean$$Parcelable.write(tagBean$$0, parcel$$1, flags, identityMap$$1);
                }
            }
            // The author is written last and through the same identity map, so an author already
            // written under this map appears as its key alone.
            ShareList$TravelShareBean$UserBean$$Parcelable.write(travelShareBean$$2 .user, parcel$$1, flags, identityMap$$1);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ShareList.TravelShareBean getParcel() {
        return travelShareBean$$1;
    }

    public static ShareList.TravelShareBean read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ShareList.TravelShareBean travelShareBean$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A reserved key here means the note is referenced from inside its own data, which
            // cannot be resolved, so reading stops.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            travelShareBean$$1 = (ShareList.TravelShareBean) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            travelShareBean$$1 = new ShareList.TravelShareBean();
            identityMap$$1 .put(reservation$$2, travelShareBean$$1);
            travelShareBean$$1 .id = parcel$$1 .readString();
            travelShareBean$$1 .name = parcel$$1 .readString();
            travelShareBean$$1 .coverImage = parcel$$1 .readString();
            travelShareBean$$1 .publishTime = parcel$$1 .readString();
            travelShareBean$$1 .viewQty = parcel$$1 .readInt();
            travelShareBean$$1 .starQty = parcel$$1 .readInt();
            // Mirrors the size prefix: a negative count gives a null list, 0 gives an empty
            // ArrayList, and n reads n tag records in order.
            int tagBeanList$$0 = parcel$$1 .readInt();
            java.util.ArrayList<Tags.TagBean> tagBeanList$$1;
            if (tagBeanList$$0 < 0) {
                tagBeanList$$1 = null;
            } else {
                tagBeanList$$1 = new java.util.ArrayList<Tags.TagBean>(tagBeanList$$0);
                for (int i$$0 = 0; i$$0 < tagBeanList$$0; i$$0++) {
                    tagBeanList$$1.add(Tags$TagBean$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            travelShareBean$$1 .tag = tagBeanList$$1;
            travelShareBean$$1 .user = ShareList$TravelShareBean$UserBean$$Parcelable.read(parcel$$1, identityMap$$1);
            // The note is stored under the parcel's key only after its tags and author are read,
            // so any later reference to that key returns the finished note.
            identityMap$$1 .put(identity$$2, travelShareBean$$1);
        }
        return travelShareBean$$1;
    }

}
