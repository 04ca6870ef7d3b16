package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import androidx.ei;

import com.net.hardware.cartoon.adapter.CartoonFollowAdapter;
import com.net.hardware.model.AppLinerLayoutManager;

/**
 * A section of books side by side in one scrolling row.
 */
public class CartoonsHorizontal extends BooksView {
    public CartoonsHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs, new AppLinerLayoutManager(context, RecyclerView.HORIZONTAL, false), new CartoonFollowAdapter(null));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // About three books and a part of the next one are seen at once.
                view.getLayoutParams().width = ei.b().f() * 3 / 10;
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
