/*
 * Describes one entry in a chapter's image list: either a picture with its path and size, or an ad
 * slot carrying a PostConfig and a jump URL. It implements MultiItemEntity so a multi-type
 * BaseQuickAdapter list can choose a row layout from getItemType, whose result is derived from
 * item_category alone.
 */
package com.net.hardware.cartoon.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.hardware.mob.bean.PostConfig;

public class ChapterImage implements MultiItemEntity {

    /**
     * View-type codes that getItemType returns; the library's multi-item adapter uses them to
     * choose a row layout.
     */
    public static final int DATA_ITEM_UNKNOWN = 0;
    public static final int DATA_ITEM_IMAGE = 1;
    public static final int DATA_ITEM_AD = 2;

    /**
     * Width and height are kept as strings, so any caller needing numbers must parse them.
     */
    public String img_path;
    public String width;
    public String height;

    public PostConfig ad_config;
    public String item_category; // 1--广告, 空--图片
    public String jump_url;

    public int itemType;

    public PostConfig getAd_config() {
        return ad_config;
    }

    public String getHeight() {
        return height;
    }

    public String getImg_path() {
        return img_path;
    }
    
    /**
     * Examples: null or "" gives DATA_ITEM_IMAGE (1), "1" gives DATA_ITEM_AD (2), and "2" or " "
     * gives DATA_ITEM_UNKNOWN (0), because TextUtils.isEmpty treats a space as non-empty.
     */
    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(item_category)) {
            return DATA_ITEM_IMAGE;
        } else if ("1".equals(item_category)) {
            return DATA_ITEM_AD;
        } else {
            return DATA_ITEM_UNKNOWN;
        }
    }

    public String getItem_category() {
        return item_category;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getWidth() {
        return width;
    }

    public void setAd_config(PostConfig ad_config) {
        this.ad_config = ad_config;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItem_category(String item_category) {
        this.item_category = item_category;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
