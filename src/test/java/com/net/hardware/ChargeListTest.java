/*
 * Checks the paged list opened by a jump link: page one appears, scrolling to its last row appends
 * the next page, an answer of -2 ends paging, and a failed page is asked again later.
 * openFirstPage passes the link to ug.l and builds the activity it started; scrollTo moves the
 * list and waits until presenter.H() is false.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import androidx.ug;

import com.net.hardware.cartoon.activity.ChargeListBaseActivity;
import com.net.hardware.cartoon.activity.DetailsBaseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Host;

/** A phone-sized screen: page 1 does not fit, so its end is reached by scrolling. */
@Config(qualifiers = "w360dp-h640dp")
public class ChargeListTest extends AppTest {

    private ChargeListBaseActivity openFirstPage() throws InterruptedException {
        // The title in the link is checked on the ToolBar in the first test.
        ug.l("hardware://jump?type=102&title=付费精选");
        // nextStarted takes the intent the link started and the activity is built from it.
        final ChargeListBaseActivity list = open(ChargeListBaseActivity.class, nextStarted());
        // 6 books and an express-ad row
        Host.waitFor(() -> list.adapter.getData().size() == 7);
        return list;
    }

    private static void scrollTo(ChargeListBaseActivity list, int position) throws InterruptedException {
        ((RecyclerView) list.findViewById(R.id.cat_recycler_view)).scrollToPosition(position);
        // Reaching the last row is what asks for the next page; the wait lets that request finish.
        Host.waitFor(() -> !list.presenter.H());
    }

    @Test
    public void opensPageOneAndScrollingToTheEndAppendsPageTwo() throws Exception {
        final ChargeListBaseActivity list = openFirstPage();
        assertTrue(shown(list.findViewById(R.id.title_view)).contains("付费精选"));

        scrollTo(list, 6);
        // Page two adds one row, 7 becoming 8, and pageIndex moves to 2.
        Host.waitFor(() -> list.adapter.getData().size() == 8 && !list.presenter.H());
        assertEquals(2, list.pageIndex);
        // page 3 answers -2: load-more ends, and nothing more is asked
        scrollTo(list, 7);
        scrollTo(list, 0);
        // Scrolling away and back reaches the end again, yet after -2 nothing is asked: pageIndex
        // stays 3 and rows stay 8.
        scrollTo(list, 7);
        assertEquals(3, list.pageIndex);
        assertEquals(8, list.adapter.getData().size());

        scrollTo(list, 0);
        ((RecyclerView) list.findViewById(R.id.cat_recycler_view)).getChildAt(0).performClick();
        // Tapping the first book row starts DetailsBaseActivity.
        assertEquals(DetailsBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((android.view.ViewGroup) list.findViewById(R.id.title_view)).getChildAt(0).performClick();
        // The ToolBar's first child is its back label, which finishes the activity.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFailedPageRollsBackAndIsAskedAgain() throws Exception {
        final ChargeListBaseActivity list = openFirstPage();
        backend.stop();
        scrollTo(list, 6);
        // A failed page two leaves pageIndex at 1 and the 7 rows as they were.
        assertEquals(1, list.pageIndex);
        assertEquals(7, list.adapter.getData().size());

        startBackend();
        scrollTo(list, 0);
        // Scrolling away and back asks page two again, which now succeeds and adds its row.
        scrollTo(list, 6);
        Host.waitFor(() -> list.adapter.getData().size() == 8);
    }
}
