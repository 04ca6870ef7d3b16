/*
 * Lays out a section as a title line above a RecyclerView whose layout manager and adapter come
 * from the subclass constructor. setBooks fills both from one CartoonIndex, taking its title and
 * its books list. A tapped row is opened through openBook only when its view carries a CartoonItem
 * as tag. openBook is static, so CartoonBanner pages open a book by the same path as list rows.
 */
package com.net.hardware.cartoon.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.ei;
import androidx.ug;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.BookApplication;
import com.net.hardware.cartoon.activity.DetailsBaseActivity;
import com.net.hardware.cartoon.bean.CartoonIndex;
import com.net.hardware.cartoon.bean.CartoonItem;

/**
 * A titled section of books in the arrangement its subclass gives. A tapped book opens as the rows of
 * the lists do.
 */
public abstract class BooksView extends LinearLayout {
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final BaseQuickAdapter<CartoonItem, BaseViewHolder> adapter;

    public BooksView(Context context, AttributeSet attrs, RecyclerView.LayoutManager manager, BaseQuickAdapter<CartoonItem, BaseViewHolder> adapter) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#333333"));
        // The same value pads the left, top and right of the title; only the bottom gap below it
        // is smaller.
        int padding = ei.b().a(12.0F);
        titleView.setPadding(padding, padding, padding, ei.b().a(4.0F));
        addView(titleView);
        recyclerView = new RecyclerView(context);
        // Nested scrolling is off, so this list does not join a nested scroll with an enclosing
        // scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        this.adapter = adapter;
        // The listener is set before the adapter is attached, so the first rows shown already
        // respond to taps.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The book is read from the clicked view's tag rather than from the position, so a
                // row whose view has no CartoonItem tag does nothing.
                if (view.getTag() instanceof CartoonItem) {
                    openBook((CartoonItem) view.getTag());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Full width with wrapped height, so the section grows to hold all its rows instead of
        // scrolling inside itself.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBooks(CartoonIndex index) {
        titleView.setText(index.getTitle());
        // Title and rows always come from the same index, replacing whatever the section showed
        // before.
        adapter.setNewData(index.getBooks());
    }

    /** Follows the book's jump_url, else opens its details with id and cover. */
    public static void openBook(CartoonItem item) {
        // TextUtils.isEmpty covers both null and "", so either one falls through to the details
        // screen.
        if (!TextUtils.isEmpty(item.getJump_url())) {
            ug.l(item.getJump_url());
        } else {
            Context context = BookApplication.getInstance();
            Intent intent = new Intent(context, DetailsBaseActivity.class);
            // NEW_TASK is required because the context is the application, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", item.getId());
            intent.putExtra("cover", item.getCover());
            context.startActivity(intent);
        }
    }
}
