/*
 * Robolectric tests of the follow tab, run against the local backend. Each test launches
 * MainActivity, taps the third tab-bar child and waits until the follow fragment has finished
 * loading, then checks the followed list and the recommendations. The second test writes a
 * temporary copy of the data file with an empty followed array and restarts the backend on that
 * copy to reach the empty state.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.net.hardware.cartoon.fragment.CartoonFollowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.Backend;
import backend.Host;

public class FollowTest extends AppTest {

    private CartoonFollowFragment showFollowTab() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartoonFollowFragment) {
                final CartoonFollowFragment page = (CartoonFollowFragment) fragment;
                // Returns only once the recommendation adapter holds exactly six items. A data
                // file that yields another count keeps this wait from ending.
                Host.waitFor(() -> !page.mPresenter.H() && page.recommendsView != null && page.recommendsView.adapter.getData().size() == 6);
                return page;
            }
        }
        // Reached only when no fragment of the follow type is attached after the tap, so the
        // failure names the missing tab instead of surfacing as a null later.
        throw new AssertionError("no follow tab");
    }

    @Test
    public void followedBooksAndRecommendationsAreShown() throws Exception {
        CartoonFollowFragment page = showFollowTab();
        assertEquals(4, page.followAdapter.getData().size());
        String shown = shown(page.getView());
        assertTrue(shown, shown.contains("剑与远方|灵域战记|风暴之子|不灭战神|为你推荐|龙脉觉醒|热血 恋爱|烈焰拳王"));
        RecyclerView grid = (RecyclerView) page.findView(R.id.recycler_view);
        ImageView status = (ImageView) grid.getChildAt(0).findViewById(R.id.item_book_status);
        assertEquals(R.drawable.status_gblng_gugt_lul_mfd_ymjm_rork_noimal, shadowOf(status.getDrawable()).getCreatedFromResId());

        // Tapping the second followed grid item must start an activity for book id 5.
        grid.getChildAt(1).performClick();
        assertEquals("5", nextStarted().getStringExtra("id"));
    }

    @Test
    public void nothingFollowedShowsTheEmptyStateAndStillRecommends() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        String json = new String(Files.readAllBytes(Paths.get(Backend.DATA)), StandardCharsets.UTF_8);
        // The pattern stops at the first closing bracket, so it empties a flat id array such as
        // "followed": ["1","2"] into "followed": []. The backend then answers /follow with code -2
        // and the message "还没有关注的作品", which the page shows.
        Files.write(data, json.replaceFirst("\"followed\": \\[[^\\]]*\\]", "\"followed\": []").getBytes(StandardCharsets.UTF_8));
        backend.stop();
        // Backend reads this property only in its constructor, so it is set after the old server
        // stops and before startBackend runs.
        System.setProperty("backend.data", data.toString());
        try {
            startBackend();
            CartoonFollowFragment page = showFollowTab();
            assertEquals(0, page.followAdapter.getData().size());
            assertTrue(shown(page.getView()).contains("还没有关注的作品|为你推荐|龙脉觉醒"));
        } finally {
            // Cleared so that later tests read the default data file again.
            System.clearProperty("backend.data");
        }
    }
}
