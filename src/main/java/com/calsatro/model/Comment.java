package com.calsatro.model;

import java.util.List;

/**
 * One page of comments; total counts all comments, not only this page.
 */
public class Comment {
    private int total;
    private List<Viewspot.CommentEntity> list;

    public int getTotal() {
        return total;
    }

    public List<Viewspot.CommentEntity> getList() {
        return list;
    }
}
