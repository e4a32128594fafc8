/*
 * Holds one page of travel notes as the server sends it: a list of TravelShareBean entries, each
 * with its tags and a UserBean for its author. Every class here exposes only getters except
 * UserBean.setIsFocus, so the only value the client changes in place is an author's follow flag.
 */
package com.calsatro.model;

import java.util.List;

/**
 * A page of travel notes.
 */
public class ShareList {
    /**
     * Nothing here assigns this list, so it stays null unless it is filled from outside; callers
     * should not assume an empty list.
     */
    private List<TravelShareBean> list;

    public List<TravelShareBean> getList() {
        return list;
    }

    /**
     * One travel note in a list, with its author. Fields are not private: TravelShareBean$$Parcelable
     * reads and writes them directly.
     */
    public static class TravelShareBean {
        public String id;
        public String name;
        public String coverImage;
        public String publishTime;
        public int viewQty;
        public int starQty;
        /**
         * Uses Tags.TagBean, so each tag of a note carries only the two fields id and name.
         */
        public List<Tags.TagBean> tag;
        public UserBean user;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getViewQty() {
            return viewQty;
        }

        public int getStarQty() {
            return starQty;
        }

        public List<Tags.TagBean> getTag() {
            return tag;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The author; isFocus 1 means the user follows them.
         */
        public static class UserBean {
            public String id;
            public String nickName;
            public String avatarImage;
            public String signText;
            public int isFocus;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImage() {
                return avatarImage;
            }

            public String getSignText() {
                return signText;
            }

            public int getIsFocus() {
                return isFocus;
            }

            /**
             * Lets the list flip the follow state in place, for example from 0 to 1, without
             * reloading the page.
             */
            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }
        }
    }
}
