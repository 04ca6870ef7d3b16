/*
 * Drives the category page of MainActivity against the test backend. showCategoryTab builds the
 * activity, taps the second bottom tab, finds the CartoonCategoryFragment among the attached
 * fragments and waits until its grid has rows. Each test then taps tabs or the footer and waits on
 * the shown text, the row count or presenter.H() before asserting.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.hardware.cartoon.fragment.CartoonCategoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Host;

public class CategoryTest extends AppTest {

    private CartoonCategoryFragment showCategoryTab() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        // The loop keeps the last CartoonCategoryFragment found.
        CartoonCategoryFragment category = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartoonCategoryFragment) {
                category = (CartoonCategoryFragment) fragment;
            }
        }
        final CartoonCategoryFragment page = category;
        // The fragment loads by itself once shown; rows appear after its first response.
        Host.waitFor(() -> page.adapter.getData().size() > 0);
        return page;
    }

    private static TextView tab(CartoonCategoryFragment page, int row, int index) {
        // row is the id of a tab row (tabs1 or tabs2) and index the tab's place in it.
        return (TextView) ((ViewGroup) page.findView(row)).getChildAt(index);
    }

    @Test
    public void firstShowLoadsTabsCountAndGridAndATabTapReloads() throws Exception {
        final CartoonCategoryFragment page = showCategoryTab();
        // Title, the four tabs of tabs1, the two of tabs2, then the total for the first tab.
        assertTrue(shown(page.getView()).startsWith("分类|热血|恋爱|搞笑|悬疑|最新|人气|共19部作品"));
        // The selected tab's text is #FF7800, any other #666666.
        assertEquals(Color.parseColor("#FF7800"), tab(page, R.id.tabs1, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), tab(page, R.id.tabs1, 1).getCurrentTextColor());
        // 18 books with an ad row after every 6th; books take one column, ads the row.
        assertEquals(21, page.adapter.getData().size());
        GridLayoutManager grid = (GridLayoutManager) ((RecyclerView) page.findView(R.id.recycler_view)).getLayoutManager();
        // Books sit at 0 to 5, 7 to 12 and 14 to 19, ads at 6, 13 and 20.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(6));
        // The ad rows take types 3 and 2 in turn: the express ad, then the plain ad row.
        assertNotNull(grid.findViewByPosition(6).findViewById(R.id.express_ad));
        assertEquals("广告", shown(grid.findViewByPosition(13)));
        // 19 works with 18 on page one leaves one more, so a next-page footer is shown.
        assertEquals(1, page.adapter.getFooterLayoutCount());

        tab(page, R.id.tabs1, 1).performClick();
        Host.waitFor(() -> shown(page.getView()).contains("共5部作品"));
        assertEquals(Color.parseColor("#FF7800"), tab(page, R.id.tabs1, 1).getCurrentTextColor());
        // 5 works fit on one page, so the footer is removed.
        assertEquals(0, page.adapter.getFooterLayoutCount());

        // 最新 puts the newest first, 人气 the most popular.
        assertEquals("午后咖啡馆", page.adapter.getData().get(0).getTitle());
        // Switching from 最新 to 人气 reorders the same tab's list; the wait ends when presenter.H()
        // turns false.
        tab(page, R.id.tabs2, 1).performClick();
        Host.waitFor(() -> !page.presenter.H());
        assertEquals("剑与远方", page.adapter.getData().get(0).getTitle());

        tab(page, R.id.tabs1, 3).performClick();
        // A tab with no works shows the empty text 暂无作品.
        Host.waitFor(() -> shown(page.getView()).contains("暂无作品"));
    }

    @Test
    public void footerAsksTheNextPageAndAFailureStepsBack() throws Exception {
        final CartoonCategoryFragment page = showCategoryTab();
        TextView more = (TextView) page.getView().findViewById(R.id.tv_more);
        // The footer's own label is the next-page text.
        assertEquals("下一页", more.getText().toString());

        more.performClick();
        // Page two holds the one work left of 19 and replaces page one instead of being appended,
        // so the grid drops to 1 row with no ad.
        Host.waitFor(() -> page.adapter.getData().size() == 1);
        assertEquals(2, page.page);

        // With the backend down the next request fails.
        backend.stop();
        more.performClick();
        Host.waitFor(() -> !page.presenter.H());
        // After the failure page is still 2 and the grid keeps its single book.
        assertEquals(2, page.page);
        assertEquals(1, page.adapter.getData().size());
    }
}
