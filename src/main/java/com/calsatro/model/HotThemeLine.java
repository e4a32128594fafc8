package com.calsatro.model;

import java.util.List;

/**
 * One page of lines of a hot theme.
 */
public class HotThemeLine {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One line; id is the travel line id. Fields are package-private for HotThemeLine$ListEntity$$Parcelable.
     */
    public static class ListEntity {
        String id;
        String title;
        String coverImage;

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
}
