package com.net.hardware.index.entity;

/**
 * The download target opened once more chapters are unlocked: an H5 page, else an APK path.
 */
public class DownloadConfig {
    public String package_name;
    public String apk_path;
    public String h5_url;
    public String apk_name;

    public String getPackage_name() {
        return package_name;
    }

    public String getApk_path() {
        return apk_path;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getApk_name() {
        return apk_name;
    }
}
