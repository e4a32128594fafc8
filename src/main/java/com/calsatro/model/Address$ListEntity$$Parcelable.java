/*
 * Lets an Address.ListEntity travel in a Bundle or Intent as a Parcelable. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * flatten the bean field by field and rebuild it in the same order. Because the static methods
 * take the collection as an argument, several calls can share one map, and a repeated bean is then
 * sent as a reference instead of a second copy.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one Address.ListEntity across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class Address$ListEntity$$Parcelable implements Parcelable, ParcelWrapper<Address.ListEntity> {

	/**
	 * The wrapped bean: writeToParcel flattens it and getParcel hands it back.
	 */
	private Address.ListEntity listEntity$$0;

	public Address$ListEntity$$Parcelable(Address.ListEntity listEntity$$2) {
		listEntity$$0 = listEntity$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call means identity numbers only mean something inside this one
		// parcel write.
		write(listEntity$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Address.ListEntity listEntity$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(listEntity$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// On first sight, put records the bean and returns its new identity, which goes ahead
			// of the fields so read can file the rebuilt bean under the same number. After it come
			// five strings and isDefault as an int, seven values in all; a repeat writes one int
			// only.
			parcel$$1.writeInt(identityMap$$0.put(listEntity$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(listEntity$$1.id);
			parcel$$1.writeString(listEntity$$1.name);
			parcel$$1.writeString(listEntity$$1.phone);
			parcel$$1.writeString(listEntity$$1.address);
			parcel$$1.writeString(listEntity$$1.addressDetail);
			parcel$$1.writeInt(listEntity$$1.isDefault);
		}
	}

	@Override
	public int describeContents() {
		// 0 tells Android the parcel holds no file descriptors or other special objects.
		return 0;
	}

	@Override
	public Address.ListEntity getParcel() {
		// ParcelWrapper's accessor, which returns the bean held by this wrapper.
		return listEntity$$0;
	}

	public static final Parcelable.Creator<Address$ListEntity$$Parcelable> CREATOR = new Parcelable.Creator<Address$ListEntity$$Parcelable>() {
		@Override
		public Address$ListEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh collection here matches the fresh one in writeToParcel, so identities read
			// back line up with the ones written.
			return new Address$ListEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public Address$ListEntity$$Parcelable[] newArray(int size) {
			// The array factory the Parcelable.Creator contract requires; every slot starts null.
			return new Address$ListEntity$$Parcelable[size];
		}
	};

	public static Address.ListEntity read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known identity means this bean was already read from this parcel, so the same instance
		// is returned. A slot that is still only reserved means the bean is still being built and
		// points back to itself, and reading stops with an exception.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (Address.ListEntity) identityMap$$1.get(identity$$1);
			}
		} else {
			// A slot is reserved and the empty bean parked in it before any field is read, so a
			// reference met mid-read resolves to this object instead of recursing. The last put
			// files the bean under the identity taken from the parcel.
			int key$$0 = identityMap$$1.reserve();
			Address.ListEntity value$$0 = new Address.ListEntity();
			identityMap$$1.put(key$$0, value$$0);
			// The fields come back in the order write sent them; swapping or retyping any one
			// would shift every value read after it.
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			value$$0.phone = parcel$$3.readString();
			value$$0.address = parcel$$3.readString();
			value$$0.addressDetail = parcel$$3.readString();
			value$$0.isDefault = parcel$$3.readInt();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
