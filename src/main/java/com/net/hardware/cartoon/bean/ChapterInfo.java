/*
 * Carries one chapter's reading payload: the ordered list of ChapterImage entries, the current
 * chapter's id, and the id and title of the chapter after it. A separate PostConfig,
 * ad_item_config, sits beside the per-entry ad_config values held in the list.
 */
package com.net.hardware.cartoon.bean;

import com.net.hardware.mob.bean.PostConfig;

import java.util.List;

public class ChapterInfo {
    public List<ChapterImage> list;
    /**
     * Next-chapter id and title are plain strings; nothing here checks that a following chapter
     * exists.
     */
    public String next_chapter_id;
    public String next_chapter_title;
    public String now_chapter_id;

    public PostConfig ad_item_config;

    public PostConfig getAd_item_config() {
        return ad_item_config;
    }

    public List<ChapterImage> getList() {
        return list;
    }

    public String getNext_chapter_id() {
        return next_chapter_id;
    }

    public String getNext_chapter_title() {
        return next_chapter_title;
    }

    public String getNow_chapter_id() {
        return now_chapter_id;
    }

    public void setAd_item_config(PostConfig ad_item_config) {
        this.ad_item_config = ad_item_config;
    }

    public void setList(List<ChapterImage> list) {
        this.list = list;
    }

    public void setNext_chapter_id(String next_chapter_id) {
        this.next_chapter_id = next_chapter_id;
    }

    public void setNext_chapter_title(String next_chapter_title) {
        this.next_chapter_title = next_chapter_title;
    }

    public void setNow_chapter_id(String now_chapter_id) {
        this.now_chapter_id = now_chapter_id;
    }

}
