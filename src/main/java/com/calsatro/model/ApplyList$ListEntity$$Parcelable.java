/*
 * Lets an ApplyList.ListEntity travel in a Bundle or Intent as a Parcelable. writeToParcel and the
 * CREATOR each create a fresh IdentityCollection and delegate to the static write and read. Those
 * two methods flatten and rebuild the row's nine fields in one fixed order, and a collection
 * shared across calls turns a repeated row into a reference.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one ApplyList.ListEntity across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class ApplyList$ListEntity$$Parcelable implements Parcelable, ParcelWrapper<ApplyList.ListEntity> {

	/**
	 * The row this wrapper holds; writeToParcel flattens it and getParcel returns it.
	 */
	private ApplyList.ListEntity listEntity$$0;

	public ApplyList$ListEntity$$Parcelable(ApplyList.ListEntity listEntity$$2) {
		listEntity$$0 = listEntity$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call limits identity numbers to this one parcel write.
		write(listEntity$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApplyList.ListEntity listEntity$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(listEntity$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The new identity from put goes first so read can register the rebuilt row under it.
			// Then come four strings, joinTime as a long and four ints, ten values in all; a
			// repeat writes only the int.
			parcel$$1.writeInt(identityMap$$0.put(listEntity$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(listEntity$$1.orderId);
			parcel$$1.writeString(listEntity$$1.nickName);
			parcel$$1.writeString(listEntity$$1.avatarImage);
			parcel$$1.writeString(listEntity$$1.phone);
			// joinTime must stay a long here because read uses readLong; writing it as an int
			// would shift every value read after it.
			parcel$$1.writeLong(listEntity$$1.joinTime);
			parcel$$1.writeInt(listEntity$$1.adultNum);
			parcel$$1.writeInt(listEntity$$1.childNum);
			parcel$$1.writeInt(listEntity$$1.joinStatus);
			parcel$$1.writeInt(listEntity$$1.orderStatus);
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors or other special objects.
		return 0;
	}

	@Override
	public ApplyList.ListEntity getParcel() {
		return listEntity$$0;
	}

	public static final Parcelable.Creator<ApplyList$ListEntity$$Parcelable> CREATOR = new Parcelable.Creator<ApplyList$ListEntity$$Parcelable>() {
		@Override
		public ApplyList$ListEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
			// This fresh collection mirrors the one in writeToParcel, so identities resolve only
			// within this parcel.
			return new ApplyList$ListEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ApplyList$ListEntity$$Parcelable[] newArray(int size) {
			// The array factory the Parcelable.Creator contract requires; every slot starts null.
			return new ApplyList$ListEntity$$Parcelable[size];
		}
	};

	public static ApplyList.ListEntity read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known identity returns the row already rebuilt from this parcel. A slot that is still
		// only reserved means the row refers to itself while still being built, so reading stops.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ApplyList.ListEntity) identityMap$$1.get(identity$$1);
			}
		} else {
			// The empty row is parked in a reserved slot before its fields are read, so a
			// reference met mid-read cannot recurse. It is then filed under the identity read from
			// the parcel.
			int key$$0 = identityMap$$1.reserve();
			ApplyList.ListEntity value$$0 = new ApplyList.ListEntity();
			identityMap$$1.put(key$$0, value$$0);
			// Reads mirror write one for one, with readLong matching writeLong for joinTime; any
			// change in order or width on one side only corrupts the rest of the row.
			value$$0.orderId = parcel$$3.readString();
			value$$0.nickName = parcel$$3.readString();
			value$$0.avatarImage = parcel$$3.readString();
			value$$0.phone = parcel$$3.readString();
			value$$0.joinTime = parcel$$3.readLong();
			value$$0.adultNum = parcel$$3.readInt();
			value$$0.childNum = parcel$$3.readInt();
			value$$0.joinStatus = parcel$$3.readInt();
			value$$0.orderStatus = parcel$$3.readInt();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
