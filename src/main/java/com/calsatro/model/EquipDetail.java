package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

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
    List<ImageBean> image;
    String weight;
    int index;
    List<GroupBuyingBean> groupBuying;
    int isRent;
    String equipIntroduce;
    int isOfficial;
    int equipNum;
    int minNum;
    String coverImgUrl;
    int isGroupBuying;
    int dataReview;
    List<SizeBean> size;
    String phone;
    int isRetail;
    String name;
    String secondSeries;
    String guid;
    int orderedNum;
    String groupBuyingPrice;
    List<CustomizedGroupBuyingBean> customizedGroupBuying;
    int status;
    String listTime;
    int commentQty;
    String equipName;
    int viewQty;
    List<ColorBean> color;
    List<ImageIntroduceBean> impressionDrawing;
    String discountPrice;
    String creatorId;
    String orderNum;
    String themeId;
    String numericalOrder;
    String equipSize;
    int isColor;
    String fromCar;
    List<CustomizedDetailBean> customizedDetail;
    String theme;
    String stdPrice;
    String firstSeries;
    String creator;
    int isSize;
    String clubImage;
    int isCustomized;
    String clubId;
    List<ParameterImageIntroduceBean> parameterImageIntroduce;
    int starQty;
    String material;
    int isStick;
    List<Viewspot.CommentEntity> comment;
    String upSeriesId;
    String endTime;
    int shareQty;
    List<ImageIntroduceBean> imageIntroduce;

    public static class ColorBean implements Serializable {
        int isUse;
        String createdAt;
        String creator;
        int attributeType;
        String name;
        String creatorId;
        String id;
        int status;
        String updatedAt;
    }

    public static class CustomizedDetailBean implements Serializable {
        String createdAt;
        String context;
        String pid;
        String id;
        String content;
        int seq;
        String updatedAt;
    }

    public static class CustomizedGroupBuyingBean implements Serializable {
        String createdAt;
        int finalNum;
        String discount;
        String pid;
        String id;
        int type;
        int firstNum;
        String updatedAt;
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
    }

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
    }

    public static class ImageIntroduceBean implements Serializable {
    }

    public static class ParameterImageIntroduceBean implements Serializable {
    }

    public static class SizeBean implements Serializable {
    }
}
