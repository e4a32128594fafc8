package com.calsatro.model;

import java.util.List;

/**
 * The head of a travel note being edited: name, cover and tags.
 */
public class TravelShareHead {
    private String name;
    private String coverImage;
    private List<Tags.TagBean> tagList;

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<Tags.TagBean> getTagList() {
        return tagList;
    }
}
