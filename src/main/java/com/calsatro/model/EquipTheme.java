/*
 * Holds one equipment theme's id, name and cover image, each readable through its getter.
 */
package com.calsatro.model;

import java.io.Serializable;

/**
 * One equipment theme.
 */
public class EquipTheme implements Serializable {
    private String id;
    private String name;
    private String coverImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
