/*
 * Moves one Friend through an Android Parcel. writeToParcel hands the wrapped bean to the static
 * write, and CREATOR rebuilds it through the static read, then wraps the result. Both static
 * methods share an IdentityCollection, so within one pass a bean met twice is written once and
 * read back as the same instance. Each top-level call starts with a fresh collection, so this
 * sharing lasts for one writeToParcel or one createFromParcel.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one Friend across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class Friend$$Parcelable implements Parcelable, ParcelWrapper<Friend> {

	/**
	 * The wrapped bean; getParcel returns this same reference, not a copy.
	 */
	private Friend friend$$0;

	public Friend$$Parcelable(Friend friend$$2) {
		friend$$0 = friend$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(friend$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Friend friend$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(friend$$1);
		// getKey gives -1 for a bean not yet in the collection; any other value means it was
		// written earlier in this pass.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put registers the bean and returns its new number, which is written ahead of the
			// fields so read can file the rebuilt bean under the same key.
			parcel$$1.writeInt(identityMap$$0.put(friend$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(friend$$1.userId);
			parcel$$1.writeString(friend$$1.nickName);
			parcel$$1.writeString(friend$$1.avatar);
			// The boolean goes as an int, 1 for true and 0 for false; read treats only 1 as true,
			// so any other stored value comes back false.
			parcel$$1.writeInt(friend$$1.select ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Friend getParcel() {
		return friend$$0;
	}

	public static final Parcelable.Creator<Friend$$Parcelable> CREATOR = new Parcelable.Creator<Friend$$Parcelable>() {
		@Override
		public Friend$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh collection per parcel, since identity numbers written into one parcel mean
			// nothing in another.
			return new Friend$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public Friend$$Parcelable[] newArray(int size) {
			return new Friend$$Parcelable[size];
		}
	};

	public static Friend read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A number that is known but still reserved belongs to a bean whose fields are still
			// being read, so meeting it again is a loop that read cannot resolve.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (Friend) identityMap$$1.get(identity$$1);
			}
		} else {
			// The key is reserved and the empty bean stored under it before any field is read, so
			// a back-reference during the reads is caught by isReserved above.
			int key$$0 = identityMap$$1.reserve();
			Friend value$$0 = new Friend();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.userId = parcel$$3.readString();
			value$$0.nickName = parcel$$3.readString();
			value$$0.avatar = parcel$$3.readString();
			value$$0.select = parcel$$3.readInt() == 1;
			// Filed again under the number read from the parcel, so a later repeat of that number
			// returns this instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
