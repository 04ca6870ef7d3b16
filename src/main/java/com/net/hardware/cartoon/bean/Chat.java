package com.net.hardware.cartoon.bean;

/**
 * A chat message: sender name, time, HTML content and avatar URL.
 */
public class Chat {
    public String name;
    public String time;
    public String content;
    public String avatar;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
