package com.net.hardware.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A book of a list, or an ad row in its place. item_type 1 is a book (the default), 2 an ad, 3 an
 * express ad, 0 and any other value the unknown placeholder (0).
 */
public class CartoonItem implements MultiItemEntity {
    public int item_type = 1;
    public String id;
    public String title;
    public String intro;
    public String cover;
    public String jump_url;
    public List<Category> category;

    @Override
    public int getItemType() {
        return item_type >= 0 && item_type <= 3 ? item_type : 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public String getJump_url() {
        return jump_url;
    }

    public List<Category> getCategory() {
        return category;
    }
}
