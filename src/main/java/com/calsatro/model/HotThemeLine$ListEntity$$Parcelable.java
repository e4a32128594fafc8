/*
 * Moves one HotThemeLine.ListEntity through an Android Parcel. The wrapper keeps the bean for
 * getParcel, writeToParcel delegates to the static write with a new IdentityCollection, and
 * CREATOR rebuilds the bean through the static read, also with a new collection. The collection
 * numbers each bean the first time it is written, so a repeat in the same pass is written as that
 * number only, and read returns the instance it already built for that number.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one HotThemeLine.ListEntity across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class HotThemeLine$ListEntity$$Parcelable implements Parcelable, ParcelWrapper<HotThemeLine.ListEntity> {

	/**
	 * getParcel returns this reference as it is.
	 */
	private HotThemeLine.ListEntity listEntity$$0;

	public HotThemeLine$ListEntity$$Parcelable(HotThemeLine.ListEntity listEntity$$2) {
		listEntity$$0 = listEntity$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(listEntity$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HotThemeLine.ListEntity listEntity$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(listEntity$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The first int is the bean's new number from put; read uses it as the key for the
			// rebuilt object.
			parcel$$1.writeInt(identityMap$$0.put(listEntity$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(listEntity$$1.id);
			parcel$$1.writeString(listEntity$$1.title);
			// Three strings in this order. A field added to ListEntity needs a writeString here
			// and a readString at the same place in read, or every later value is read into the
			// wrong field.
			parcel$$1.writeString(listEntity$$1.coverImage);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HotThemeLine.ListEntity getParcel() {
		return listEntity$$0;
	}

	public static final Parcelable.Creator<HotThemeLine$ListEntity$$Parcelable> CREATOR = new Parcelable.Creator<HotThemeLine$ListEntity$$Parcelable>() {
		@Override
		public HotThemeLine$ListEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A new collection per parcel, since numbers only mean something inside the parcel
			// they were written to.
			return new HotThemeLine$ListEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HotThemeLine$ListEntity$$Parcelable[] newArray(int size) {
			return new HotThemeLine$ListEntity$$Parcelable[size];
		}
	};

	public static HotThemeLine.ListEntity read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved number is one whose bean is still being built, so meeting it here is a
			// self-reference and read stops with an exception.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (HotThemeLine.ListEntity) identityMap$$1.get(identity$$1);
			}
		} else {
			// The empty bean is filed under a reserved key before any field is read.
			int key$$0 = identityMap$$1.reserve();
			HotThemeLine.ListEntity value$$0 = new HotThemeLine.ListEntity();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.id = parcel$$3.readString();
			value$$0.title = parcel$$3.readString();
			value$$0.coverImage = parcel$$3.readString();
			// Now filed under the number from the parcel, so a repeat of that number returns this
			// object.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
