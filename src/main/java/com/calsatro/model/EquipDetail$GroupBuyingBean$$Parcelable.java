/*
 * Writes an EquipDetail.GroupBuyingBean to an Android Parcel and reads it back, through a wrapper
 * that holds the bean and a CREATOR that rebuilds it. The static write and read keep a shared
 * IdentityCollection of beans already seen, so one bean referenced twice under one collection is
 * stored once and comes back as one instance. The field layout, three ints among five strings,
 * matches that of CustomizedGroupBuyingBean.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipDetail$GroupBuyingBean$$Parcelable implements Parcelable,
		ParcelWrapper<EquipDetail.GroupBuyingBean> {

	private EquipDetail.GroupBuyingBean groupBuyingBean$$0;

	public EquipDetail$GroupBuyingBean$$Parcelable(
			EquipDetail.GroupBuyingBean groupBuyingBean$$2) {
		groupBuyingBean$$0 = groupBuyingBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(groupBuyingBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipDetail.GroupBuyingBean groupBuyingBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// Looks the bean up in the collection: -1 means not seen, and any other value is the key
		// to send instead of the fields.
		int identity$$0 = identityMap$$0.getKey(groupBuyingBean$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(groupBuyingBean$$1));
			// Parcel.writeString accepts null, so an unset string comes back as null from
			// readString.
			parcel$$1.writeString(groupBuyingBean$$1.createdAt);
			parcel$$1.writeInt(groupBuyingBean$$1.finalNum);
			parcel$$1.writeString(groupBuyingBean$$1.discount);
			parcel$$1.writeString(groupBuyingBean$$1.pid);
			parcel$$1.writeString(groupBuyingBean$$1.id);
			parcel$$1.writeInt(groupBuyingBean$$1.type);
			parcel$$1.writeInt(groupBuyingBean$$1.firstNum);
			parcel$$1.writeString(groupBuyingBean$$1.updatedAt);
		}
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public EquipDetail.GroupBuyingBean getParcel() {
		return groupBuyingBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$GroupBuyingBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$GroupBuyingBean$$Parcelable>() {
		@Override
		public EquipDetail$GroupBuyingBean$$Parcelable createFromParcel(
				Parcel parcel$$2) {
			// Each parcel read starts its own collection, matching the fresh one that
			// writeToParcel uses.
			return new EquipDetail$GroupBuyingBean$$Parcelable(read(parcel$$2,
					new IdentityCollection()));
		}

		@Override
		public EquipDetail$GroupBuyingBean$$Parcelable[] newArray(int size) {
			return new EquipDetail$GroupBuyingBean$$Parcelable[size];
		}
	};

	public static EquipDetail.GroupBuyingBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.GroupBuyingBean) identityMap$$1
						.get(identity$$1);
			}
		} else {
			int key$$26 = identityMap$$1.reserve();
			EquipDetail.GroupBuyingBean value$$0 = new EquipDetail.GroupBuyingBean();
			// Registering the empty bean under a reserved key first marks it as in progress, which
			// is what isReserved checks above.
			identityMap$$1.put(key$$26, value$$0);
			value$$0.createdAt = parcel$$3.readString();
			value$$0.finalNum = parcel$$3.readInt();
			value$$0.discount = parcel$$3.readString();
			value$$0.pid = parcel$$3.readString();
			value$$0.id = parcel$$3.readString();
			value$$0.type = parcel$$3.readInt();
			value$$0.firstNum = parcel$$3.readInt();
			value$$0.updatedAt = parcel$$3.readString();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
