package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.net.hardware.cartoon.adapter.CartoonMoreAdapter;
import com.net.hardware.model.AppLinerLayoutManager;

/**
 * A section of books one under another, each with its intro and category tags.
 */
public class CartoonsVertical extends BooksView {
    public CartoonsVertical(Context context, AttributeSet attrs) {
        super(context, attrs, new AppLinerLayoutManager(context, RecyclerView.VERTICAL, false), new CartoonMoreAdapter(null));
    }
}
