/*
 * Turns one EquipList.EquipBean into Parcel data and back. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and hand off to the static write
 * and read. That collection gives each bean a number, so a bean met twice in one pass is written
 * once and read back as the same instance. getParcel returns the wrapped bean.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one EquipList.EquipBean across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class EquipList$EquipBean$$Parcelable implements Parcelable, ParcelWrapper<EquipList.EquipBean> {

	/**
	 * The bean that writeToParcel writes and getParcel returns.
	 */
	private EquipList.EquipBean equipBean$$0;

	public EquipList$EquipBean$$Parcelable(EquipList.EquipBean equipBean$$2) {
		equipBean$$0 = equipBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(equipBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipList.EquipBean equipBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(equipBean$$1);
		// getKey gives -1 for a bean not yet written in this pass. Any other value means the
		// fields are already in the parcel, so only the number goes out.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The new number goes in ahead of the fields, because read takes the first int as the
			// identity.
			parcel$$1.writeInt(identityMap$$0.put(equipBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(equipBean$$1.id);
			parcel$$1.writeString(equipBean$$1.name);
			parcel$$1.writeString(equipBean$$1.coverImage);
			parcel$$1.writeString(equipBean$$1.equipIntroduce);
			parcel$$1.writeDouble(equipBean$$1.price);
			parcel$$1.writeDouble(equipBean$$1.discountPrice);
			parcel$$1.writeInt(equipBean$$1.isGroupBuying);
			parcel$$1.writeInt(equipBean$$1.isCustomized);
			parcel$$1.writeInt(equipBean$$1.isRetail);
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public EquipList.EquipBean getParcel() {
		return equipBean$$0;
	}

	public static final Parcelable.Creator<EquipList$EquipBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipList$EquipBean$$Parcelable>() {
		@Override
		public EquipList$EquipBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new EquipList$EquipBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipList$EquipBean$$Parcelable[] newArray(int size) {
			return new EquipList$EquipBean$$Parcelable[size];
		}
	};

	public static EquipList.EquipBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A number already in the map means this bean was read earlier in this pass.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved key whose bean is not finished yet means a bean refers back to itself, so
			// reading stops with an error.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipList.EquipBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// The key is reserved and mapped to the empty bean before any field is read.
			int key$$0 = identityMap$$1.reserve();
			EquipList.EquipBean value$$0 = new EquipList.EquipBean();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			value$$0.coverImage = parcel$$3.readString();
			value$$0.equipIntroduce = parcel$$3.readString();
			value$$0.price = parcel$$3.readDouble();
			value$$0.discountPrice = parcel$$3.readDouble();
			value$$0.isGroupBuying = parcel$$3.readInt();
			value$$0.isCustomized = parcel$$3.readInt();
			value$$0.isRetail = parcel$$3.readInt();
			// The bean is also stored under the number from the parcel, so a later repeat of that
			// number returns this same instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
