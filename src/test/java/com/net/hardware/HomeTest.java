/*
 * Robolectric tests of MainActivity's home list, fed by the local backend. A helper waits for the
 * full list, and the tests then read the rendered text, tap rows and check the Intent each tap
 * starts. The last test stops the backend first, waits for the error row, restarts the backend and
 * taps that row to reload.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.hardware.cartoon.activity.ChargeListBaseActivity;
import com.net.hardware.cartoon.activity.DetailsBaseActivity;
import com.net.hardware.cartoon.view.BooksView;
import com.net.hardware.cartoon.view.CartoonBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Host;

public class HomeTest extends AppTest {

    private RecyclerView home(MainActivity activity) throws InterruptedException {
        final RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Both counts are needed. The adapter count shows that the data arrived, and the child
        // count shows that all nine rows are laid out, so getChildAt(0..8) in the tests is valid.
        Host.waitFor(() -> home.getAdapter().getItemCount() == 9 && home.getChildCount() == 9);
        return home;
    }

    @Test
    public void launcherShowsEverySectionAndABookTapOpensItsDetails() throws Exception {
        RecyclerView home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        String shown = shown(home);
        // The expected texts cover every section in order, including two ad rows and the
        // placeholder for an unsupported row type.
        for (String text : new String[]{"热门连载|机甲纪元", "广告 (stub / express / index_feed)", "新作推荐|风暴之子|热血",
                "人气完结|极限突破|《极限突破》", "广告", "编辑力荐|钢铁之心|暗影行者", "付费精选 〉", "暂不支持的内容"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertTrue(home.getChildAt(0) instanceof CartoonBanner);

        // Child 1 is the first book section. Its first book is id 4, whose cover URL is the host
        // followed by cover/4.png, the same form Backend.item builds.
        BooksView hot = (BooksView) home.getChildAt(1);
        hot.recyclerView.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsBaseActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("id"));
        assertEquals(androidx.bi.D().s().getHost() + "cover/4.png", details.getStringExtra("cover"));
    }

    @Test
    public void bannerJumpUrlAndChargedRowOpenWhatTheyName() throws Exception {
        RecyclerView home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        CartoonBanner banner = (CartoonBanner) home.getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals("1", nextStarted().getStringExtra("id"));

        // The third book of 人气完结 has a jump_url to the charged list with a title.
        BooksView finished = (BooksView) home.getChildAt(4);
        // Index 2 is the third book of that section.
        finished.recyclerView.getChildAt(2).performClick();
        Intent jump = nextStarted();
        assertEquals(ChargeListBaseActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("付费精选", jump.getStringExtra("title"));

        // The eighth home row is expected to open the charged list without a book id.
        home.getChildAt(7).performClick();
        assertEquals(ChargeListBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backendDownShowsTheErrorAndATapRetries() throws Exception {
        backend.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The error text appears only after the failed load, so the test waits for it rather than
        // asserting straight away.
        Host.waitFor(() -> shown(home).contains("网络异常，请稍后重试"));

        startBackend();
        // The retry target is the first child of the error row's first child. Tapping it after
        // startBackend must reload the list, which home(activity) then waits for.
        View loadingView = ((android.view.ViewGroup) home.getChildAt(0)).getChildAt(0);
        loadingView.performClick();
        home(activity);
    }
}
