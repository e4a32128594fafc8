/*
 * Holds the detail of one sign-up behind getters only: who applied, when, how many adults and
 * children, the two status codes, and the travellers attached to the order.
 */
package com.calsatro.model;

import java.util.List;

/**
 * Detail of one sign-up (join order). joinStatus: -1 rejected, 0 waiting, 1 joined; orderStatus:
 * -1 rejected, 0 agreed, 1 paid. joinTime is in milliseconds.
 */
public class ApplyInfo {
    private String nickName;
    private String avatarImage;
    private String phone;
    private long joinTime;
    /**
     * adultNum and childNum are kept as separate counts; nothing in this class adds them up.
     */
    private int adultNum;
    private int childNum;
    private int joinStatus;
    private int orderStatus;
    /**
     * The travellers on this sign-up, as Contacts entries; getJoinOrderPerson returns the list
     * itself.
     */
    private List<Contacts> joinOrderPerson;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getPhone() {
        return phone;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public List<Contacts> getJoinOrderPerson() {
        return joinOrderPerson;
    }
}
