/*
 * Moves a Tags.TagBean through an Android Parcel. write and read are static so that a larger
 * object can pass them one shared IdentityCollection; writeToParcel and CREATOR each start a fresh
 * map for a tag parcelled alone. Each record is an int identity key. On first sight of a tag, id
 * and name follow the key, and read must consume them in exactly that order.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one TagBean, for the lists of the parcelled line and note entities.
 */
public class Tags$TagBean$$Parcelable
    implements Parcelable, ParcelWrapper<Tags.TagBean>
{

    private Tags.TagBean tagBean$$1;
    public static final android.os.Parcelable.Creator<Tags$TagBean$$Parcelable> CREATOR = new Creator<Tags$TagBean$$Parcelable>() {


        public Tags$TagBean$$Parcelable createFromParcel(Parcel in) {
            return new Tags$TagBean$$Parcelable(Tags$TagBean$$Parcelable.read(in, new IdentityCollection()));
        }

        public Tags$TagBean$$Parcelable[] newArray(int size) {
            return new Tags$TagBean$$Parcelable[size] ;
        }

    }
    ;

    public Tags$TagBean$$Parcelable(Tags.TagBean tagBean$$2) {
        tagBean$$1 = tagBean$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        Tags$TagBean$$Parcelable.write(tagBean$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * With a shared map, a tag that was already written costs only its key. The first write of a
     * TagBean puts its key k, then id and name; a second write of the same instance puts only k.
     */
    public static void write(Tags.TagBean tagBean$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(tagBean$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(tagBean$$2));
            parcel$$1 .writeString(tagBean$$2 .id);
            parcel$$1 .writeString(tagBean$$2 .name);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Tags.TagBean getParcel() {
        return tagBean$$1;
    }

    /**
     * The new tag is stored under a reserved key before its fields are read, and under the
     * parcel's key after. A later record with the same key then returns this same instance rather
     * than a copy.
     */
    public static Tags.TagBean read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Tags.TagBean tagBean$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A key that is still reserved names an object that is only part built, so reading
            // stops with an exception instead of handing it out.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tagBean$$1 = (Tags.TagBean) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            tagBean$$1 = new Tags.TagBean();
            identityMap$$1 .put(reservation$$2, tagBean$$1);
            tagBean$$1 .id = parcel$$1 .readString();
            tagBean$$1 .name = parcel$$1 .readString();
            identityMap$$1 .put(identity$$2, tagBean$$1);
        }
        return tagBean$$1;
    }

}
