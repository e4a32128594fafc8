package com.calsatro.model;

import java.util.List;

/**
 * The background music a travel note can use.
 */
public class Music {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * A piece of music; select marks the one picked in the list (client only).
     */
    public static class ListEntity {
        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
