/*
 * Lets one EquipDetail.ParameterImageIntroduceBean travel in an Android Parcel, for example inside
 * a Bundle or an Intent. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * pass it to the static write and read. Other parcelables can call write and read with a
 * collection they share, so a bean met twice is stored only once. write puts an identity number
 * and then the four fields; read takes the number back and either returns the instance already
 * built for it or builds a new one from the fields.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one ParameterImageIntroduceBean across a Parcel. write and read must keep the same field order and types.
 */
public class EquipDetail$ParameterImageIntroduceBean$$Parcelable implements Parcelable, ParcelWrapper<EquipDetail.ParameterImageIntroduceBean> {

	/**
	 * The wrapped bean; getParcel hands back this same object, and after createFromParcel it is
	 * the rebuilt instance.
	 */
	private EquipDetail.ParameterImageIntroduceBean parameterImageIntroduceBean$$0;

	public EquipDetail$ParameterImageIntroduceBean$$Parcelable(EquipDetail.ParameterImageIntroduceBean parameterImageIntroduceBean$$2) {
		parameterImageIntroduceBean$$0 = parameterImageIntroduceBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call means identity numbers dedupe only within this one write.
		write(parameterImageIntroduceBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipDetail.ParameterImageIntroduceBean parameterImageIntroduceBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(parameterImageIntroduceBean$$1);
		// getKey gives -1 for a bean that is not yet in the collection.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put records the bean and returns its new number, which goes first so read can match
			// a later repeat to it.
			parcel$$1.writeInt(identityMap$$0.put(parameterImageIntroduceBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(parameterImageIntroduceBean$$1.id);
			// writeString accepts null and readString then gives null back, so a missing id, pid
			// or imageUrl survives the trip.
			parcel$$1.writeString(parameterImageIntroduceBean$$1.pid);
			parcel$$1.writeString(parameterImageIntroduceBean$$1.imageUrl);
			parcel$$1.writeInt(parameterImageIntroduceBean$$1.seq);
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public EquipDetail.ParameterImageIntroduceBean getParcel() {
		return parameterImageIntroduceBean$$0;
	}

	public static final Parcelable.Creator<EquipDetail$ParameterImageIntroduceBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipDetail$ParameterImageIntroduceBean$$Parcelable>() {
		@Override
		public EquipDetail$ParameterImageIntroduceBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Reading starts from an empty collection, as writing did.
			return new EquipDetail$ParameterImageIntroduceBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipDetail$ParameterImageIntroduceBean$$Parcelable[] newArray(int size) {
			// Parcelable.Creator needs this to build arrays of the wrapper.
			return new EquipDetail$ParameterImageIntroduceBean$$Parcelable[size];
		}
	};

	public static EquipDetail.ParameterImageIntroduceBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A number already in the collection means this bean was read earlier in the same pass.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				// Returns the shared instance, so two references written to one parcel come back
				// as one object.
				return (EquipDetail.ParameterImageIntroduceBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// reserve takes the next key and put fills it at once with the empty bean, so keys
			// advance in step with the write side.
			int key$$0 = identityMap$$1.reserve();
			EquipDetail.ParameterImageIntroduceBean value$$0 = new EquipDetail.ParameterImageIntroduceBean();
			identityMap$$1.put(key$$0, value$$0);
			// Three strings, then an int, as in write; a type or order mismatch shifts every later
			// value in the parcel.
			value$$0.id = parcel$$3.readString();
			value$$0.pid = parcel$$3.readString();
			value$$0.imageUrl = parcel$$3.readString();
			value$$0.seq = parcel$$3.readInt();
			// Also stored under the number from the parcel, so a later repeat of that number
			// resolves to this instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
