package com.net.hardware.cartoon.bean;

/**
 * A category tab: its title and icon URL.
 */
public class ClassTab {
    public String title;
    public String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
