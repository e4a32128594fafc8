/*
 * Moves one HouseKeeper.ListEntity through an Android Parcel field by field. writeToParcel passes
 * the wrapped request to the static write with a new IdentityCollection. CREATOR's
 * createFromParcel does the same with the static read and wraps the result. The collection numbers
 * each bean the first time it is seen, so within one pass a repeat is sent as its number alone and
 * rebuilt as the same instance. The nullable averageFee travels behind a presence flag, so a null
 * fee puts fewer values in the stream than a set one.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one HouseKeeper.ListEntity across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class HouseKeeper$ListEntity$$Parcelable implements Parcelable, ParcelWrapper<HouseKeeper.ListEntity> {

	private HouseKeeper.ListEntity listEntity$$0;

	public HouseKeeper$ListEntity$$Parcelable(HouseKeeper.ListEntity listEntity$$2) {
		listEntity$$0 = listEntity$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(listEntity$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HouseKeeper.ListEntity listEntity$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(listEntity$$1);
		// -1 from getKey marks a bean that this pass has not yet written.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The number that put hands out comes first, so read can file the rebuilt request
			// under it.
			parcel$$1.writeInt(identityMap$$0.put(listEntity$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(listEntity$$1.id);
			parcel$$1.writeString(listEntity$$1.userName);
			parcel$$1.writeString(listEntity$$1.phone);
			parcel$$1.writeString(listEntity$$1.city);
			parcel$$1.writeString(listEntity$$1.startTime);
			parcel$$1.writeString(listEntity$$1.endTime);
			// personNum is written before the fee flag and status after it; read must take them in
			// exactly this order, or every later value shifts.
			parcel$$1.writeInt(listEntity$$1.personNum);
			// A null fee is written as the flag -1 alone, and a set fee as the flag 1 followed by
			// the double. Example: a fee of 250.0 writes 1 and then 250.0, while null writes only
			// -1.
			if (listEntity$$1.averageFee == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(listEntity$$1.averageFee);
			}
			parcel$$1.writeInt(listEntity$$1.status);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HouseKeeper.ListEntity getParcel() {
		return listEntity$$0;
	}

	public static final Parcelable.Creator<HouseKeeper$ListEntity$$Parcelable> CREATOR = new Parcelable.Creator<HouseKeeper$ListEntity$$Parcelable>() {
		@Override
		public HouseKeeper$ListEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Each parcel is read with its own empty collection.
			return new HouseKeeper$ListEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HouseKeeper$ListEntity$$Parcelable[] newArray(int size) {
			return new HouseKeeper$ListEntity$$Parcelable[size];
		}
	};

	public static HouseKeeper.ListEntity read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// A number that is still reserved belongs to a request whose fields are being
				// read, so meeting it again means a loop that cannot be rebuilt.
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (HouseKeeper.ListEntity) identityMap$$1.get(identity$$1);
			}
		} else {
			// Reserving the key before the fields are read lets a self-reference be caught by
			// isReserved instead of recursing.
			int key$$0 = identityMap$$1.reserve();
			HouseKeeper.ListEntity value$$0 = new HouseKeeper.ListEntity();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.id = parcel$$3.readString();
			value$$0.userName = parcel$$3.readString();
			value$$0.phone = parcel$$3.readString();
			value$$0.city = parcel$$3.readString();
			value$$0.startTime = parcel$$3.readString();
			value$$0.endTime = parcel$$3.readString();
			value$$0.personNum = parcel$$3.readInt();
			// The flag is read first. A negative flag takes no double, so the next readInt gets
			// status; a flag of 0 or more is followed by a double.
			value$$0.averageFee = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
			value$$0.status = parcel$$3.readInt();
			// Filing under the parcel's number lets a later repeat of that number return this
			// object.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
