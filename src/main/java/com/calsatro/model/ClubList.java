/*
 * Holds a city's club data as one ClubDataBean: its own fields describe the user's club, and
 * clubList holds the club rows. Each ClubItemBean row repeats the five text fields and adds
 * isFocus. The rows, not the outer bean, have a Parcelable wrapper in
 * ClubList$ClubDataBean$ClubItemBean$$Parcelable.
 */
package com.calsatro.model;

import java.util.List;

/**
 * Clubs of a city. list holds the user's own club (empty id when none) and the club rows.
 */
public class ClubList {
    private ClubDataBean list;

    public ClubDataBean getList() {
        return list;
    }

    /**
     * Its fields are private with getters only, unlike ClubItemBean, whose package-private fields
     * the Parcelable sets directly.
     */
    public static class ClubDataBean {
        private String id;
        private String name;
        private String coverImage;
        private String signText;
        private String city;
        /**
         * getClubList returns this field itself; a row holds no link back to this bean.
         */
        private List<ClubItemBean> clubList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getSignText() {
            return signText;
        }

        public String getCity() {
            return city;
        }

        public List<ClubItemBean> getClubList() {
            return clubList;
        }

        /**
         * One club row; isFocus 0 means not followed. Fields are package-private for
         * ClubList$ClubDataBean$ClubItemBean$$Parcelable.
         */
        public static class ClubItemBean {
            String id;
            String name;
            String coverImage;
            String signText;
            String city;
            /**
             * Parcelled as an int; any value is kept, and only 0 has a meaning stated in this
             * class.
             */
            int isFocus;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getSignText() {
                return signText;
            }

            public String getCity() {
                return city;
            }

            public int getIsFocus() {
                return isFocus;
            }
        }
    }
}
