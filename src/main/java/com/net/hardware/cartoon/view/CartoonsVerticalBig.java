package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.net.hardware.cartoon.adapter.CartoonFollowAdapter;
import com.net.hardware.model.AppLinerLayoutManager;

/**
 * A section of books one under another, each a cover as wide as the screen.
 */
public class CartoonsVerticalBig extends BooksView {
    public CartoonsVerticalBig(Context context, AttributeSet attrs) {
        super(context, attrs, new AppLinerLayoutManager(context, RecyclerView.VERTICAL, false), new CartoonFollowAdapter(null));
    }
}
