/*
 * Writes one wallet record into an Android Parcel and rebuilds it, keeping object identity through
 * an IdentityCollection so that a record reached twice is written once. writeToParcel and the
 * CREATOR each start a fresh identity map and pass it to the static write and read. Any enclosing
 * wrapper can also call write and read with its own map.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one wallet record, for RecyclerFragment's saved state.
 */
public class Point$ListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<Point.ListEntity>
{

    private Point.ListEntity listEntity$$1;
    /**
     * Android looks up this public static field to rebuild the wrapper from a parcel;
     * createFromParcel reads the record and wraps it.
     */
    public static final android.os.Parcelable.Creator<Point$ListEntity$$Parcelable> CREATOR = new Creator<Point$ListEntity$$Parcelable>() {


        public Point$ListEntity$$Parcelable createFromParcel(Parcel in) {
            return new Point$ListEntity$$Parcelable(Point$ListEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public Point$ListEntity$$Parcelable[] newArray(int size) {
            return new Point$ListEntity$$Parcelable[size] ;
        }

    }
    ;

    public Point$ListEntity$$Parcelable(Point.ListEntity listEntity$$2) {
        listEntity$$1 = listEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        Point$ListEntity$$Parcelable.write(listEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A record already in the map is written as its key alone. A new record gets a fresh key
     * followed by title, createTime and amount in that order, and read must follow the same order.
     */
    public static void write(Point.ListEntity listEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(listEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(listEntity$$2));
            parcel$$1 .writeString(listEntity$$2 .title);
            parcel$$1 .writeString(listEntity$$2 .createTime);
            parcel$$1 .writeDouble(listEntity$$2 .amount);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Point.ListEntity getParcel() {
        return listEntity$$1;
    }

    /**
     * Reads the key first. A known key returns the object already built, while a key that is still
     * reserved means the record is being requested while it is still being read, so reading stops
     * with an exception.
     */
    public static Point.ListEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Point.ListEntity listEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            listEntity$$1 = (Point.ListEntity) identityMap$$1 .get(identity$$2);
        } else {
            // The record is registered under a reservation before its fields are read and under
            // the parcel's key afterwards, so later references to that key resolve to this same
            // object.
            int reservation$$2 = identityMap$$1 .reserve();
            listEntity$$1 = new Point.ListEntity();
            identityMap$$1 .put(reservation$$2, listEntity$$1);
            listEntity$$1 .title = parcel$$1 .readString();
            listEntity$$1 .createTime = parcel$$1 .readString();
            listEntity$$1 .amount = parcel$$1 .readDouble();
            identityMap$$1 .put(identity$$2, listEntity$$1);
        }
        return listEntity$$1;
    }

}
