/*
 * Carries the editable fields of a club's travel line between the publish form and the server: the
 * meeting and dissolution points with their coordinates, the leader and contact phone, capacity
 * and car count, the fee breakdown, publishing flags, free text, tags and images. It is a plain
 * holder with no logic. Nothing is checked or derived here, so any limits on the values are up to
 * the form and the server. Not every field is both readable and writable through its methods, and
 * that decides what the form can change.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * A club's travel line as its publish form edits it: fetched with getPreTravelLine and sent back
 * whole with publishTravelLine. Fees are per person; scale is the commission in percent.
 */
public class LinePublish {
    // The line's id: it comes with the line and goes back with it.
    private String id;
    private String title;
    /**
     * type, the four coordinates and isShare have setters but no getters, so code using this class
     * can set them but not read them back through it.
     */
    private int type;
    /**
     * days has only a getter; it keeps the value the fetched line brought and cannot be changed
     * through this class.
     */
    private int days;
    private String meetingTime;
    private String meetingAddress;
    private double meetingAddressLat;
    private double meetingAddressLon;
    private String dissolutionTime;
    private String dissolutionAddress;
    private double dissolutionAddressLat;
    private double dissolutionAddressLon;
    private String leader;
    private String phone;
    private int acceptQty;
    private int carNumber;
    /**
     * averageFee, childAverageFee, costFee and childCostFee have getters only, while
     * housekeeperFee and otherFee can also be set, so of these six fees the form can edit only the
     * last two.
     */
    private double averageFee;
    private double childAverageFee;
    private double costFee;
    private double childCostFee;
    private double housekeeperFee;
    private double otherFee;
    private double scale;
    /**
     * These three are int flags, not booleans, so compare them with the int values the server uses
     * rather than treating them as true or false.
     */
    private int isPublisheOut;
    private int isShare;
    private int isHtml;
    private String introduce;
    private String remark;
    /**
     * tagList has only a getter, so the tags go back as the fetched list, and any change to them
     * has to go through the list getTagList returns.
     */
    private List<Tags.TagBean> tagList;
    /**
     * setImageList replaces the whole list reference; the line sent back carries whatever list was
     * set last.
     */
    private List<ImageEntity> imageList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDays() {
        return days;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public void setMeetingAddressLat(double meetingAddressLat) {
        this.meetingAddressLat = meetingAddressLat;
    }

    public void setMeetingAddressLon(double meetingAddressLon) {
        this.meetingAddressLon = meetingAddressLon;
    }

    public String getDissolutionTime() {
        return dissolutionTime;
    }

    public void setDissolutionTime(String dissolutionTime) {
        this.dissolutionTime = dissolutionTime;
    }

    public String getDissolutionAddress() {
        return dissolutionAddress;
    }

    public void setDissolutionAddress(String dissolutionAddress) {
        this.dissolutionAddress = dissolutionAddress;
    }

    public void setDissolutionAddressLat(double dissolutionAddressLat) {
        this.dissolutionAddressLat = dissolutionAddressLat;
    }

    public void setDissolutionAddressLon(double dissolutionAddressLon) {
        this.dissolutionAddressLon = dissolutionAddressLon;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAcceptQty() {
        return acceptQty;
    }

    public void setAcceptQty(int acceptQty) {
        this.acceptQty = acceptQty;
    }

    public int getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(int carNumber) {
        this.carNumber = carNumber;
    }

    public double getAverageFee() {
        return averageFee;
    }

    public double getChildAverageFee() {
        return childAverageFee;
    }

    public double getCostFee() {
        return costFee;
    }

    public double getChildCostFee() {
        return childCostFee;
    }

    public double getHousekeeperFee() {
        return housekeeperFee;
    }

    public void setHousekeeperFee(double housekeeperFee) {
        this.housekeeperFee = housekeeperFee;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getIsPublisheOut() {
        return isPublisheOut;
    }

    public void setIsPublisheOut(int isPublisheOut) {
        this.isPublisheOut = isPublisheOut;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsHtml() {
        return isHtml;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Tags.TagBean> getTagList() {
        return tagList;
    }

    public List<ImageEntity> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageEntity> imageList) {
        this.imageList = imageList;
    }

    /**
     * An image stored on the server: its id and URL.
     */
    public static class ImageEntity implements Serializable {
        /**
         * Both fields have getters and setters, so an image can be built on the client as well as
         * read.
         */
        private String id;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
