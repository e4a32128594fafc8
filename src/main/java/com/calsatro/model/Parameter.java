/*
 * Collects request keys through setters and reads small replies through a few getters, so one
 * class serves as both request body and answer. Callers create an instance, set only the keys a
 * call needs, and pass it on; keys they never set stay null. A handful of fields, such as id,
 * orderId, travelLineId, conversationId and url, have both a getter and a setter and so appear on
 * both sides. userBalance, userPoint and waitPayOrderCount have getters only and are filled only
 * from answers.
 */
package com.calsatro.model;

/**
 * The JSON body of most requests, and the shape of a few small answers (an order id, an uploaded
 * file's URL, wallet balances). Every field is boxed and stays null until set, so a request
 * carries only the keys its method sets.
 */
public class Parameter {
    /**
     * id and pid are separate keys; id can be read back, while pid can only be set.
     */
    private String id;
    private String pid;
    private String orderId;
    private String travelLineId;
    private String conversationId;
    private String url;
    private String phone;
    private String smsCode;
    private String token;
    private String refreshToken;
    private String payPassword;
    private String search;
    private String cityCode;
    private String cityId;
    private String clubId;
    private String brandId;
    private String tagId;
    private String themeId;
    private String seriesId;
    private String hotThemeId;
    private String viewspotId;
    private String hotelId;
    private String restaurantId;
    private String itemId;
    private String equipTimeLimitId;
    private String colorEquipAttributeId;
    private String sizeEquipAttributeId;
    private String insuranceId;
    private String avatarImage;
    private String signText;
    private String content;
    private String userId;
    /**
     * The score is a boxed Float, so an unset score is null and left out of the body rather than
     * sent as 0.
     */
    private Float score;
    /**
     * page and pageSize are independent keys: setting only page sends page alone, and no default
     * size is added here.
     */
    private Integer page;
    private Integer pageSize;
    private Integer status;
    private Integer type;
    private Integer day;
    private Integer distance;
    private Integer lineType;
    private Integer orderType;
    private Integer focusType;
    private Integer starType;
    private Integer tagType;
    private Integer commentType;
    private Integer isUserDefine;
    private Integer isCustomized;
    private Integer isGroupBuying;
    private Integer isAnonymous;
    /**
     * isUsePoint, isUsedPoint and isUserPonit are three distinct keys. Setting one leaves the
     * other two null, so only the key named by the setter the caller used reaches the server.
     */
    private Integer isUsePoint;
    private Integer isUsedPoint;
    private Integer isUserPonit;
    private Integer isUseInsurance;
    /**
     * rechargeAmount is an Integer, so the amount has no fractional part: 50 is sent as 50, and a
     * value such as 49.5 cannot be set.
     */
    private Integer rechargeAmount;
    /**
     * These are answer-only fields with no setters, so they stay null on every Parameter a caller
     * builds. Unboxing a null from getUserBalance, getUserPoint or getWaitPayOrderCount into
     * double or int throws NullPointerException, so callers need to check for null when an answer
     * may lack them.
     */
    private Double userBalance;
    private Integer userPoint;
    private Integer waitPayOrderCount;

    public String getId() {
        return id;
    }

    /**
     * Setters only add or replace a key. Reusing one instance for a second request therefore also
     * sends every key set for the first, unless each is set back to null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * orderId is set on requests about an order and read back when an answer returns a new order's
     * id.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTravelLineId() {
        return travelLineId;
    }

    public void setTravelLineId(String travelLineId) {
        this.travelLineId = travelLineId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * url is read back when an upload answer carries the file's address, and set when a request
     * sends one.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setHotThemeId(String hotThemeId) {
        this.hotThemeId = hotThemeId;
    }

    public void setViewspotId(String viewspotId) {
        this.viewspotId = viewspotId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setEquipTimeLimitId(String equipTimeLimitId) {
        this.equipTimeLimitId = equipTimeLimitId;
    }

    public void setColorEquipAttributeId(String colorEquipAttributeId) {
        this.colorEquipAttributeId = colorEquipAttributeId;
    }

    public void setSizeEquipAttributeId(String sizeEquipAttributeId) {
        this.sizeEquipAttributeId = sizeEquipAttributeId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLineType(Integer lineType) {
        this.lineType = lineType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setFocusType(Integer focusType) {
        this.focusType = focusType;
    }

    public void setStarType(Integer starType) {
        this.starType = starType;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public void setIsUserDefine(Integer isUserDefine) {
        this.isUserDefine = isUserDefine;
    }

    public void setIsCustomized(Integer isCustomized) {
        this.isCustomized = isCustomized;
    }

    public void setIsGroupBuying(Integer isGroupBuying) {
        this.isGroupBuying = isGroupBuying;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsUsePoint(Integer isUsePoint) {
        this.isUsePoint = isUsePoint;
    }

    public void setIsUsedPoint(Integer isUsedPoint) {
        this.isUsedPoint = isUsedPoint;
    }

    public void setIsUserPonit(Integer isUserPonit) {
        this.isUserPonit = isUserPonit;
    }

    public void setIsUseInsurance(Integer isUseInsurance) {
        this.isUseInsurance = isUseInsurance;
    }

    public void setRechargeAmount(Integer rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public Double getUserBalance() {
        return userBalance;
    }

    public Integer getUserPoint() {
        return userPoint;
    }

    public Integer getWaitPayOrderCount() {
        return waitPayOrderCount;
    }
}
