/*
 * Shows the recommendations of one type as a three-column grid and fetches them at most once
 * unless a request fails. load sets loaded before the request goes out, so isLoaded is already
 * true while it is pending. A success fills the title and books through setBooks; a failure clears
 * the flag, so a caller that checks isLoaded will call load again.
 */
package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import androidx.vh;

import com.net.hardware.base.HttpRequest;
import com.net.hardware.cartoon.adapter.CartoonClassAdapter;
import com.net.hardware.cartoon.bean.CartoonIndex;
import com.net.hardware.model.AppGridLayoutManager;

/**
 * The recommended books of a type, in a grid of three columns, loaded once.
 */
public class RecommendsView extends BooksView {
    private boolean loaded;

    public RecommendsView(Context context, AttributeSet attrs) {
        super(context, attrs, new AppGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false), new CartoonClassAdapter(null));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load(String type) {
        // Set before the request, so a check made while it is still pending does not start a
        // second one.
        loaded = true;
        // The type is appended to the query as given; for example type 2 asks "recommend?type=2".
        HttpRequest.get("recommend?type=" + type, CartoonIndex.class, new vh() {
            @Override
            public void b(Object data) {
                setBooks((CartoonIndex) data);
            }

            @Override
            public void a(int code, String message) {
                // Nothing shown; the next call asks again.
                loaded = false;
            }
        });
    }
}
