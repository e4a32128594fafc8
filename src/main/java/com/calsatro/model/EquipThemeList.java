/*
 * Holds the list of equipment themes.
 */
package com.calsatro.model;

import java.util.List;

/**
 * All equipment themes.
 */
public class EquipThemeList {
    private List<EquipTheme> list;

    /**
     * Returns this list itself, not a copy.
     */
    public List<EquipTheme> getList() {
        return list;
    }
}
