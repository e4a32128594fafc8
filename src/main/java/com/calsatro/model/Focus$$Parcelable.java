/*
 * Moves one Focus into and out of an Android Parcel. The static write and read carry the identity
 * number and the four string fields in a fixed order and share an IdentityCollection, so a Focus
 * written twice is stored once and read back as one instance. writeToParcel and the CREATOR each
 * start with an empty collection.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one Focus across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class Focus$$Parcelable implements Parcelable, ParcelWrapper<Focus> {

	private Focus focus$$0;

	public Focus$$Parcelable(Focus focus$$2) {
		// getParcel returns this same reference.
		focus$$0 = focus$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// The collection lives only for this one write.
		write(focus$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Focus focus$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(focus$$1);
		// -1 from getKey marks a Focus this collection has not met yet.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The number from put goes first so read can match repeats.
			parcel$$1.writeInt(identityMap$$0.put(focus$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(focus$$1.id);
			parcel$$1.writeString(focus$$1.name);
			parcel$$1.writeString(focus$$1.coverImage);
			// Four strings in all, and null ones survive as null.
			parcel$$1.writeString(focus$$1.signText);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Focus getParcel() {
		return focus$$0;
	}

	public static final Parcelable.Creator<Focus$$Parcelable> CREATOR = new Parcelable.Creator<Focus$$Parcelable>() {
		@Override
		public Focus$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Starts empty, like the write side, so the identity numbers line up.
			return new Focus$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public Focus$$Parcelable[] newArray(int size) {
			return new Focus$$Parcelable[size];
		}
	};

	public static Focus read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known number means this Focus was already rebuilt.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// A number that is still reserved means an object referenced before it was built;
				// reading stops here.
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				// Returns the instance built earlier, so shared references stay shared.
				return (Focus) identityMap$$1.get(identity$$1);
			}
		} else {
			// Reserve a key and fill it at once with a Focus made by its no-argument constructor.
			int key$$0 = identityMap$$1.reserve();
			Focus value$$0 = new Focus();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			value$$0.coverImage = parcel$$3.readString();
			// Same order as write: id, name, coverImage, signText.
			value$$0.signText = parcel$$3.readString();
			// Stored under the parcel's number so later repeats return this instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
