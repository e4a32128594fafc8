package com.calsatro.model;

import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

/**
 * A tag kept in the local data storage, found by its id.
 */
@ClassId("taginfo")
public class TagInfo {
    @ObjectId
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
