package com.calsatro.model;

public class LinePublish {
    public static class ImageEntity {}
}
