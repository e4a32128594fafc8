/*
 * Packs one OrderList.ListEntity into a Parcel and unpacks it. writeToParcel and
 * CREATOR.createFromParcel start a fresh IdentityCollection and call the static write and read.
 * Each record is an identity key followed, on first sight, by five strings, the total as a double
 * and two ints. A repeat of the same object in one pass is sent as the key alone, and read
 * resolves it to the instance already built.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one order of an order list, for RecyclerFragment's saved state.
 */
public class OrderList$ListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<OrderList.ListEntity>
{

    /**
     * The wrapped order, set by the constructor and returned by getParcel.
     */
    private OrderList.ListEntity listEntity$$1;
    public static final android.os.Parcelable.Creator<OrderList$ListEntity$$Parcelable> CREATOR = new Creator<OrderList$ListEntity$$Parcelable>() {


        public OrderList$ListEntity$$Parcelable createFromParcel(Parcel in) {
            return new OrderList$ListEntity$$Parcelable(OrderList$ListEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public OrderList$ListEntity$$Parcelable[] newArray(int size) {
            return new OrderList$ListEntity$$Parcelable[size] ;
        }

    }
    ;

    public OrderList$ListEntity$$Parcelable(OrderList.ListEntity listEntity$$2) {
        listEntity$$1 = listEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        OrderList$ListEntity$$Parcelable.write(listEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an unknown object, which put then adds; the object is written in full
     * after its new key.
     */
    public static void write(OrderList.ListEntity listEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(listEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(listEntity$$2));
            parcel$$1 .writeString(listEntity$$2 .id);
            parcel$$1 .writeString(listEntity$$2 .pid);
            parcel$$1 .writeString(listEntity$$2 .title);
            parcel$$1 .writeString(listEntity$$2 .coverImage);
            parcel$$1 .writeString(listEntity$$2 .createTime);
            // totalAmount is a primitive double, so no null marker is needed before it.
            parcel$$1 .writeDouble(listEntity$$2 .totalAmount);
            // orderStatus and isComment are ints written as they are; read expects them in this
            // order, after the double.
            parcel$$1 .writeInt(listEntity$$2 .orderStatus);
            parcel$$1 .writeInt(listEntity$$2 .isComment);
        }
    }

    public int describeContents() {
        return  0;
    }

    public OrderList.ListEntity getParcel() {
        return listEntity$$1;
    }

    /**
     * Returns the stored instance for a known key without reading any fields; otherwise it builds
     * a new entity and reads the fields in write's order.
     */
    public static OrderList.ListEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        OrderList.ListEntity listEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A reserved key with no finished instance means a record refers to one still being
            // built, so reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            listEntity$$1 = (OrderList.ListEntity) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            listEntity$$1 = new OrderList.ListEntity();
            // Registered before the fields are read, so a reference back to this order in the same
            // pass finds it.
            identityMap$$1 .put(reservation$$2, listEntity$$1);
            listEntity$$1 .id = parcel$$1 .readString();
            listEntity$$1 .pid = parcel$$1 .readString();
            listEntity$$1 .title = parcel$$1 .readString();
            listEntity$$1 .coverImage = parcel$$1 .readString();
            listEntity$$1 .createTime = parcel$$1 .readString();
            listEntity$$1 .totalAmount = parcel$$1 .readDouble();
            listEntity$$1 .orderStatus = parcel$$1 .readInt();
            listEntity$$1 .isComment = parcel$$1 .readInt();
            // Filed under the key from the parcel, which later key-only records in the same pass
            // use.
            identityMap$$1 .put(identity$$2, listEntity$$1);
        }
        return listEntity$$1;
    }

}
