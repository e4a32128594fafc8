package com.calsatro.model;

import java.util.ArrayList;

/**
 * Request body of a feedback message; imageUrl holds the uploaded images, null when there are none.
 */
public class FeedBack {
    private String content;
    private ArrayList<LinePublish.ImageEntity> imageUrl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(ArrayList<LinePublish.ImageEntity> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
