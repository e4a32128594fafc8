package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of tags (of travel lines or travel notes).
 */
public class Tags {
    private ArrayList<TagBean> list;

    public ArrayList<TagBean> getList() {
        return list;
    }

    /**
     * A tag. Fields are not private: TagBean$$Parcelable reads and writes them directly.
     */
    public static class TagBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
