/*
 * Moves one EquipSeriesList.SeriesBean.SecondBean into and out of an Android Parcel.
 * EquipSeriesList$SeriesBean$$Parcelable calls the static write and read once per child with its
 * own IdentityCollection, so a child shared by two series is stored once. Used alone, the
 * wrapper's writeToParcel and CREATOR open a fresh collection. A child is written as its identity
 * number followed by id and name, or as the number alone when it was already written.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one EquipSeriesList.SeriesBean.SecondBean across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class EquipSeriesList$SeriesBean$SecondBean$$Parcelable implements Parcelable, ParcelWrapper<EquipSeriesList.SeriesBean.SecondBean> {

	private EquipSeriesList.SeriesBean.SecondBean secondBean$$0;

	public EquipSeriesList$SeriesBean$SecondBean$$Parcelable(EquipSeriesList.SeriesBean.SecondBean secondBean$$2) {
		// Keeps the reference as given; getParcel returns the same object.
		secondBean$$0 = secondBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A fresh collection is enough when this wrapper is the whole parcel.
		write(secondBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipSeriesList.SeriesBean.SecondBean secondBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(secondBean$$1);
		// getKey gives -1 when this child has not been written to the parcel yet.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put assigns the number that read later uses to find this child again.
			parcel$$1.writeInt(identityMap$$0.put(secondBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(secondBean$$1.id);
			// Both are strings, and a null one reads back as null.
			parcel$$1.writeString(secondBean$$1.name);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipSeriesList.SeriesBean.SecondBean getParcel() {
		return secondBean$$0;
	}

	public static final Parcelable.Creator<EquipSeriesList$SeriesBean$SecondBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipSeriesList$SeriesBean$SecondBean$$Parcelable>() {
		@Override
		public EquipSeriesList$SeriesBean$SecondBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// An empty collection here matches the empty one writeToParcel started with.
			return new EquipSeriesList$SeriesBean$SecondBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipSeriesList$SeriesBean$SecondBean$$Parcelable[] newArray(int size) {
			return new EquipSeriesList$SeriesBean$SecondBean$$Parcelable[size];
		}
	};

	public static EquipSeriesList.SeriesBean.SecondBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// Seen before in this read: the child was already built.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved but unfilled number would mean a child referenced while still being
			// built; read throws rather than return half an object.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				// Returns the shared instance, so two series that held the same child get it back
				// as one object.
				return (EquipSeriesList.SeriesBean.SecondBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// The key is filled straight after reserve with a child made by the no-argument
			// constructor.
			int key$$0 = identityMap$$1.reserve();
			EquipSeriesList.SeriesBean.SecondBean value$$0 = new EquipSeriesList.SeriesBean.SecondBean();
			identityMap$$1.put(key$$0, value$$0);
			// Same field order as write, id then name.
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			// Also stored under the parcel's number so a later repeat resolves here.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
