/*
 * Groups the data for an index page header: a list of CartoonItem banners, a message string, and a
 * list of ClassTab entries stored under the field name type.
 */
package com.net.hardware.cartoon.bean;

import java.util.List;

public class IndexHeader {

    public List<CartoonItem> banners;
    public String message;
    public List<ClassTab> type;

    public List<CartoonItem> getBanners() {
        return banners;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassTab> getType() {
        return type;
    }

    public void setBanners(List<CartoonItem> banners) {
        this.banners = banners;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(List<ClassTab> type) {
        this.type = type;
    }

}
