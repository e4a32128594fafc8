/*
 * Carries an EquipDetail.ColorBean through an Android Parcel: writeToParcel passes the held bean
 * to the static write, and CREATOR wraps the bean that the static read rebuilds. Both static
 * methods share an IdentityCollection, so a bean already handled under that collection is sent
 * again as just its int key. Fields travel as three ints and six strings in one fixed order, which
 * write and read must keep alike.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipDetail$ColorBean$$Parcelable implements Parcelable, ParcelWrapper<EquipDetail.ColorBean> {

	private EquipDetail.ColorBean colorBean$$0;

	public EquipDetail$ColorBean$$Parcelable(EquipDetail.ColorBean colorBean$$2) {
		colorBean$$0 = colorBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(colorBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipDetail.ColorBean colorBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A result of -1 means the bean is new to this collection and its fields must follow.
		int identity$$0 = identityMap$$0.getKey(colorBean$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The key from put goes first, because read takes that int before any field;
			// reordering a field here without the same change in read shifts every later value.
			parcel$$1.writeInt(identityMap$$0.put(colorBean$$1));
			parcel$$1.writeInt(colorBean$$1.isUse);
			parcel$$1.writeString(colorBean$$1.createdAt);
			parcel$$1.writeString(colorBean$$1.creator);
			parcel$$1.writeInt(colorBean$$1.attributeType);
			parcel$$1.writeString(colorBean$$1.name);
			parcel$$1.writeString(colorBean$$1.creatorId);
			parcel$$1.writeString(colorBean$$1.id);
			parcel$$1.writeInt(colorBean$$1.status);
			parcel$$1.writeString(colorBean$$1.updatedAt);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipDetail.ColorBean getParcel() {
		return colorBean$$0;
	}

	/**
	 * Android finds this public static field by its name when it rebuilds the wrapper.
	 */
	public static final Parcelable.Creator<EquipDetail$ColorBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$ColorBean$$Parcelable>() {
		@Override
		public EquipDetail$ColorBean$$Parcelable createFromParcel(
				Parcel parcel$$2) {
			return new EquipDetail$ColorBean$$Parcelable(read(parcel$$2,
					new IdentityCollection()));
		}

		@Override
		public EquipDetail$ColorBean$$Parcelable[] newArray(int size) {
			return new EquipDetail$ColorBean$$Parcelable[size];
		}
	};

	public static EquipDetail.ColorBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A key that is still reserved belongs to a bean whose fields are being read, so
			// reaching it again means a loop and reading stops.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.ColorBean) identityMap$$1
						.get(identity$$1);
			}
		} else {
			int key$$26 = identityMap$$1.reserve();
			EquipDetail.ColorBean value$$0 = new EquipDetail.ColorBean();
			identityMap$$1.put(key$$26, value$$0);
			value$$0.isUse = parcel$$3.readInt();
			value$$0.createdAt = parcel$$3.readString();
			value$$0.creator = parcel$$3.readString();
			value$$0.attributeType = parcel$$3.readInt();
			value$$0.name = parcel$$3.readString();
			value$$0.creatorId = parcel$$3.readString();
			value$$0.id = parcel$$3.readString();
			value$$0.status = parcel$$3.readInt();
			value$$0.updatedAt = parcel$$3.readString();
			// Stored under the key read from the parcel, so a later occurrence of that key returns
			// this same instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
