/*
 * Groups search hits into four lists: hotels, view spots, items and restaurants. All four share
 * the ViewSpotItem.ListEntity element type, so entries of any category have the same shape.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable {
    /**
     * All four lists start empty, so a category with no hits returns an empty list rather than
     * null unless a setter is given null.
     */
    private ArrayList<ViewSpotItem.ListEntity> hotelList = new ArrayList<>();
    private ArrayList<ViewSpotItem.ListEntity> viewspotList = new ArrayList<>();
    private ArrayList<ViewSpotItem.ListEntity> itemList = new ArrayList<>();
    private ArrayList<ViewSpotItem.ListEntity> restaurantList = new ArrayList<>();

    /**
     * Getters hand out the stored list itself and setters keep the caller's list, so edits made
     * through either side show on the other.
     */
    public ArrayList<ViewSpotItem.ListEntity> getHotelList() {
        return hotelList;
    }

    public void setHotelList(ArrayList<ViewSpotItem.ListEntity> hotelList) {
        this.hotelList = hotelList;
    }

    public ArrayList<ViewSpotItem.ListEntity> getViewspotList() {
        return viewspotList;
    }

    public void setViewspotList(ArrayList<ViewSpotItem.ListEntity> viewspotList) {
        this.viewspotList = viewspotList;
    }

    public ArrayList<ViewSpotItem.ListEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ViewSpotItem.ListEntity> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<ViewSpotItem.ListEntity> getRestaurantList() {
        return restaurantList;
    }

    public void setRestaurantList(ArrayList<ViewSpotItem.ListEntity> restaurantList) {
        this.restaurantList = restaurantList;
    }

}
