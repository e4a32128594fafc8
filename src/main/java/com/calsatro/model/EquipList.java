/*
 * Holds one page of equipment rows, each a plain EquipBean with its price, discount and sale
 * flags.
 */
package com.calsatro.model;

import java.util.List;

/**
 * One page of equipment of a theme or series.
 */
public class EquipList {
    /**
     * The getter returns this list itself, not a copy.
     */
    private List<EquipBean> list;

    public List<EquipBean> getList() {
        return list;
    }

    /**
     * One equipment row; the is* flags are 0 for off. Fields are package-private for
     * EquipList$EquipBean$$Parcelable.
     */
    public static class EquipBean {
        /**
         * EquipList$EquipBean$$Parcelable.read builds this class through its implicit no-argument
         * constructor, then sets these fields by name.
         */
        String id;
        String name;
        String coverImage;
        String equipIntroduce;
        /**
         * Here price and discountPrice are doubles, while EquipDetail keeps its prices as strings.
         */
        double price;
        double discountPrice;
        int isGroupBuying;
        int isCustomized;
        int isRetail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getEquipIntroduce() {
            return equipIntroduce;
        }

        public double getPrice() {
            return price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public int getIsGroupBuying() {
            return isGroupBuying;
        }

        public int getIsCustomized() {
            return isCustomized;
        }

        public int getIsRetail() {
            return isRetail;
        }
    }
}
