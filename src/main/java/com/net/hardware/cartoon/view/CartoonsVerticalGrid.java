/*
 * Fills BooksView with a vertical three-column grid whose cells are bound by CartoonClassAdapter,
 * starting with no data.
 */
package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import com.net.hardware.cartoon.adapter.CartoonClassAdapter;
import com.net.hardware.model.AppGridLayoutManager;

/**
 * A section of books in a grid of three columns.
 */
public class CartoonsVerticalGrid extends BooksView {
    public CartoonsVerticalGrid(Context context, AttributeSet attrs) {
        // Three spans per row: with 7 books the grid shows rows of 3, 3 and 1.
        super(context, attrs, new AppGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false), new CartoonClassAdapter(null));
    }
}
