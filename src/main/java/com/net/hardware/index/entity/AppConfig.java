package com.net.hardware.index.entity;

import com.net.hardware.mob.bean.PostConfig;

import java.util.List;

/**
 * The app's settings, read from the settings file in assets: the backend address, the category tabs,
 * the unlock mode (true: unlock by rewarded video on the screen itself; false: through the dialog),
 * the ad places and the download target.
 */
public class AppConfig {
    public String host;
    public List<String> index_category_config;
    public boolean unlock_mode;
    public PostConfig express_ad;
    public PostConfig video_ad;
    public DownloadConfig down_info;

    public String getHost() {
        return host;
    }

    public List<String> getIndex_category_config() {
        return index_category_config;
    }

    public boolean isUnlock_mode() {
        return unlock_mode;
    }

    public PostConfig getExpress_ad() {
        return express_ad;
    }

    public PostConfig getVideo_ad() {
        return video_ad;
    }

    public DownloadConfig getDown_info() {
        return down_info;
    }
}
