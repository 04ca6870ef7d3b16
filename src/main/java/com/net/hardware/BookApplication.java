package com.net.hardware;

import android.app.Application;

/**
 * The application; getInstance gives it to code that has no context at hand.
 */
public class BookApplication extends Application {
    private static BookApplication instance;

    public static BookApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
