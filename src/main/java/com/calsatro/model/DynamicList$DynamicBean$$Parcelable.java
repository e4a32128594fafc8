/*
 * Lets a DynamicList.DynamicBean travel in a Bundle or Intent as a Parcelable. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection and delegate to the static write and read.
 * Those two methods move the post's nine fields in one fixed order that mixes strings and ints, so
 * the two sides must stay aligned field by field.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one DynamicList.DynamicBean across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class DynamicList$DynamicBean$$Parcelable implements Parcelable, ParcelWrapper<DynamicList.DynamicBean> {

	/**
	 * The post this wrapper holds; getParcel returns it and writeToParcel flattens it.
	 */
	private DynamicList.DynamicBean dynamicBean$$0;

	public DynamicList$DynamicBean$$Parcelable(DynamicList.DynamicBean dynamicBean$$2) {
		dynamicBean$$0 = dynamicBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call keeps identity numbers local to this single parcel write.
		write(dynamicBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(DynamicList.DynamicBean dynamicBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(dynamicBean$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The identity from put comes first so read can register the rebuilt post under it.
			// Then come pid, dynamicType as an int, focusId, focusType as an int and five more
			// strings, ten values in all; a repeat writes only the int.
			parcel$$1.writeInt(identityMap$$0.put(dynamicBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(dynamicBean$$1.pid);
			parcel$$1.writeInt(dynamicBean$$1.dynamicType);
			parcel$$1.writeString(dynamicBean$$1.focusId);
			parcel$$1.writeInt(dynamicBean$$1.focusType);
			parcel$$1.writeString(dynamicBean$$1.focusName);
			parcel$$1.writeString(dynamicBean$$1.focusImage);
			parcel$$1.writeString(dynamicBean$$1.title);
			parcel$$1.writeString(dynamicBean$$1.coverImage);
			parcel$$1.writeString(dynamicBean$$1.createdAt);
		}
	}

	@Override
	public int describeContents() {
		// 0 says the parcel holds no file descriptors or other special objects.
		return 0;
	}

	@Override
	public DynamicList.DynamicBean getParcel() {
		return dynamicBean$$0;
	}

	public static final Parcelable.Creator<DynamicList$DynamicBean$$Parcelable> CREATOR = new Parcelable.Creator<DynamicList$DynamicBean$$Parcelable>() {
		@Override
		public DynamicList$DynamicBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// This fresh collection pairs with the one in writeToParcel, so identities resolve
			// only inside this parcel.
			return new DynamicList$DynamicBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public DynamicList$DynamicBean$$Parcelable[] newArray(int size) {
			// The array factory the Parcelable.Creator contract requires; every slot starts null.
			return new DynamicList$DynamicBean$$Parcelable[size];
		}
	};

	public static DynamicList.DynamicBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known identity hands back the post already rebuilt from this parcel. A slot that is
		// still only reserved means the post refers to itself before it is finished, so reading
		// stops with an exception.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (DynamicList.DynamicBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// The empty post is parked in a reserved slot before any field is read, so a reference
			// met mid-read resolves to it instead of recursing. It is then filed under the
			// identity read from the parcel.
			int key$$0 = identityMap$$1.reserve();
			DynamicList.DynamicBean value$$0 = new DynamicList.DynamicBean();
			identityMap$$1.put(key$$0, value$$0);
			// Because strings and ints alternate at the start, reading dynamicType or focusType
			// out of place would misread every later field; keep this order identical to write.
			value$$0.pid = parcel$$3.readString();
			value$$0.dynamicType = parcel$$3.readInt();
			value$$0.focusId = parcel$$3.readString();
			value$$0.focusType = parcel$$3.readInt();
			value$$0.focusName = parcel$$3.readString();
			value$$0.focusImage = parcel$$3.readString();
			value$$0.title = parcel$$3.readString();
			value$$0.coverImage = parcel$$3.readString();
			value$$0.createdAt = parcel$$3.readString();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
