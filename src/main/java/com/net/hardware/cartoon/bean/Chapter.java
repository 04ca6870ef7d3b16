/*
 * Holds one chapter's data as public string fields with getters and setters, so even order, time
 * and flags are kept as text. Two getters replace an empty value with a default and write that
 * default back into the field.
 */
package com.net.hardware.cartoon.bean;

import android.text.TextUtils;

public class Chapter {
    public String id;
    public String book_id;
    public String chapter_name;
    public String addtime;
    public String chaptercover;
    public String chapterorder;
    public String is_read;
    /**
     * Starts at "0", so a new Chapter reads as "0" until a setter or deserializer stores something
     * else; only null or empty makes getFree fall back to "1".
     */
    public String free = "0";

    public String getAddtime() {
        return addtime;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getChaptercover() {
        return chaptercover;
    }

    public String getChapterorder() {
        return chapterorder;
    }

    /**
     * A null or empty free becomes "1" and is stored, so every later read also returns "1".
     */
    public String getFree() {
        if (TextUtils.isEmpty(free)) {
            free = "1";
        }
        return free;
    }

    public String getId() {
        return id;
    }

    public String getIs_read() {
        // Null or empty becomes "0" and is written back; any other stored value is returned
        // unchanged.
        if (TextUtils.isEmpty(is_read)) {
            is_read = "0";
        }
        return is_read;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChaptercover(String chaptercover) {
        this.chaptercover = chaptercover;
    }

    public void setChapterorder(String chapterorder) {
        this.chapterorder = chapterorder;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

}
