/*
 * Moves one Viewspot.CommentEntity through an Android Parcel as an identity key followed by five
 * strings: userId, nickName, avatarImage, content and createdAt. The static write and read accept
 * an IdentityCollection from a caller that is parcelling a larger object, while writeToParcel and
 * CREATOR use a fresh map for each comment. read takes the strings in the same order write puts
 * them, so the two field lists must change together.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one comment, for RecyclerFragment's saved state and EquipDetail$$Parcelable.
 */
public class Viewspot$CommentEntity$$Parcelable
    implements Parcelable, ParcelWrapper<Viewspot.CommentEntity>
{

    private Viewspot.CommentEntity commentEntity$$1;
    public static final android.os.Parcelable.Creator<Viewspot$CommentEntity$$Parcelable> CREATOR = new Creator<Viewspot$CommentEntity$$Parcelable>() {


        public Viewspot$CommentEntity$$Parcelable createFromParcel(Parcel in) {
            return new Viewspot$CommentEntity$$Parcelable(Viewspot$CommentEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public Viewspot$CommentEntity$$Parcelable[] newArray(int size) {
            return new Viewspot$CommentEntity$$Parcelable[size] ;
        }

    }
    ;

    public Viewspot$CommentEntity$$Parcelable(Viewspot.CommentEntity commentEntity$$2) {
        commentEntity$$1 = commentEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        Viewspot$CommentEntity$$Parcelable.write(commentEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A result other than -1 means this instance is already in the map. Otherwise put assigns a
     * key, which is written before the fields. For example, a comment written twice into one map
     * costs one full record plus one int.
     */
    public static void write(Viewspot.CommentEntity commentEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(commentEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(commentEntity$$2));
            parcel$$1 .writeString(commentEntity$$2 .userId);
            parcel$$1 .writeString(commentEntity$$2 .nickName);
            parcel$$1 .writeString(commentEntity$$2 .avatarImage);
            parcel$$1 .writeString(commentEntity$$2 .content);
            parcel$$1 .writeString(commentEntity$$2 .createdAt);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Viewspot.CommentEntity getParcel() {
        return commentEntity$$1;
    }

    /**
     * The key is read first. A known key returns the comment already rebuilt under it, so one
     * instance written twice comes back as one instance, not two equal copies.
     */
    public static Viewspot.CommentEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Viewspot.CommentEntity commentEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            commentEntity$$1 = (Viewspot.CommentEntity) identityMap$$1 .get(identity$$2);
        } else {
            // The empty comment is stored under a reserved key before its strings are read, then
            // under the parcel's key. While only the reserved key holds it, the reserved check
            // above rejects any request for it.
            int reservation$$2 = identityMap$$1 .reserve();
            commentEntity$$1 = new Viewspot.CommentEntity();
            identityMap$$1 .put(reservation$$2, commentEntity$$1);
            commentEntity$$1 .userId = parcel$$1 .readString();
            commentEntity$$1 .nickName = parcel$$1 .readString();
            commentEntity$$1 .avatarImage = parcel$$1 .readString();
            commentEntity$$1 .content = parcel$$1 .readString();
            commentEntity$$1 .createdAt = parcel$$1 .readString();
            identityMap$$1 .put(identity$$2, commentEntity$$1);
        }
        return commentEntity$$1;
    }

}
