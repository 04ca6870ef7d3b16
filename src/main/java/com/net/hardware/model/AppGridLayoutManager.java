/*
 * Passes span count, orientation and reverse flag unchanged to GridLayoutManager; the book grids
 * build it with 3 vertical spans.
 */
package com.net.hardware.model;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The app's grid layout manager.
 */
public class AppGridLayoutManager extends GridLayoutManager {
    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
