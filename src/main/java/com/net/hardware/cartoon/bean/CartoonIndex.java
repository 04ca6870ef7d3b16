package com.net.hardware.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section of the home index. item_type 1 to 8 picks the row of CartoonAdapter; any other value
 * is shown as the unknown placeholder (0).
 */
public class CartoonIndex implements MultiItemEntity {
    public int item_type;
    public String title;
    public List<CartoonItem> books;
    public List<CartoonItem> banners;

    @Override
    public int getItemType() {
        return item_type >= 1 && item_type <= 8 ? item_type : 0;
    }

    public String getTitle() {
        return title;
    }

    public List<CartoonItem> getBooks() {
        return books;
    }

    public List<CartoonItem> getBanners() {
        return banners;
    }
}
