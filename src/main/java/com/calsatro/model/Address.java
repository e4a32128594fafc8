/*
 * Holds the saved address list from one response. Each ListEntity is editable through its setters
 * and can pass between screens either as a Serializable or, wrapped in
 * Address$ListEntity$$Parcelable, as a Parcelable.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved addresses.
 */
public class Address {
    /**
     * getList returns this field itself, not a copy, so changes to the returned list change this
     * object.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One address. address is the region text and addressDetail the street part; isDefault 1 marks
     * the default one. Fields are package-private for Address$ListEntity$$Parcelable.
     */
    public static class ListEntity implements Serializable {
        /**
         * id has no setter; within this package only Address$ListEntity$$Parcelable.read assigns
         * it, directly.
         */
        String id;
        String name;
        String phone;
        String address;
        String addressDetail;
        /**
         * The Parcelable moves this field with writeInt and readInt, so changing its type means
         * changing both places.
         */
        int isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        /**
         * Any int is stored as given; nothing here limits it to 0 or 1.
         */
        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
