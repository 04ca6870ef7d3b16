/*
 * Plain holder: every field is a String with a getter of the same name that returns it unchanged.
 * There are no defaults, so a key missing from the settings file reads as null here and in each
 * getter.
 */
package com.net.hardware.index.entity;

/**
 * The app's texts, read from the settings file in assets. super_unlock_submit takes num and configNum,
 * text_total_cartoon the count, dwn_submit the APK name.
 */
public class TextConfig {
    /**
     * Strings are kept exactly as read; nothing here fills placeholders, so those in
     * super_unlock_submit, text_total_cartoon and dwn_submit are filled by whoever shows them.
     */
    public String dwn_int;
    public String dwn_now;
    public String dwn_open;
    public String dwn_install;
    public String dwn_ing;
    public String dwn_tips;
    public String dwn_submit;
    public String scheme;
    public String unlocker_more_chapter;
    /**
     * Shown by LoadingView.showLoading under its spinner.
     */
    public String requst_load;
    public String requst_wait;
    public String requst_error;
    public String requst_error2;
    public String super_unlock_title;
    public String super_unlock_submit;
    public String text_delock;
    public String super_deblocking_submit;
    public String vip_invalid;
    public String super_tips_title;
    public String super_tips_submit;
    public String class_title;
    public String text_next;
    public String text_total_cartoon;
    public String unlock_tips;

    public String getDwn_int() {
        return dwn_int;
    }

    public String getDwn_now() {
        return dwn_now;
    }

    public String getDwn_open() {
        return dwn_open;
    }

    public String getDwn_install() {
        return dwn_install;
    }

    public String getDwn_ing() {
        return dwn_ing;
    }

    public String getDwn_tips() {
        return dwn_tips;
    }

    public String getDwn_submit() {
        return dwn_submit;
    }

    public String getScheme() {
        return scheme;
    }

    public String getUnlocker_more_chapter() {
        return unlocker_more_chapter;
    }

    public String getRequst_load() {
        return requst_load;
    }

    public String getRequst_wait() {
        return requst_wait;
    }

    public String getRequst_error() {
        return requst_error;
    }

    public String getRequst_error2() {
        return requst_error2;
    }

    public String getSuper_unlock_title() {
        return super_unlock_title;
    }

    public String getSuper_unlock_submit() {
        return super_unlock_submit;
    }

    public String getText_delock() {
        return text_delock;
    }

    public String getSuper_deblocking_submit() {
        return super_deblocking_submit;
    }

    public String getVip_invalid() {
        return vip_invalid;
    }

    public String getSuper_tips_title() {
        return super_tips_title;
    }

    public String getSuper_tips_submit() {
        return super_tips_submit;
    }

    public String getClass_title() {
        return class_title;
    }

    public String getText_next() {
        return text_next;
    }

    public String getText_total_cartoon() {
        return text_total_cartoon;
    }

    public String getUnlock_tips() {
        return unlock_tips;
    }
}
