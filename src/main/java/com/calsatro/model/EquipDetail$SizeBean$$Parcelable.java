/*
 * Moves one EquipDetail.SizeBean into and out of an Android Parcel. The static write and read do
 * the work and take an IdentityCollection from the caller, so a parcelable that holds many sizes
 * can share one collection. A size seen before is written as its number alone and read back as the
 * same instance; a new one is written as its number followed by id and name.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one SizeBean across a Parcel. write and read must keep the same field order and types.
 */
public class EquipDetail$SizeBean$$Parcelable implements Parcelable, ParcelWrapper<EquipDetail.SizeBean> {

	/**
	 * The wrapped size; getParcel returns it unchanged.
	 */
	private EquipDetail.SizeBean sizeBean$$0;

	public EquipDetail$SizeBean$$Parcelable(EquipDetail.SizeBean sizeBean$$2) {
		sizeBean$$0 = sizeBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// Each top-level write gets its own collection, so numbers never carry over between
		// parcels.
		write(sizeBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipDetail.SizeBean sizeBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(sizeBean$$1);
		// -1 from getKey marks a size this collection has not seen yet.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The number from put goes ahead of the fields so read can look it up.
			parcel$$1.writeInt(identityMap$$0.put(sizeBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(sizeBean$$1.id);
			// Both fields are strings, and null ones come back as null.
			parcel$$1.writeString(sizeBean$$1.name);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipDetail.SizeBean getParcel() {
		return sizeBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$SizeBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$SizeBean$$Parcelable>() {
		@Override
		public EquipDetail$SizeBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// An empty collection on this side matches the empty one writeToParcel used.
			return new EquipDetail$SizeBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipDetail$SizeBean$$Parcelable[] newArray(int size) {
			return new EquipDetail$SizeBean$$Parcelable[size];
		}
	};

	public static EquipDetail.SizeBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known number means the size was already rebuilt in this read.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// A number still reserved points at an instance not yet finished, so reading
				// cannot go on.
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.SizeBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// Reserve, then fill right away with the new SizeBean, which needs its no-argument
			// constructor.
			int key$$0 = identityMap$$1.reserve();
			EquipDetail.SizeBean value$$0 = new EquipDetail.SizeBean();
			identityMap$$1.put(key$$0, value$$0);
			// id then name, the same order write used.
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			// Later repeats of this identity number return this instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
