/*
 * Serializes an EquipDetail.CustomizedGroupBuyingBean into an Android Parcel and back. The wrapper
 * holds one bean: writeToParcel sends it through the static write, and CREATOR builds a new
 * wrapper from what the static read returns. An IdentityCollection passed to both static methods
 * maps each bean to an int key, so a repeated bean is written once and shared again on reading.
 * Each bean's record is its key, then createdAt, finalNum, discount, pid, id, type, firstNum and
 * updatedAt.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipDetail$CustomizedGroupBuyingBean$$Parcelable implements
		Parcelable, ParcelWrapper<EquipDetail.CustomizedGroupBuyingBean> {

	private EquipDetail.CustomizedGroupBuyingBean customizedGroupBuyingBean$$0;

	public EquipDetail$CustomizedGroupBuyingBean$$Parcelable(
			EquipDetail.CustomizedGroupBuyingBean customizedGroupBuyingBean$$2) {
		customizedGroupBuyingBean$$0 = customizedGroupBuyingBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(customizedGroupBuyingBean$$0, parcel$$0, flags,
				new IdentityCollection());
	}

	public static void write(
			EquipDetail.CustomizedGroupBuyingBean customizedGroupBuyingBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(customizedGroupBuyingBean$$1);
		if (identity$$0 != -1) {
			// Back-reference: the key alone, with no fields, which read resolves to the instance
			// it already built.
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0
					.put(customizedGroupBuyingBean$$1));
			parcel$$1.writeString(customizedGroupBuyingBean$$1.createdAt);
			// finalNum, type and firstNum go through writeInt, so read must take them with readInt
			// at these same positions.
			parcel$$1.writeInt(customizedGroupBuyingBean$$1.finalNum);
			parcel$$1.writeString(customizedGroupBuyingBean$$1.discount);
			parcel$$1.writeString(customizedGroupBuyingBean$$1.pid);
			parcel$$1.writeString(customizedGroupBuyingBean$$1.id);
			parcel$$1.writeInt(customizedGroupBuyingBean$$1.type);
			parcel$$1.writeInt(customizedGroupBuyingBean$$1.firstNum);
			parcel$$1.writeString(customizedGroupBuyingBean$$1.updatedAt);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipDetail.CustomizedGroupBuyingBean getParcel() {
		// Returns the bean held since construction, or since CREATOR built this wrapper.
		return customizedGroupBuyingBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$CustomizedGroupBuyingBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$CustomizedGroupBuyingBean$$Parcelable>() {
		@Override
		public EquipDetail$CustomizedGroupBuyingBean$$Parcelable createFromParcel(
				Parcel parcel$$2) {
			return new EquipDetail$CustomizedGroupBuyingBean$$Parcelable(read(
					parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipDetail$CustomizedGroupBuyingBean$$Parcelable[] newArray(
				int size) {
			// Array factory required by Parcelable.Creator; its slots start out null.
			return new EquipDetail$CustomizedGroupBuyingBean$$Parcelable[size];
		}
	};

	public static EquipDetail.CustomizedGroupBuyingBean read(
			Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// Thrown when the parcel names a key that is reserved but not yet filled, which
				// read cannot resolve to a finished bean.
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.CustomizedGroupBuyingBean) identityMap$$1
						.get(identity$$1);
			}
		} else {
			int key$$26 = identityMap$$1.reserve();
			EquipDetail.CustomizedGroupBuyingBean value$$0 = new EquipDetail.CustomizedGroupBuyingBean();
			identityMap$$1.put(key$$26, value$$0);
			value$$0.createdAt = parcel$$3.readString();
			value$$0.finalNum = parcel$$3.readInt();
			value$$0.discount = parcel$$3.readString();
			value$$0.pid = parcel$$3.readString();
			value$$0.id = parcel$$3.readString();
			value$$0.type = parcel$$3.readInt();
			value$$0.firstNum = parcel$$3.readInt();
			value$$0.updatedAt = parcel$$3.readString();
			// The bean becomes reachable under its parcel key only after all eight fields are
			// read.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
