/*
 * Writes one Message.ListEntity to a Parcel and reads it back. writeToParcel and
 * CREATOR.createFromParcel each create a new IdentityCollection and call the static write and
 * read. Each record starts with an identity key; the first time an entity is met in a pass, its
 * five fields follow in a fixed order, and after that only the key is written. read must take the
 * fields in the same order write puts them, messageType first.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one message of the message list, for RecyclerFragment's saved state.
 */
public class Message$ListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<Message.ListEntity>
{

    private Message.ListEntity listEntity$$1;
    public static final android.os.Parcelable.Creator<Message$ListEntity$$Parcelable> CREATOR = new Creator<Message$ListEntity$$Parcelable>() {


        public Message$ListEntity$$Parcelable createFromParcel(Parcel in) {
            return new Message$ListEntity$$Parcelable(Message$ListEntity$$Parcelable.read(in, new IdentityCollection()));
        }

        public Message$ListEntity$$Parcelable[] newArray(int size) {
            return new Message$ListEntity$$Parcelable[size] ;
        }

    }
    ;

    public Message$ListEntity$$Parcelable(Message.ListEntity listEntity$$2) {
        listEntity$$1 = listEntity$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        Message$ListEntity$$Parcelable.write(listEntity$$1, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an entity not yet in this map; put then assigns a key and returns it,
     * and that key goes out ahead of the fields.
     */
    public static void write(Message.ListEntity listEntity$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$3 = identityMap$$1 .getKey(listEntity$$2);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(listEntity$$2));
            parcel$$1 .writeInt(listEntity$$2 .messageType);
            // writeString accepts null, so null text fields come back as null.
            parcel$$1 .writeString(listEntity$$2 .pid);
            parcel$$1 .writeString(listEntity$$2 .title);
            parcel$$1 .writeString(listEntity$$2 .content);
            parcel$$1 .writeString(listEntity$$2 .createdAt);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Message.ListEntity getParcel() {
        return listEntity$$1;
    }

    /**
     * A key already in the map returns the instance stored for it and reads no fields, which
     * matches a write that sent only the key.
     */
    public static Message.ListEntity read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Message.ListEntity listEntity$$1;
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A key that is still only reserved points at an instance under construction, so
            // reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            listEntity$$1 = (Message.ListEntity) identityMap$$1 .get(identity$$2);
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            listEntity$$1 = new Message.ListEntity();
            // The instance goes into the map under a reserved key before its fields are read, and
            // at the end it is filed under the key read from the parcel.
            identityMap$$1 .put(reservation$$2, listEntity$$1);
            // messageType is read before the strings because write put it first; swapping these
            // would misread every field after it.
            listEntity$$1 .messageType = parcel$$1 .readInt();
            listEntity$$1 .pid = parcel$$1 .readString();
            listEntity$$1 .title = parcel$$1 .readString();
            listEntity$$1 .content = parcel$$1 .readString();
            listEntity$$1 .createdAt = parcel$$1 .readString();
            identityMap$$1 .put(identity$$2, listEntity$$1);
        }
        return listEntity$$1;
    }

}
