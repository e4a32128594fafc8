/*
 * Wraps an EquipDetail.CustomizedDetailBean so it can be written to an Android Parcel and rebuilt
 * from it. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and call
 * the static write or read, which are public so a caller can pass its own collection. A bean is
 * sent as its identity key, followed by six strings and one int, seq, in the order listed.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipDetail$CustomizedDetailBean$$Parcelable implements Parcelable,
		ParcelWrapper<EquipDetail.CustomizedDetailBean> {

	private EquipDetail.CustomizedDetailBean customizedDetailBean$$0;

	public EquipDetail$CustomizedDetailBean$$Parcelable(
			EquipDetail.CustomizedDetailBean customizedDetailBean$$2) {
		customizedDetailBean$$0 = customizedDetailBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// With a fresh collection on each call, the bean is new here and is written in full.
		write(customizedDetailBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(
			EquipDetail.CustomizedDetailBean customizedDetailBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// For a bean already written under this collection only its key is sent; for example, the
		// same bean written twice gives key and fields, then just the key again.
		int identity$$0 = identityMap$$0.getKey(customizedDetailBean$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0
					.put(customizedDetailBean$$1));
			parcel$$1.writeString(customizedDetailBean$$1.createdAt);
			parcel$$1.writeString(customizedDetailBean$$1.context);
			parcel$$1.writeString(customizedDetailBean$$1.pid);
			parcel$$1.writeString(customizedDetailBean$$1.id);
			parcel$$1.writeString(customizedDetailBean$$1.content);
			parcel$$1.writeInt(customizedDetailBean$$1.seq);
			parcel$$1.writeString(customizedDetailBean$$1.updatedAt);
		}
	}

	@Override
	public int describeContents() {
		// Zero: the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public EquipDetail.CustomizedDetailBean getParcel() {
		return customizedDetailBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$CustomizedDetailBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$CustomizedDetailBean$$Parcelable>() {
		@Override
		public EquipDetail$CustomizedDetailBean$$Parcelable createFromParcel(
				Parcel parcel$$2) {
			return new EquipDetail$CustomizedDetailBean$$Parcelable(read(
					parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipDetail$CustomizedDetailBean$$Parcelable[] newArray(
				int size) {
			return new EquipDetail$CustomizedDetailBean$$Parcelable[size];
		}
	};

	public static EquipDetail.CustomizedDetailBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		// The first int is the identity key that write put in front of the fields.
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.CustomizedDetailBean) identityMap$$1
						.get(identity$$1);
			}
		} else {
			// The new bean is entered under a reserved key before its fields are read, and the
			// read order must match write field for field, since Parcel keeps no field names.
			int key$$26 = identityMap$$1.reserve();
			EquipDetail.CustomizedDetailBean value$$0 = new EquipDetail.CustomizedDetailBean();
			identityMap$$1.put(key$$26, value$$0);
			value$$0.createdAt = parcel$$3.readString();
			value$$0.context = parcel$$3.readString();
			value$$0.pid = parcel$$3.readString();
			value$$0.id = parcel$$3.readString();
			value$$0.content = parcel$$3.readString();
			value$$0.seq = parcel$$3.readInt();
			value$$0.updatedAt = parcel$$3.readString();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
