/*
 * Groups the four lists the home page shows under its banner. The class has no setters, and each
 * getter returns its stored list itself, so a caller's changes to a list show in this object.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sections of the home page below the banner.
 */
public class HomePageData {
    /**
     * The club line section reuses the list item type of LineEntity instead of a type of its own.
     */
    private List<LineEntity.ListEntity> clubLine;
    private List<HotThemeEntity> hotTheme;
    private List<IjiaEntity> ijia;
    private List<HotCityEntity> hotCity;

    public List<LineEntity.ListEntity> getClubLine() {
        return clubLine;
    }

    public List<HotThemeEntity> getHotTheme() {
        return hotTheme;
    }

    public List<IjiaEntity> getIjia() {
        return ijia;
    }

    public List<HotCityEntity> getHotCity() {
        return hotCity;
    }

    /**
     * The only section item type here that is Serializable, and the only one with setters, which
     * exist for id and cityCode alone; HotThemeEntity and IjiaEntity have neither.
     */
    public static class HotCityEntity implements Serializable {
        private String id;
        private String cityCode;
        private String name;
        private String coverImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }

    public static class HotThemeEntity {
        private String id;
        private String title;
        private String coverImage;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }

    public static class IjiaEntity {
        private String id;
        private String name;
        private String coverImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }
}
