package com.net.hardware.mob.bean;

/**
 * An ad place's config: source, type, code, and is_click "1" when the ad counts a click.
 */
public class PostConfig {
    public String ad_source;
    public String ad_type;
    public String ad_code;
    public String is_click;

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getIs_click() {
        return is_click;
    }
}
