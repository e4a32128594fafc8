/*
 * Wraps a list of iJia road lines. Each line carries its name, picture, time needed, introduction
 * and the view spots along it.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The iJia road lines, each with its view spots.
 */
public class IJiaData {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Serializable, so one line with its spots can be passed as a whole. Java serialization also
     * walks a non-empty spot list, which is why IJiaViewSpotEntity must stay Serializable too, or
     * writing a line throws NotSerializableException.
     */
    public static class ListEntity implements Serializable {
        private String id;
        private String name;
        private String image;
        private String needTime;
        private String introduce;
        /**
         * Read through getIJiaViewSpot, which returns the stored list itself and not a copy.
         */
        private List<IJiaViewSpotEntity> iJiaViewSpot;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNeedTime() {
            return needTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<IJiaViewSpotEntity> getIJiaViewSpot() {
            return iJiaViewSpot;
        }

        /**
         * One view spot; guid is its number along the line.
         */
        public static class IJiaViewSpotEntity implements Serializable {
            private String id;
            private String guid;
            private String name;
            private String image;
            private String introduce;

            public String getId() {
                return id;
            }

            public String getGuid() {
                return guid;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduce() {
                return introduce;
            }
        }
    }
}
