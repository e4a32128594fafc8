/*
 * Moves one EquipSeriesList.SeriesBean, together with its list of SecondBean children, into and
 * out of an Android Parcel. write puts the series' identity number, id and name, then the child
 * count and each child through EquipSeriesList$SeriesBean$SecondBean$$Parcelable.write, passing
 * along the same IdentityCollection. read mirrors that order, so a child that appears twice is
 * written once and comes back as one shared instance.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Carries one EquipSeriesList.SeriesBean across a Parcel, for the saved list of a RecyclerFragment. write and read must
 * keep the same field order and types.
 */
public class EquipSeriesList$SeriesBean$$Parcelable implements Parcelable, ParcelWrapper<EquipSeriesList.SeriesBean> {

	private EquipSeriesList.SeriesBean seriesBean$$0;

	public EquipSeriesList$SeriesBean$$Parcelable(EquipSeriesList.SeriesBean seriesBean$$2) {
		seriesBean$$0 = seriesBean$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// Starts the only collection for this whole parcel; the children reuse it.
		write(seriesBean$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EquipSeriesList.SeriesBean seriesBean$$1,
			Parcel parcel$$1, int flags$$0,
			IdentityCollection identityMap$$0) {
		// A bean already written to this parcel is sent only as its identity number.
		int identity$$0 = identityMap$$0.getKey(seriesBean$$1);
		// -1 means this series has not been written yet.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The new number goes first; read relies on it to match repeats.
			parcel$$1.writeInt(identityMap$$0.put(seriesBean$$1));
			// read takes the fields back by position, in this order.
			parcel$$1.writeString(seriesBean$$1.id);
			parcel$$1.writeString(seriesBean$$1.name);
			// A null list is written as -1 so read can tell it from an empty list, which is
			// written as 0.
			if (seriesBean$$1.second == null) {
				parcel$$1.writeInt(-1);
			} else {
				// For two children this writes 2 and then two child records.
				parcel$$1.writeInt(seriesBean$$1.second.size());
				for (EquipSeriesList.SeriesBean.SecondBean item$$0 : seriesBean$$1.second) {
					// Passing identityMap$$0 on means a child seen anywhere earlier in this parcel
					// is written only as its number.
					EquipSeriesList$SeriesBean$SecondBean$$Parcelable.write(item$$0, parcel$$1, flags$$0, identityMap$$0);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EquipSeriesList.SeriesBean getParcel() {
		return seriesBean$$0;
	}

	public static final Parcelable.Creator<EquipSeriesList$SeriesBean$$Parcelable> CREATOR = new Parcelable.Creator<EquipSeriesList$SeriesBean$$Parcelable>() {
		@Override
		public EquipSeriesList$SeriesBean$$Parcelable createFromParcel(Parcel parcel$$2) {
			// The read side starts empty as well, so its numbers line up with the write side.
			return new EquipSeriesList$SeriesBean$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public EquipSeriesList$SeriesBean$$Parcelable[] newArray(int size) {
			return new EquipSeriesList$SeriesBean$$Parcelable[size];
		}
	};

	public static EquipSeriesList.SeriesBean read(Parcel parcel$$3,
			IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A number seen before stands for a series already rebuilt.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (EquipSeriesList.SeriesBean) identityMap$$1.get(identity$$1);
			}
		} else {
			// Reserving and filling at once keeps read's keys in step with write's.
			int key$$0 = identityMap$$1.reserve();
			EquipSeriesList.SeriesBean value$$0 = new EquipSeriesList.SeriesBean();
			identityMap$$1.put(key$$0, value$$0);
			value$$0.id = parcel$$3.readString();
			value$$0.name = parcel$$3.readString();
			// The count written by write: -1 for null, otherwise the number of children that
			// follow.
			int size$$0 = parcel$$3.readInt();
			// For -1 nothing more is read and second stays null, as the no-argument constructor
			// leaves it.
			if (size$$0 >= 0) {
				// Always rebuilt as an ArrayList, whatever List type the series held before
				// writing.
				ArrayList<EquipSeriesList.SeriesBean.SecondBean> list$$0 = new ArrayList<EquipSeriesList.SeriesBean.SecondBean>(size$$0);
				for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
					list$$0.add(EquipSeriesList$SeriesBean$SecondBean$$Parcelable.read(parcel$$3, identityMap$$1));
				}
				// An empty list written as 0 comes back as an empty list, not null.
				value$$0.second = list$$0;
			}
			// Later repeats of this series' number return this instance.
			identityMap$$1.put(identity$$1, value$$0);
			return value$$0;
		}
	}
}
