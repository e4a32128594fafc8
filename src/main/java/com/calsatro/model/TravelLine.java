/*
 * Declares seven private fields for a line, with no constructor or accessors.
 */
package com.calsatro.model;

import java.util.List;

public class TravelLine {
    private String title;
    private String cover;
    private int starCount;
    private int viewCount;
    private String date;
    private String averagePrice;
    private List<String> tags;
}
