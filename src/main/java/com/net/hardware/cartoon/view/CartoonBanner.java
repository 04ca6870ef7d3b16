/*
 * Shows a list of CartoonItem covers as ViewPager pages. Each setNewData call installs a fresh
 * PagerAdapter over that list. Each page is an ImageView built on demand, given the item's cover
 * through ci.a().r and a click listener that hands the item to BooksView.openBook.
 */
package com.net.hardware.cartoon.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.ci;

import com.net.hardware.cartoon.bean.CartoonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Book covers, one page each; a tapped cover opens its book.
 */
public class CartoonBanner extends ViewPager {

    public CartoonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewData(List<CartoonItem> banners) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        final List<CartoonItem> items = banners == null ? new ArrayList<CartoonItem>() : banners;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the ImageView itself, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Final so the click listener below keeps this page's item, not a later
                // position's.
                final CartoonItem item = items.get(position);
                ImageView cover = new ImageView(container.getContext());
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cover.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BooksView.openBook(item);
                    }
                });
                // The view is added to the pager before its cover is requested, then returned as
                // the page key.
                container.addView(cover);
                ci.a().r(cover, item.getCover());
                return cover;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view when the pager drops it, undoing the addView of
                // instantiateItem.
                container.removeView((View) object);
            }
        });
    }
}
