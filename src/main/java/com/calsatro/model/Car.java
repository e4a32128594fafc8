/*
 * Pairs one car series name with its models. Each ListEntity holds a model's id, full name, logo
 * and a carSeriesId string, all behind getters only.
 */
package com.calsatro.model;

import java.util.ArrayList;

/**
 * One car series of a brand with its models.
 */
public class Car {
    private String name;
    /**
     * Declared as ArrayList, so getList hands back that concrete type, and the same object,
     * unchanged.
     */
    private ArrayList<ListEntity> list;

    public String getName() {
        return name;
    }

    public ArrayList<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String id;
        private String fullName;
        private String carSeriesId;
        private String logo;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getCarSeriesId() {
            return carSeriesId;
        }

        public String getLogo() {
            return logo;
        }
    }
}
