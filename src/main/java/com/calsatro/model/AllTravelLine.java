/*
 * Groups three lists of line entries, all of the shared LineEntity.ListEntity type: theme, club
 * and expert. The fields are public and also have getter and setter pairs, which return or store
 * the list reference as is and never copy it.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

public class AllTravelLine implements Serializable{
    public List<LineEntity.ListEntity> travelLineTheme;
    public List<LineEntity.ListEntity> clubLine;
    public List<LineEntity.ListEntity> expertLine;

    public List<LineEntity.ListEntity> getTravelLineTheme() {
        return travelLineTheme;
    }

    public void setTravelLineTheme(List<LineEntity.ListEntity> travelLineTheme) {
        this.travelLineTheme = travelLineTheme;
    }

    public List<LineEntity.ListEntity> getClubLine() {
        return clubLine;
    }

    public void setClubLine(List<LineEntity.ListEntity> clubLine) {
        this.clubLine = clubLine;
    }

    public List<LineEntity.ListEntity> getExpertLine() {
        return expertLine;
    }

    public void setExpertLine(List<LineEntity.ListEntity> expertLine) {
        this.expertLine = expertLine;
    }
}
