/*
 * Lets a ClubList.ClubDataBean.ClubItemBean travel in a Bundle or Intent as a Parcelable.
 * writeToParcel and the CREATOR each begin with a fresh IdentityCollection and hand off to the
 * static write and read. Those two methods move the row's six fields in one fixed order, and a
 * collection shared across calls sends a repeated row as a reference.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one ClubList.ClubDataBean.ClubItemBean across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class ClubList$ClubDataBean$ClubItemBean$$Parcelable implements Parcelable, ParcelWrapper<ClubList.ClubDataBean.ClubItemBean> {

	/**
	 * The club row this wrapper holds; getParcel returns it and writeToParcel flattens it.
	 */
	private ClubList.ClubDataBean.ClubItemBean clubItemBean$$0;

	public ClubList$ClubDataBean$ClubItemBean$$Parcelable(ClubList.ClubDataBean.ClubItemBean clubItemBean$$2) {
		clubItemBean$$0 = clubItemBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call scopes identity numbers to this single parcel write.
		write(clubItemBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ClubList.ClubDataBean.ClubItemBean clubItemBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(clubItemBean$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put gives the row its identity, written first so read can file the rebuilt row under
			// the same number. Five strings and isFocus as an int follow, seven values in all; a
			// repeat writes only the int.
			parcel$$1.writeInt(identityMap$$0.put(clubItemBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(clubItemBean$$1.id);
			parcel$$1.writeString(clubItemBean$$1.name);
			parcel$$1.writeString(clubItemBean$$1.coverImage);
			parcel$$1.writeString(clubItemBean$$1.signText);
			parcel$$1.writeString(clubItemBean$$1.city);
			parcel$$1.writeInt(clubItemBean$$1.isFocus);
		}
	}

	@Override
	public int describeContents() {
		// 0 marks the parcel as holding no file descriptors or other special objects.
		return 0;
	}

	@Override
	public ClubList.ClubDataBean.ClubItemBean getParcel() {
		return clubItemBean$$0;
	}

	public static final Parcelable.Creator<ClubList$ClubDataBean$ClubItemBean$$Parcelable> CREATOR = new Parcelable.Creator<ClubList$ClubDataBean$ClubItemBean$$Parcelable>() {
		@Override
		public ClubList$ClubDataBean$ClubItemBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// The fresh collection matches the one in writeToParcel, so identities resolve only
			// within this parcel.
			return new ClubList$ClubDataBean$ClubItemBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ClubList$ClubDataBean$ClubItemBean$$Parcelable[] newArray(int size) {
			// The array factory the Parcelable.Creator contract requires; every slot starts null.
			return new ClubList$ClubDataBean$ClubItemBean$$Parcelable[size];
		}
	};

	public static ClubList.ClubDataBean.ClubItemBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known identity returns the row already rebuilt from this parcel. A slot that is still
		// only reserved signals a self-reference during construction, and reading throws instead
		// of looping.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ClubList.ClubDataBean.ClubItemBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// Parking the empty row in a reserved slot before reading its fields keeps any
			// reference met mid-read from recursing. The last put registers the row under the
			// identity taken from the parcel.
			int key$$0 = identityMap$$1.reserve();
			ClubList.ClubDataBean.ClubItemBean value$$0 = new ClubList.ClubDataBean.ClubItemBean();
			identityMap$$1.put(key$$0, value$$0);
			// Reads follow write's order exactly; a change on only one side would put strings into
			// the wrong fields or misread isFocus.
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			value$$0.coverImage = parcel$$3.readString();
			value$$0.signText = parcel$$3.readString();
			value$$0.city = parcel$$3.readString();
			value$$0.isFocus = parcel$$3.readInt();
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
