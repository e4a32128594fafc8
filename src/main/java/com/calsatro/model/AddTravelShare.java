package com.calsatro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for creating or updating a travel share head. tagList starts empty and is
 * filled with tag ids in place; coverImage holds a local path until the upload replaces it with a URL.
 */
public class AddTravelShare {
    private String id;
    private String travelLineId;
    private String musicId;
    private String name;
    private String coverImage;
    private List<String> tagList = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setTravelLineId(String travelLineId) {
        this.travelLineId = travelLineId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
