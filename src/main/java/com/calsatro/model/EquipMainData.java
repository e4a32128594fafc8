/*
 * Bundles the lists behind an equipment main view: slideshow entries, themes, and three lists of
 * EquipDetail. Each field is private and is reached only through a getter and setter pair. Those
 * accessors return or store the list reference as is, so no list is copied or checked for null.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

public class EquipMainData implements Serializable{
    private List<EquipSlideShow> equipSlideshow;
    private List<EquipTheme> equipTheme;
    /**
     * Shares EquipDetail as its element type with equipTimeLimit and equipNew. Because the field
     * name starts with get, its accessors are getGetHotGroupBuyingOrderStruct and
     * setGetHotGroupBuyingOrderStruct.
     */
    private List<EquipDetail> getHotGroupBuyingOrderStruct;
    private List<EquipDetail> equipTimeLimit;
    private List<EquipDetail> equipNew;

    public List<EquipSlideShow> getEquipSlideshow() {
        return equipSlideshow;
    }

    public void setEquipSlideshow(List<EquipSlideShow> equipSlideshow) {
        this.equipSlideshow = equipSlideshow;
    }

    public List<EquipTheme> getEquipTheme() {
        return equipTheme;
    }

    public void setEquipTheme(List<EquipTheme> equipTheme) {
        this.equipTheme = equipTheme;
    }

    public List<EquipDetail> getGetHotGroupBuyingOrderStruct() {
        return getHotGroupBuyingOrderStruct;
    }

    public void setGetHotGroupBuyingOrderStruct(List<EquipDetail> getHotGroupBuyingOrderStruct) {
        this.getHotGroupBuyingOrderStruct = getHotGroupBuyingOrderStruct;
    }

    public List<EquipDetail> getEquipTimeLimit() {
        return equipTimeLimit;
    }

    public void setEquipTimeLimit(List<EquipDetail> equipTimeLimit) {
        this.equipTimeLimit = equipTimeLimit;
    }

    public List<EquipDetail> getEquipNew() {
        return equipNew;
    }

    public void setEquipNew(List<EquipDetail> equipNew) {
        this.equipNew = equipNew;
    }


}
