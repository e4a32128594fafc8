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

    public static class ListEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
