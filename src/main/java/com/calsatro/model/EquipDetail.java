/*
 * Holds one equipment item as parsed data: its prices, times, counts, flags, club and creator
 * details, and lists of images, sizes, colors, group-buy steps, customizing details and comments.
 * Each nested bean keeps one list entry and, like the item itself, implements Serializable, so the
 * whole tree can go through Java serialization. The getters return the fields as they are, and
 * many fields have no getter, so code outside this package sees only a part of them.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One equipment item, as shown on its detail page and in the equipment lists. Prices and seconds
 * come as decimal strings and the is* flags are 0 for off. Fields are package-private because
 * EquipDetail$$Parcelable and the bean parcelables read and write them directly.
 */
public class EquipDetail implements Serializable {
    int orderType;
    String clubName;
    String selectColor;
    String seriesId;
    int number;
    String createdAt;
    String seconds;
    int joinQty;
    String price;
    int isAttribute;
    String coverImage;
    String model;
    String id;
    String beginTime;
    String brand;
    String updatedAt;
    String equipId;
    /**
     * Getters return these list objects themselves, not copies, so a change made through getImage
     * or any other list getter shows in this item.
     */
    ArrayList<ImageBean> image;
    String weight;
    int index;
    /**
     * GroupBuyingBean and CustomizedGroupBuyingBean have the same fields but are separate types,
     * so a list of one cannot stand in for the other.
     */
    ArrayList<GroupBuyingBean> groupBuying;
    int isRent;
    String equipIntroduce;
    int isOfficial;
    int equipNum;
    int minNum;
    String coverImgUrl;
    int isGroupBuying;
    int dataReview;
    /**
     * Each SizeBean here can be parcelled by EquipDetail$SizeBean$$Parcelable.
     */
    ArrayList<SizeBean> size;
    String phone;
    int isRetail;
    String name;
    String secondSeries;
    String guid;
    int orderedNum;
    String groupBuyingPrice;
    ArrayList<CustomizedGroupBuyingBean> customizedGroupBuying;
    int status;
    String listTime;
    int commentQty;
    String equipName;
    int viewQty;
    ArrayList<ColorBean> color;
    /**
     * impressionDrawing and imageIntroduce share the ImageIntroduceBean type but are kept as two
     * lists.
     */
    ArrayList<ImageIntroduceBean> impressionDrawing;
    String discountPrice;
    String creatorId;
    String orderNum;
    String themeId;
    String numericalOrder;
    String equipSize;
    int isColor;
    String fromCar;
    ArrayList<CustomizedDetailBean> customizedDetail;
    String theme;
    String stdPrice;
    String firstSeries;
    String creator;
    int isSize;
    String clubImage;
    int isCustomized;
    String clubId;
    /**
     * Same four fields as the ImageIntroduceBean lists, but its own type, parcelled by
     * EquipDetail$ParameterImageIntroduceBean$$Parcelable.
     */
    ArrayList<ParameterImageIntroduceBean> parameterImageIntroduce;
    int starQty;
    String material;
    int isStick;
    /**
     * Serializing an EquipDetail also serializes these comments, so Viewspot.CommentEntity must be
     * serializable too, or writing fails with NotSerializableException.
     */
    ArrayList<Viewspot.CommentEntity> comment;
    String upSeriesId;
    String endTime;
    int shareQty;
    ArrayList<ImageIntroduceBean> imageIntroduce;

    public String getClubName() {
        return clubName;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public int getNumber() {
        return number;
    }

    public String getSeconds() {
        return seconds;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getId() {
        return id;
    }

    public String getEquipId() {
        return equipId;
    }

    public ArrayList<ImageBean> getImage() {
        return image;
    }

    public ArrayList<GroupBuyingBean> getGroupBuying() {
        return groupBuying;
    }

    public String getEquipIntroduce() {
        return equipIntroduce;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public int getEquipNum() {
        return equipNum;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getIsGroupBuying() {
        return isGroupBuying;
    }

    public ArrayList<SizeBean> getSize() {
        return size;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsRetail() {
        return isRetail;
    }

    public String getName() {
        return name;
    }

    public int getOrderedNum() {
        return orderedNum;
    }

    public String getGroupBuyingPrice() {
        return groupBuyingPrice;
    }

    public ArrayList<CustomizedGroupBuyingBean> getCustomizedGroupBuying() {
        return customizedGroupBuying;
    }

    public int getCommentQty() {
        return commentQty;
    }

    public String getEquipName() {
        return equipName;
    }

    public ArrayList<ColorBean> getColor() {
        return color;
    }

    public ArrayList<ImageIntroduceBean> getImpressionDrawing() {
        return impressionDrawing;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public ArrayList<CustomizedDetailBean> getCustomizedDetail() {
        return customizedDetail;
    }

    public String getCreator() {
        return creator;
    }

    public String getClubImage() {
        return clubImage;
    }

    public int getIsCustomized() {
        return isCustomized;
    }

    public ArrayList<ParameterImageIntroduceBean> getParameterImageIntroduce() {
        return parameterImageIntroduce;
    }

    public ArrayList<Viewspot.CommentEntity> getComment() {
        return comment;
    }

    public String getEndTime() {
        return endTime;
    }

    public ArrayList<ImageIntroduceBean> getImageIntroduce() {
        return imageIntroduce;
    }

    public static class ColorBean implements Serializable {
        /**
         * Only name and id are readable from outside the package; the rest are kept as parsed.
         */
        int isUse;
        String createdAt;
        String creator;
        int attributeType;
        String name;
        String creatorId;
        String id;
        int status;
        String updatedAt;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * content is the only field with a getter.
     */
    public static class CustomizedDetailBean implements Serializable {
        String createdAt;
        String context;
        String pid;
        String id;
        String content;
        int seq;
        String updatedAt;

        public String getContent() {
            return content;
        }
    }

    public static class CustomizedGroupBuyingBean implements Serializable {
        String createdAt;
        /**
         * finalNum and firstNum are ints and discount is a string; only discount and firstNum have
         * getters.
         */
        int finalNum;
        String discount;
        String pid;
        String id;
        int type;
        int firstNum;
        String updatedAt;

        public String getDiscount() {
            return discount;
        }

        public int getFirstNum() {
            return firstNum;
        }
    }

    public static class GroupBuyingBean implements Serializable {
        String createdAt;
        int finalNum;
        String discount;
        String pid;
        String id;
        int type;
        int firstNum;
        String updatedAt;

        public String getDiscount() {
            return discount;
        }

        public int getFirstNum() {
            return firstNum;
        }
    }

    /**
     * Of all these fields only imageUrl is exposed.
     */
    public static class ImageBean implements Serializable {
        String creator;
        int picType;
        String description;
        String pid;
        String createdAt;
        String createTime;
        String imageUrl;
        String name;
        String id;
        int seq;
        String updatedAt;
        int imgGroup;
        int status;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * One image of the introduction or the impression drawings.
     */
    public static class ImageIntroduceBean implements Serializable {
        /**
         * Same names and types as ParameterImageIntroduceBean, but a distinct class.
         */
        String id;
        String pid;
        String imageUrl;
        int seq;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * One image of the parameter tab.
     */
    public static class ParameterImageIntroduceBean implements Serializable {
        /**
         * The parcelable reads and writes these fields by name, so their order here does not
         * affect the parcel, but renaming or removing one breaks it.
         */
        String id;
        String pid;
        String imageUrl;
        int seq;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class SizeBean implements Serializable {
        /**
         * The class has only the implicit no-argument constructor, which
         * EquipDetail$SizeBean$$Parcelable.read calls; adding a constructor with arguments without
         * a no-argument one would break it.
         */
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
