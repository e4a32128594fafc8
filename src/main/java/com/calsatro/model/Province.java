package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities, as the city picker lists them.
 */
public class Province {
    private String name;
    // How many of its cities are picked (client only).
    private int selectCount;
    private List<CityEntity> city = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    /**
     * A city. A null cityCode stands for the whole country. destination marks the city a design
     * day heads for (client only).
     */
    public static class CityEntity implements Serializable {
        private String id;
        private String cityId;
        private String name;
        private String cityCode;
        private String pinyin;
        private String imageUrl;
        private boolean destination;
        // Picked in the city picker (client only).
        private boolean select;

        public String getId() {
            return id;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isDestination() {
            return destination;
        }

        public void setDestination(boolean destination) {
            this.destination = destination;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
