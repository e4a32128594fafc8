/*
 * Converts a ViewSpotItem.ListEntity.TagEntity, which carries a single tag string, to and from a
 * Parcel for the Parceler library. It uses the same identity-key scheme as the room and activity
 * converters. write records a tag object in full once and afterwards only its key, and read
 * returns the instance it already built when a key repeats.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViewSpotItem$ListEntity$TagEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ViewSpotItem.ListEntity.TagEntity>
{

    private ViewSpotItem.ListEntity.TagEntity tagEntity$$1;
    public static final android.os.Parcelable.Creator<ViewSpotItem$ListEntity$TagEntity$$Parcelable> CREATOR = new Creator<ViewSpotItem$ListEntity$TagEntity$$Parcelable>() {


        public ViewSpotItem$ListEntity$TagEntity$$Parcelable createFromParcel(Parcel in) {
            return new ViewSpotItem$ListEntity$TagEntity$$Parcelable(ViewSpotItem$ListEntity$TagEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public ViewSpotItem$ListEntity$TagEntity$$Parcelable[] newArray(int size) {
            return new ViewSpotItem$ListEntity$TagEntity$$Parcelable[size] ;
        }

    }
    ;

    public ViewSpotItem$ListEntity$TagEntity$$Parcelable(ViewSpotItem.ListEntity.TagEntity tagEntity$$2) {
        tagEntity$$1 = tagEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ViewSpotItem$ListEntity$TagEntity$$Parcelable.write(tagEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ViewSpotItem.ListEntity.TagEntity tagEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // When the same tag object comes up again in one pass, only its key is written. The first
        // time it goes out as the key plus the string; the second time it is one int and no
        // string.
        int identity$$3 = identityMap$$1 .getKey(tagEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(tagEntity$$2));
            parcel$$1 .writeString(tagEntity$$2 .tag);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ViewSpotItem.ListEntity.TagEntity getParcel() {
        return tagEntity$$1;
    }

    public static ViewSpotItem.ListEntity.TagEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        ViewSpotItem.ListEntity.TagEntity tagEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // The exception fires only when the key is known and still marked reserved. An
            // ordinary repeated key falls through to the lookup below.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tagEntity$$1 = (ViewSpotItem.ListEntity.TagEntity) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            tagEntity$$1 = new ViewSpotItem.ListEntity.TagEntity();
            identityMap$$1 .put(reservation$$2, tagEntity$$1);
            // The tag comes back null if null was written, since writeString and readString carry
            // null through.
            tagEntity$$1 .tag = parcel$$1 .readString();
            // The tag is also filed under the parcel's key, so any later reference to that key in
            // this parcel returns this same instance.
            identityMap$$1 .put(identity$$2, tagEntity$$1);
        }
        return tagEntity$$1;
    }

}
