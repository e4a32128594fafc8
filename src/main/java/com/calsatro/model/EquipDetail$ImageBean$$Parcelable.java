/*
 * Packs an EquipDetail.ImageBean into an Android Parcel and restores it: the wrapper holds the
 * bean, writeToParcel delegates to the static write, and CREATOR delegates to the static read. An
 * IdentityCollection, new for each top-level call, assigns an int key per bean, so a bean seen
 * again is sent as that key alone. After the key, the record holds thirteen fields, four ints and
 * nine strings, which read consumes in the same sequence.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipDetail$ImageBean$$Parcelable implements Parcelable,
		ParcelWrapper<EquipDetail.ImageBean> {

	private EquipDetail.ImageBean imageBean$$0;

	public EquipDetail$ImageBean$$Parcelable(
			EquipDetail.ImageBean imageBean$$2) {
		imageBean$$0 = imageBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(imageBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipDetail.ImageBean imageBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(imageBean$$1);
		if (identity$$0 != -1) {
			// Only the key is written here, so read returns the bean it already rebuilt for that
			// key.
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(imageBean$$1));
			parcel$$1.writeString(imageBean$$1.creator);
			parcel$$1.writeInt(imageBean$$1.picType);
			parcel$$1.writeString(imageBean$$1.description);
			parcel$$1.writeString(imageBean$$1.pid);
			parcel$$1.writeString(imageBean$$1.createdAt);
			parcel$$1.writeString(imageBean$$1.createTime);
			parcel$$1.writeString(imageBean$$1.imageUrl);
			parcel$$1.writeString(imageBean$$1.name);
			parcel$$1.writeString(imageBean$$1.id);
			parcel$$1.writeInt(imageBean$$1.seq);
			// Adding a field means adding a matching read step at the same position; a missing or
			// extra step leaves every following value misaligned.
			parcel$$1.writeString(imageBean$$1.updatedAt);
			parcel$$1.writeInt(imageBean$$1.imgGroup);
			parcel$$1.writeInt(imageBean$$1.status);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipDetail.ImageBean getParcel() {
		return imageBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$ImageBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$ImageBean$$Parcelable>() {
		@Override
		public EquipDetail$ImageBean$$Parcelable createFromParcel(
				Parcel parcel$$2) {
			return new EquipDetail$ImageBean$$Parcelable(read(parcel$$2,
					new IdentityCollection()));
		}

		@Override
		public EquipDetail$ImageBean$$Parcelable[] newArray(int size) {
			// Used by Parcel when it reads arrays of this wrapper.
			return new EquipDetail$ImageBean$$Parcelable[size];
		}
	};

	public static EquipDetail.ImageBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// For example, a key that was already stored after a full read resolves to that stored
		// bean without reading any fields.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipDetail.ImageBean) identityMap$$1
						.get(identity$$1);
			}
		} else {
			int key$$26 = identityMap$$1.reserve();
			EquipDetail.ImageBean value$$0 = new EquipDetail.ImageBean();
			identityMap$$1.put(key$$26, value$$0);
			value$$0.creator = parcel$$3.readString();
			value$$0.picType = parcel$$3.readInt();
			value$$0.description = parcel$$3.readString();
			value$$0.pid = parcel$$3.readString();
			value$$0.createdAt = parcel$$3.readString();
			value$$0.createTime = parcel$$3.readString();
			value$$0.imageUrl = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			value$$0.id = parcel$$3.readString();
			value$$0.seq = parcel$$3.readInt();
			value$$0.updatedAt = parcel$$3.readString();
			value$$0.imgGroup = parcel$$3.readInt();
			value$$0.status = parcel$$3.readInt();
			// The bean is entered under the parcel's own key last, after status, the thirteenth
			// field, is read.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
