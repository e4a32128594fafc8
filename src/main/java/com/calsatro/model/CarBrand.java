package com.calsatro.model;

import java.util.List;

/**
 * All car brands. BrandAdapter reads the brand fields directly, so they are public.
 */
public class CarBrand {
    private List<ResultEntity> list;

    public List<ResultEntity> getList() {
        return list;
    }

    public static class ResultEntity {
        public String id;
        public String name;
        public String initial;
        public String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getInitial() {
            return initial;
        }
    }
}
