package com.calsatro.model;

import java.util.List;

/**
 * The series of an equipment theme, each with its second-level series.
 */
public class EquipSeriesList {
    private List<SeriesBean> list;

    public List<SeriesBean> getList() {
        return list;
    }

    /**
     * Fields are package-private for EquipSeriesList$SeriesBean$$Parcelable.
     */
    public static class SeriesBean {
        String id;
        String name;
        List<SecondBean> second;

        public SeriesBean() {
        }

        /**
         * A series with only a name, such as the "all" tab put in front of the list.
         */
        public SeriesBean(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        public static class SecondBean {
            String id;
            String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
