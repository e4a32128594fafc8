/*
 * Holds one equipment order in two groups of fields: those from id to zipCode have setters, and
 * those from equipId on have only getters. The order form can therefore fill in the product
 * choice, quantity and delivery details. Names, prices, order number, status, payment and comment
 * state can only be read once the order details have been received.
 */
package com.calsatro.model;

/**
 * An equipment order. The order form fills the first group and sends it with placeEquipOrder;
 * the order page shows the rest, as getEquipOrderDetail answers it. orderType 1 is a club order,
 * 2 a club group buy, 4 a time-limited offer; payWay 0 is a mixed payment; orderStatus -1 is
 * cancelled.
 */
public class OrderEquipInfo {
    /**
     * id, equipOrderType and zipCode can be set but have no getter here.
     */
    private String id;
    private String clubEquipOrderId;
    private int equipOrderType;
    private String color;
    private String size;
    private int num;
    private String consignee;
    private String phone;
    private String address;
    private String zipCode;
    private String equipId;
    private String equipTimeLimitId;
    private String equipName;
    private String coverImage;
    /**
     * The three prices are kept as given; none is computed from num or from the others in this
     * class, so changing num does not update amountPrice.
     */
    private double stdPrice;
    private double payPrice;
    private double amountPrice;
    private String orderNum;
    private String createdAt;
    /**
     * orderType, orderStatus and payWay are plain ints; only the values listed above are named,
     * and any other value has no meaning given here.
     */
    private int orderType;
    private int orderStatus;
    private int payWay;
    /**
     * isComment is an int, not a boolean.
     */
    private int isComment;
    private String commentPid;
    private String customerPhone;

    public void setId(String id) {
        this.id = id;
    }

    public String getClubEquipOrderId() {
        return clubEquipOrderId;
    }

    public void setClubEquipOrderId(String clubEquipOrderId) {
        this.clubEquipOrderId = clubEquipOrderId;
    }

    public void setEquipOrderType(int equipOrderType) {
        this.equipOrderType = equipOrderType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * num is a plain int with no check, so a zero or negative count is accepted here.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipTimeLimitId() {
        return equipTimeLimitId;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getAmountPrice() {
        return amountPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getIsComment() {
        return isComment;
    }

    public String getCommentPid() {
        return commentPid;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
