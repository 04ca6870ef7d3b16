package com.net.hardware.cartoon.bean;

/**
 * A book's category tag; color is a #RRGGBB string and may be empty.
 */
public class Category {
    public String title;
    public String color;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
