/*
 * Sets up the launcher's three pages in a ViewPager and links them to the children of the tab bar
 * by index. A tab click moves the pager to that index. A page change marks only the matching tab
 * as selected. The first tab is marked at start by hand.
 */
package com.net.hardware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.net.hardware.cartoon.fragment.CartoonCategoryFragment;
import com.net.hardware.cartoon.fragment.CartoonFollowFragment;
import com.net.hardware.cartoon.fragment.NewCartoonFragment;

/**
 * The launcher: the home, category and follow tabs in a ViewPager over a row of three tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Array order sets the page order, and page i pairs with child i of tab_bar. Reordering
        // one without the other mismatches tabs and pages.
        final Fragment[] pages = {new NewCartoonFragment(0, "首页"), new CartoonCategoryFragment(), new CartoonFollowFragment(1, "关注")};
        final ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        final ViewGroup tabs = (ViewGroup) findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A final copy of i, so each click listener keeps its own index.
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears every other tab, so only the tab of the current page stays selected.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
            }
        });
        // Nothing calls onPageSelected for the first page at start, so its tab is marked here.
        tabs.getChildAt(0).setSelected(true);
    }
}
