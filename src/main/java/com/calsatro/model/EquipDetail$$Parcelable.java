/*
 * Copies an EquipDetail, including its nested bean lists, into an Android Parcel and rebuilds it
 * from one, field by field, and wraps the object so it can be passed where a Parcelable is
 * expected. writeToParcel starts a fresh IdentityCollection and hands off to the static write
 * method. The CREATOR starts its own fresh collection and calls the static read method. Both sides
 * share one layout: an identity int, then scalar fields and count-prefixed lists in a fixed order,
 * with -1 in place of a null list. Nested beans go through their own wrapper classes with the same
 * IdentityCollection, so an instance already handled in the same parcel is stored only as its
 * identity number.
 */
package com.calsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a single EquipDetail reference, which getParcel hands back unchanged, and serves both as
 * the Parcelable the platform sees and as the ParcelWrapper the Parceler library unwraps.
 */
public class EquipDetail$$Parcelable implements Parcelable, ParcelWrapper<com.calsatro.model.EquipDetail>
{

	/**
	 * The wrapped instance. It is set only by the constructor, either by a caller wrapping an
	 * object for sending or by CREATOR after read has rebuilt one.
	 */
	private com.calsatro.model.EquipDetail equipDetail$$0;

	/**
	 * Stores the given reference as is, with no copy and no check.
	 */
	public EquipDetail$$Parcelable(com.calsatro.model.EquipDetail equipDetail$$0)
	{
		this.equipDetail$$0 = equipDetail$$0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags)
	{
		// A new IdentityCollection for each top-level write makes identity numbering start over
		// for every parcel. This matches the new collection that createFromParcel gives to read.
		write(equipDetail$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	public static void write(com.calsatro.model.EquipDetail equipDetail$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0)
	{
		// getKey gives -1 when this exact instance has not yet been written during this call
		// chain, and otherwise gives the number it was recorded under.
		int identity = identityMap$$0.getKey(equipDetail$$1);
		if (identity != -1)
		{
			// The instance is already in this parcel, so only its number is written. On the
			// reading side, read finds that number in its collection and returns the instance it
			// already built instead of parsing fields.
			parcel$$1.writeInt(identity);
		}
		else
		{
			// put records the instance and gives it a new number before any field is written. Any
			// later reference to the same instance during this write, such as from a nested bean,
			// is therefore reduced to that number.
			parcel$$1.writeInt(identityMap$$0.put(equipDetail$$1));
			// From here on, the sequence of writes is the wire layout, and read consumes it in the
			// identical order with the matching int or String calls. Adding, removing or
			// reordering a field in one method but not the other shifts every following value. For
			// example, it would make a readString consume what was written as an int.
			parcel$$1.writeInt(equipDetail$$1.orderType);
			parcel$$1.writeString(equipDetail$$1.clubName);
			parcel$$1.writeString(equipDetail$$1.selectColor);
			parcel$$1.writeString(equipDetail$$1.seriesId);
			parcel$$1.writeInt(equipDetail$$1.number);
			parcel$$1.writeString(equipDetail$$1.createdAt);
			parcel$$1.writeString(equipDetail$$1.seconds);
			parcel$$1.writeInt(equipDetail$$1.joinQty);
			parcel$$1.writeString(equipDetail$$1.price);
			parcel$$1.writeInt(equipDetail$$1.isAttribute);
			parcel$$1.writeString(equipDetail$$1.coverImage);
			parcel$$1.writeString(equipDetail$$1.model);
			parcel$$1.writeString(equipDetail$$1.id);
			parcel$$1.writeString(equipDetail$$1.beginTime);
			parcel$$1.writeString(equipDetail$$1.brand);
			parcel$$1.writeString(equipDetail$$1.updatedAt);
			parcel$$1.writeString(equipDetail$$1.equipId);
			// A null list is written as the count -1, and an empty list as 0 with no elements.
			// Read turns a negative count back into null and 0 into an empty ArrayList, so null
			// and empty stay distinct after the round trip.
			if (equipDetail$$1.image == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.image.size());
				// Each element is passed to its own wrapper with the same flags and identity map.
				// An element instance that appears more than once, here or in another list, is
				// written in full only the first time.
				for (com.calsatro.model.EquipDetail.ImageBean imageBean$$0 : equipDetail$$1.image)
				{
					com.calsatro.model.EquipDetail$ImageBean$$Parcelable.write(imageBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeString(equipDetail$$1.weight);
			parcel$$1.writeInt(equipDetail$$1.index);
			if (equipDetail$$1.groupBuying == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.groupBuying.size());
				for (com.calsatro.model.EquipDetail.GroupBuyingBean groupBuyingBean$$0 : equipDetail$$1.groupBuying)
				{
					com.calsatro.model.EquipDetail$GroupBuyingBean$$Parcelable.write(groupBuyingBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeInt(equipDetail$$1.isRent);
			parcel$$1.writeString(equipDetail$$1.equipIntroduce);
			parcel$$1.writeInt(equipDetail$$1.isOfficial);
			parcel$$1.writeInt(equipDetail$$1.equipNum);
			parcel$$1.writeInt(equipDetail$$1.minNum);
			parcel$$1.writeString(equipDetail$$1.coverImgUrl);
			parcel$$1.writeInt(equipDetail$$1.isGroupBuying);
			parcel$$1.writeInt(equipDetail$$1.dataReview);
			if (equipDetail$$1.size == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.size.size());
				for (com.calsatro.model.EquipDetail.SizeBean sizeBean$$0 : equipDetail$$1.size)
				{
					com.calsatro.model.EquipDetail$SizeBean$$Parcelable.write(sizeBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeString(equipDetail$$1.phone);
			parcel$$1.writeInt(equipDetail$$1.isRetail);
			parcel$$1.writeString(equipDetail$$1.name);
			parcel$$1.writeString(equipDetail$$1.secondSeries);
			parcel$$1.writeString(equipDetail$$1.guid);
			parcel$$1.writeInt(equipDetail$$1.orderedNum);
			parcel$$1.writeString(equipDetail$$1.groupBuyingPrice);
			if (equipDetail$$1.customizedGroupBuying == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.customizedGroupBuying.size());
				for (com.calsatro.model.EquipDetail.CustomizedGroupBuyingBean customizedGroupBuyingBean$$0 : equipDetail$$1.customizedGroupBuying)
				{
					com.calsatro.model.EquipDetail$CustomizedGroupBuyingBean$$Parcelable.write(customizedGroupBuyingBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeInt(equipDetail$$1.status);
			parcel$$1.writeString(equipDetail$$1.listTime);
			parcel$$1.writeInt(equipDetail$$1.commentQty);
			parcel$$1.writeString(equipDetail$$1.equipName);
			parcel$$1.writeInt(equipDetail$$1.viewQty);
			if (equipDetail$$1.color == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.color.size());
				for (com.calsatro.model.EquipDetail.ColorBean colorBean$$0 : equipDetail$$1.color)
				{
					com.calsatro.model.EquipDetail$ColorBean$$Parcelable.write(colorBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			if (equipDetail$$1.impressionDrawing == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.impressionDrawing.size());
				// impressionDrawing holds ImageIntroduceBean elements, the same type as
				// imageIntroduce further down. Both lists share the identity map, so one bean
				// placed in both lists is written once and later referenced by number.
				for (com.calsatro.model.EquipDetail.ImageIntroduceBean imageIntroduceBean$$0 : equipDetail$$1.impressionDrawing)
				{
					com.calsatro.model.EquipDetail$ImageIntroduceBean$$Parcelable.write(imageIntroduceBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeString(equipDetail$$1.discountPrice);
			parcel$$1.writeString(equipDetail$$1.creatorId);
			parcel$$1.writeString(equipDetail$$1.orderNum);
			parcel$$1.writeString(equipDetail$$1.themeId);
			parcel$$1.writeString(equipDetail$$1.numericalOrder);
			parcel$$1.writeString(equipDetail$$1.equipSize);
			parcel$$1.writeInt(equipDetail$$1.isColor);
			parcel$$1.writeString(equipDetail$$1.fromCar);
			if (equipDetail$$1.customizedDetail == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.customizedDetail.size());
				for (com.calsatro.model.EquipDetail.CustomizedDetailBean customizedDetailBean$$0 : equipDetail$$1.customizedDetail)
				{
					com.calsatro.model.EquipDetail$CustomizedDetailBean$$Parcelable.write(customizedDetailBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeString(equipDetail$$1.theme);
			parcel$$1.writeString(equipDetail$$1.stdPrice);
			parcel$$1.writeString(equipDetail$$1.firstSeries);
			parcel$$1.writeString(equipDetail$$1.creator);
			parcel$$1.writeInt(equipDetail$$1.isSize);
			parcel$$1.writeString(equipDetail$$1.clubImage);
			parcel$$1.writeInt(equipDetail$$1.isCustomized);
			parcel$$1.writeString(equipDetail$$1.clubId);
			if (equipDetail$$1.parameterImageIntroduce == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.parameterImageIntroduce.size());
				for (com.calsatro.model.EquipDetail.ParameterImageIntroduceBean parameterImageIntroduceBean$$0 : equipDetail$$1.parameterImageIntroduce)
				{
					com.calsatro.model.EquipDetail$ParameterImageIntroduceBean$$Parcelable.write(parameterImageIntroduceBean$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeInt(equipDetail$$1.starQty);
			parcel$$1.writeString(equipDetail$$1.material);
			parcel$$1.writeInt(equipDetail$$1.isStick);
			if (equipDetail$$1.comment == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.comment.size());
				// The comment list holds Viewspot.CommentEntity elements, so that class's wrapper
				// does the per-element work.
				for (com.calsatro.model.Viewspot.CommentEntity commentEntity$$0 : equipDetail$$1.comment)
				{
					com.calsatro.model.Viewspot$CommentEntity$$Parcelable.write(commentEntity$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeString(equipDetail$$1.upSeriesId);
			parcel$$1.writeString(equipDetail$$1.endTime);
			parcel$$1.writeInt(equipDetail$$1.shareQty);
			if (equipDetail$$1.imageIntroduce == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(equipDetail$$1.imageIntroduce.size());
				for (com.calsatro.model.EquipDetail.ImageIntroduceBean imageIntroduceBean$$1 : equipDetail$$1.imageIntroduce)
				{
					// Last section of the layout. Anything appended here must also be read after
					// imageIntroduce in read.
					com.calsatro.model.EquipDetail$ImageIntroduceBean$$Parcelable.write(imageIntroduceBean$$1, parcel$$1, flags, identityMap$$0);
				}
			}
		}
	}

	/**
	 * Returns 0, so no special contents such as file descriptors are reported for this parcel.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Returns the wrapped reference itself. Callers that change it change the same object the
	 * wrapper holds.
	 */
	@Override
	public com.calsatro.model.EquipDetail getParcel()
	{
		return equipDetail$$0;
	}

	/**
	 * Rebuilds an EquipDetail from the parcel at its current position, in the order write
	 * produced. The identity map is shared with nested reads, so repeated references come back as
	 * the same Java instance rather than as copies.
	 */
	public static com.calsatro.model.EquipDetail read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1)
	{
		com.calsatro.model.EquipDetail equipDetail$$2;
		int identity = parcel$$2.readInt();
		// A known identity means this object was already built earlier in the same parcel. Only
		// its number was written for this occurrence, so no fields follow, and the stored instance
		// is returned.
		if (identityMap$$1.containsKey(identity))
		{
			// An identity that is reserved but still holds no instance cannot be resolved to an
			// object. Read throws ParcelerRuntimeException here instead of returning null or a
			// half-built value.
			if (identityMap$$1.isReserved(identity))
			{
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.calsatro.model.EquipDetail) identityMap$$1.get(identity);
		}
		// A reservation is taken and filled with the new, still empty instance before any field is
		// read. A nested element that refers back during the reads below can then be resolved
		// instead of hitting the reserved-only case.
		int reservation = identityMap$$1.reserve();
		// Uses the no-argument constructor and then assigns each field directly. EquipDetail must
		// therefore keep that constructor and package-accessible fields for this to compile.
		equipDetail$$2 = new com.calsatro.model.EquipDetail();
		identityMap$$1.put(reservation, equipDetail$$2);
		equipDetail$$2.orderType = parcel$$2.readInt();
		equipDetail$$2.clubName = parcel$$2.readString();
		equipDetail$$2.selectColor = parcel$$2.readString();
		equipDetail$$2.seriesId = parcel$$2.readString();
		equipDetail$$2.number = parcel$$2.readInt();
		equipDetail$$2.createdAt = parcel$$2.readString();
		equipDetail$$2.seconds = parcel$$2.readString();
		equipDetail$$2.joinQty = parcel$$2.readInt();
		equipDetail$$2.price = parcel$$2.readString();
		equipDetail$$2.isAttribute = parcel$$2.readInt();
		equipDetail$$2.coverImage = parcel$$2.readString();
		equipDetail$$2.model = parcel$$2.readString();
		equipDetail$$2.id = parcel$$2.readString();
		equipDetail$$2.beginTime = parcel$$2.readString();
		equipDetail$$2.brand = parcel$$2.readString();
		equipDetail$$2.updatedAt = parcel$$2.readString();
		equipDetail$$2.equipId = parcel$$2.readString();
		// Count prefix for the image list. For example, -1 gives a null list, 0 gives an empty
		// list, and 3 means three ImageBean records follow before the weight string.
		int imageBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.ImageBean> imageBeanList$$1;
		if (imageBeanList$$0 < 0)
		{
			imageBeanList$$1 = null;
		}
		else
		{
			// Presized to the count read above, so adding exactly that many elements never grows
			// the list.
			imageBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.ImageBean>(imageBeanList$$0);
			for (int i$$0 = 0; i$$0 < imageBeanList$$0; i$$0++)
			{
				// Each call consumes one element's identity int and, if that element is new, its
				// fields. It gets the same identity map, so an element repeated in the stream
				// becomes the same object in every list that holds it.
				com.calsatro.model.EquipDetail.ImageBean imageBean$$1 = com.calsatro.model.EquipDetail$ImageBean$$Parcelable.read(parcel$$2, identityMap$$1);
				imageBeanList$$1.add(imageBean$$1);
			}
		}
		equipDetail$$2.image = imageBeanList$$1;
		equipDetail$$2.weight = parcel$$2.readString();
		equipDetail$$2.index = parcel$$2.readInt();
		int groupBuyingBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.GroupBuyingBean> groupBuyingBeanList$$1;
		if (groupBuyingBeanList$$0 < 0)
		{
			groupBuyingBeanList$$1 = null;
		}
		else
		{
			groupBuyingBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.GroupBuyingBean>(groupBuyingBeanList$$0);
			for (int i$$1 = 0; i$$1 < groupBuyingBeanList$$0; i$$1++)
			{
				com.calsatro.model.EquipDetail.GroupBuyingBean groupBuyingBean$$1 = com.calsatro.model.EquipDetail$GroupBuyingBean$$Parcelable.read(parcel$$2, identityMap$$1);
				groupBuyingBeanList$$1.add(groupBuyingBean$$1);
			}
		}
		// groupBuying gets null or a filled list exactly as it was written, by the same count rule
		// as the image list.
		equipDetail$$2.groupBuying = groupBuyingBeanList$$1;
		equipDetail$$2.isRent = parcel$$2.readInt();
		equipDetail$$2.equipIntroduce = parcel$$2.readString();
		equipDetail$$2.isOfficial = parcel$$2.readInt();
		equipDetail$$2.equipNum = parcel$$2.readInt();
		equipDetail$$2.minNum = parcel$$2.readInt();
		equipDetail$$2.coverImgUrl = parcel$$2.readString();
		equipDetail$$2.isGroupBuying = parcel$$2.readInt();
		equipDetail$$2.dataReview = parcel$$2.readInt();
		int sizeBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.SizeBean> sizeBeanList$$1;
		if (sizeBeanList$$0 < 0)
		{
			sizeBeanList$$1 = null;
		}
		else
		{
			sizeBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.SizeBean>(sizeBeanList$$0);
			for (int i$$2 = 0; i$$2 < sizeBeanList$$0; i$$2++)
			{
				com.calsatro.model.EquipDetail.SizeBean sizeBean$$1 = com.calsatro.model.EquipDetail$SizeBean$$Parcelable.read(parcel$$2, identityMap$$1);
				sizeBeanList$$1.add(sizeBean$$1);
			}
		}
		// The size list follows the dataReview int and comes before the phone string, mirroring
		// write.
		equipDetail$$2.size = sizeBeanList$$1;
		equipDetail$$2.phone = parcel$$2.readString();
		equipDetail$$2.isRetail = parcel$$2.readInt();
		equipDetail$$2.name = parcel$$2.readString();
		equipDetail$$2.secondSeries = parcel$$2.readString();
		equipDetail$$2.guid = parcel$$2.readString();
		equipDetail$$2.orderedNum = parcel$$2.readInt();
		equipDetail$$2.groupBuyingPrice = parcel$$2.readString();
		int customizedGroupBuyingBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.CustomizedGroupBuyingBean> customizedGroupBuyingBeanList$$1;
		if (customizedGroupBuyingBeanList$$0 < 0)
		{
			customizedGroupBuyingBeanList$$1 = null;
		}
		else
		{
			customizedGroupBuyingBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.CustomizedGroupBuyingBean>(customizedGroupBuyingBeanList$$0);
			for (int i$$3 = 0; i$$3 < customizedGroupBuyingBeanList$$0; i$$3++)
			{
				com.calsatro.model.EquipDetail.CustomizedGroupBuyingBean customizedGroupBuyingBean$$1 = com.calsatro.model.EquipDetail$CustomizedGroupBuyingBean$$Parcelable.read(parcel$$2, identityMap$$1);
				customizedGroupBuyingBeanList$$1.add(customizedGroupBuyingBean$$1);
			}
		}
		// The customizedGroupBuying list is read right after groupBuyingPrice, matching the write
		// order.
		equipDetail$$2.customizedGroupBuying = customizedGroupBuyingBeanList$$1;
		equipDetail$$2.status = parcel$$2.readInt();
		equipDetail$$2.listTime = parcel$$2.readString();
		equipDetail$$2.commentQty = parcel$$2.readInt();
		equipDetail$$2.equipName = parcel$$2.readString();
		equipDetail$$2.viewQty = parcel$$2.readInt();
		int colorBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.ColorBean> colorBeanList$$1;
		if (colorBeanList$$0 < 0)
		{
			colorBeanList$$1 = null;
		}
		else
		{
			colorBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.ColorBean>(colorBeanList$$0);
			for (int i$$4 = 0; i$$4 < colorBeanList$$0; i$$4++)
			{
				com.calsatro.model.EquipDetail.ColorBean colorBean$$1 = com.calsatro.model.EquipDetail$ColorBean$$Parcelable.read(parcel$$2, identityMap$$1);
				colorBeanList$$1.add(colorBean$$1);
			}
		}
		equipDetail$$2.color = colorBeanList$$1;
		int imageIntroduceBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.ImageIntroduceBean> imageIntroduceBeanList$$1;
		if (imageIntroduceBeanList$$0 < 0)
		{
			imageIntroduceBeanList$$1 = null;
		}
		else
		{
			imageIntroduceBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.ImageIntroduceBean>(imageIntroduceBeanList$$0);
			for (int i$$5 = 0; i$$5 < imageIntroduceBeanList$$0; i$$5++)
			{
				com.calsatro.model.EquipDetail.ImageIntroduceBean imageIntroduceBean$$2 = com.calsatro.model.EquipDetail$ImageIntroduceBean$$Parcelable.read(parcel$$2, identityMap$$1);
				imageIntroduceBeanList$$1.add(imageIntroduceBean$$2);
			}
		}
		// Stored into impressionDrawing. A second ImageIntroduceBean list, imageIntroduce, is read
		// at the end of the layout.
		equipDetail$$2.impressionDrawing = imageIntroduceBeanList$$1;
		equipDetail$$2.discountPrice = parcel$$2.readString();
		equipDetail$$2.creatorId = parcel$$2.readString();
		equipDetail$$2.orderNum = parcel$$2.readString();
		equipDetail$$2.themeId = parcel$$2.readString();
		equipDetail$$2.numericalOrder = parcel$$2.readString();
		equipDetail$$2.equipSize = parcel$$2.readString();
		equipDetail$$2.isColor = parcel$$2.readInt();
		equipDetail$$2.fromCar = parcel$$2.readString();
		int customizedDetailBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.CustomizedDetailBean> customizedDetailBeanList$$1;
		if (customizedDetailBeanList$$0 < 0)
		{
			customizedDetailBeanList$$1 = null;
		}
		else
		{
			customizedDetailBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.CustomizedDetailBean>(customizedDetailBeanList$$0);
			for (int i$$6 = 0; i$$6 < customizedDetailBeanList$$0; i$$6++)
			{
				com.calsatro.model.EquipDetail.CustomizedDetailBean customizedDetailBean$$1 = com.calsatro.model.EquipDetail$CustomizedDetailBean$$Parcelable.read(parcel$$2, identityMap$$1);
				customizedDetailBeanList$$1.add(customizedDetailBean$$1);
			}
		}
		// customizedDetail comes after fromCar and before theme in both methods.
		equipDetail$$2.customizedDetail = customizedDetailBeanList$$1;
		equipDetail$$2.theme = parcel$$2.readString();
		equipDetail$$2.stdPrice = parcel$$2.readString();
		equipDetail$$2.firstSeries = parcel$$2.readString();
		equipDetail$$2.creator = parcel$$2.readString();
		equipDetail$$2.isSize = parcel$$2.readInt();
		equipDetail$$2.clubImage = parcel$$2.readString();
		equipDetail$$2.isCustomized = parcel$$2.readInt();
		equipDetail$$2.clubId = parcel$$2.readString();
		int parameterImageIntroduceBeanList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.ParameterImageIntroduceBean> parameterImageIntroduceBeanList$$1;
		if (parameterImageIntroduceBeanList$$0 < 0)
		{
			parameterImageIntroduceBeanList$$1 = null;
		}
		else
		{
			parameterImageIntroduceBeanList$$1 = new java.util.ArrayList<com.calsatro.model.EquipDetail.ParameterImageIntroduceBean>(parameterImageIntroduceBeanList$$0);
			for (int i$$7 = 0; i$$7 < parameterImageIntroduceBeanList$$0; i$$7++)
			{
				com.calsatro.model.EquipDetail.ParameterImageIntroduceBean parameterImageIntroduceBean$$1 = com.calsatro.model.EquipDetail$ParameterImageIntroduceBean$$Parcelable.read(parcel$$2, identityMap$$1);
				parameterImageIntroduceBeanList$$1.add(parameterImageIntroduceBean$$1);
			}
		}
		equipDetail$$2.parameterImageIntroduce = parameterImageIntroduceBeanList$$1;
		equipDetail$$2.starQty = parcel$$2.readInt();
		equipDetail$$2.material = parcel$$2.readString();
		equipDetail$$2.isStick = parcel$$2.readInt();
		int commentEntityList$$0 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.Viewspot.CommentEntity> commentEntityList$$1;
		if (commentEntityList$$0 < 0)
		{
			commentEntityList$$1 = null;
		}
		else
		{
			commentEntityList$$1 = new java.util.ArrayList<com.calsatro.model.Viewspot.CommentEntity>(commentEntityList$$0);
			for (int i$$8 = 0; i$$8 < commentEntityList$$0; i$$8++)
			{
				com.calsatro.model.Viewspot.CommentEntity commentEntity$$1 = com.calsatro.model.Viewspot$CommentEntity$$Parcelable.read(parcel$$2, identityMap$$1);
				commentEntityList$$1.add(commentEntity$$1);
			}
		}
		// The comment list elements are rebuilt by Viewspot's CommentEntity wrapper with the
		// shared identity map.
		equipDetail$$2.comment = commentEntityList$$1;
		equipDetail$$2.upSeriesId = parcel$$2.readString();
		equipDetail$$2.endTime = parcel$$2.readString();
		equipDetail$$2.shareQty = parcel$$2.readInt();
		int imageIntroduceBeanList$$2 = parcel$$2.readInt();
		java.util.ArrayList<com.calsatro.model.EquipDetail.ImageIntroduceBean> imageIntroduceBeanList$$3;
		if (imageIntroduceBeanList$$2 < 0)
		{
			imageIntroduceBeanList$$3 = null;
		}
		else
		{
			imageIntroduceBeanList$$3 = new java.util.ArrayList<com.calsatro.model.EquipDetail.ImageIntroduceBean>(imageIntroduceBeanList$$2);
			for (int i$$9 = 0; i$$9 < imageIntroduceBeanList$$2; i$$9++)
			{
				com.calsatro.model.EquipDetail.ImageIntroduceBean imageIntroduceBean$$3 = com.calsatro.model.EquipDetail$ImageIntroduceBean$$Parcelable.read(parcel$$2, identityMap$$1);
				imageIntroduceBeanList$$3.add(imageIntroduceBean$$3);
			}
		}
		// imageIntroduce is the final section, so the parcel position ends right after this
		// EquipDetail's data.
		equipDetail$$2.imageIntroduce = imageIntroduceBeanList$$3;
		// Registers the finished instance under the identity number read from the parcel as well.
		// Later occurrences of that number in the same parcel then resolve to this object.
		identityMap$$1.put(identity, equipDetail$$2);
		return equipDetail$$2;
	}

	/**
	 * Android finds this static CREATOR field when it rebuilds the wrapper from a parcel. It must
	 * keep exactly this name and stay public, static and final.
	 */
	public static final Parcelable.Creator<com.calsatro.model.EquipDetail$$Parcelable> CREATOR = new Parcelable.Creator<com.calsatro.model.EquipDetail$$Parcelable>()
	{


		@Override
		public com.calsatro.model.EquipDetail$$Parcelable createFromParcel(Parcel parcel$$3)
		{
			// Read gets a new, empty identity map, mirroring the one writeToParcel creates.
			// Numbers written for one parcel are therefore resolved only within that parcel.
			return new com.calsatro.model.EquipDetail$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
		}

		@Override
		public com.calsatro.model.EquipDetail$$Parcelable[] newArray(int size)
		{
			// Returns an array of the requested length whose slots are all null. The platform
			// fills them.
			return new com.calsatro.model.EquipDetail$$Parcelable[size];
		}
	};
}
