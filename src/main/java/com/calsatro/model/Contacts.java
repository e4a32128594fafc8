package com.calsatro.model;

import java.io.Serializable;

/**
 * One traveller. sex 1 male / 0 female; isChild 0 adult, 1 and 2 the child groups; cardType 0 is
 * an ID card; relationShipType 0 is the user. update tells the list to replace a row rather than append;
 * select is the pick state on the traveller list.
 */
public class Contacts implements Serializable {
    private String id;
    private String name;
    private String cardNumber;
    private String phone;
    private String email;
    private String birthday;
    private int sex;
    private int isChild;
    private int cardType;
    private int relationShipType;
    private boolean update;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getRelationShipType() {
        return relationShipType;
    }

    public void setRelationShipType(int relationShipType) {
        this.relationShipType = relationShipType;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Two contacts are the same traveller when their ids match, so an edited copy that came back
     * through an Intent finds its row in a list.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Contacts && id != null && id.equals(((Contacts) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
