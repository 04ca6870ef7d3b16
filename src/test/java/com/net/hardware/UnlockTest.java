/*
 * Robolectric tests of the unlock-all-chapters flow, run against the local backend. Book details
 * lead to the more-chapters screen, whose unlock control opens a dialog that counts watched
 * videos. Once the count is reached, the screen's unlockState becomes "1" and the download page
 * opens in WebActivity. A second test runs the same screen with unlock_mode set on a shared config
 * object, and a third covers a missing id, an unknown book and a backend that is down, then
 * retries through the dialog.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.bi;

import com.net.hardware.cartoon.activity.DetailsBaseActivity;
import com.net.hardware.cartoon.activity.MoreChapterBaseActivity;
import com.net.hardware.cartoon.dialog.DecAllChapterDialog;
import com.net.hardware.game.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Host;

public class UnlockTest extends AppTest {
    /**
     * The backend's /download path. WebActivity must load exactly this URL.
     */
    private static final String H5 = "http://127.0.0.1:18931/download";

    private static MoreChapterBaseActivity moreChapters(String id) {
        return open(MoreChapterBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreChapterBaseActivity.class)
                .putExtra("id", id).putExtra("title", "剑与远方"));
    }

    private static TextView dialogButton(MoreChapterBaseActivity screen) {
        screen.findViewById(R.id.book_unlock).performClick();
        // The unlock click shows the dialog, so the latest dialog is the one to read the button
        // from.
        return (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_unlock);
    }

    /**
     * Checks the whole download path: the Intent's target and title, the URL loaded in the web
     * view, the title bar text, and that the title bar's first child finishes the page.
     */
    private static void assertOpensTheDownloadPage(String title) {
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        WebActivity page = open(WebActivity.class, intent);
        assertEquals(H5, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(shown(page.findViewById(R.id.title_view)).contains(title));
        ((ViewGroup) page.findViewById(R.id.title_view)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void detailsThenMoreChaptersUnlockThroughTheDialogAndOpenTheDownload() throws Exception {
        final DetailsBaseActivity details = open(DetailsBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailsBaseActivity.class)
                .putExtra("id", "1").putExtra("cover", bi.D().s().getHost() + "cover/1.png"));
        // details.book is set only after the book request returns, so the screen's texts are read
        // after this wait.
        Host.waitFor(() -> details.book != null);
        String shown = shown(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星火少年|《星火少年》第1部") && shown.contains("解锁更多章节|第1话|第2话|第3话|付费"));
        RecyclerView chapters = (RecyclerView) details.findViewById(R.id.recycler_view);
        assertEquals(Color.parseColor("#CCCCCC"), ((TextView) chapters.getChildAt(0).findViewById(R.id.item_name)).getCurrentTextColor());

        details.findViewById(R.id.btn_more_chapters).performClick();
        Intent more = nextStarted();
        assertEquals("星火少年", more.getStringExtra("title"));
        MoreChapterBaseActivity screen = open(MoreChapterBaseActivity.class, more);
        assertEquals("观看视频解锁全部章节", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());

        final TextView button = dialogButton(screen);
        // The backend counts watches per book and reports them against config_num. The dialog goes
        // 0/2, then 1/2 after one tap, and the second tap reaches 2 ≥ 2, which sets unlockState to
        // "1".
        Host.waitFor(() -> button.getText().toString().equals("观看视频解锁（0/2）"));
        button.performClick();
        Host.waitFor(() -> button.getText().toString().equals("观看视频解锁（1/2）"));
        button.performClick();
        Host.waitFor(() -> "1".equals(screen.unlockState));
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertOpensTheDownloadPage("星火少年");
    }

    @Test
    public void withTheUnlockModeOnVideosAreReportedOnTheScreenAndTheDownloadAsksFirst() throws Exception {
        // This config object is shared by the whole app, so the finally block restores false for
        // later tests.
        bi.D().s().unlock_mode = true;
        try {
            final MoreChapterBaseActivity screen = moreChapters("2");
            View unlock = screen.findViewById(R.id.book_unlock);
            for (int watched = 0; watched < 2; watched++) {
                unlock.performClick();
                // Each tap first shows this toast. Advancing the main looper 1000 ms lets the
                // delayed step run before the test waits for the loading dialog to close.
                assertEquals("请稍等...", ShadowToast.getTextOfLatestToast());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                final DialogInterface loading = ShadowDialog.getLatestDialog();
                Host.waitFor(() -> !((android.app.Dialog) loading).isShowing());
            }
            assertEquals("1", screen.unlockState);
            assertEquals("成功", ShadowToast.getTextOfLatestToast());
            // In this mode, reaching the count starts no activity. The download opens only after
            // the next tap and a confirmation.
            assertNull(nextStarted());

            unlock.performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button of the question dialog leads to the download page, titled with
            // the title extra given to moreChapters.
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertOpensTheDownloadPage("剑与远方");
        } finally {
            bi.D().s().unlock_mode = false;
        }
    }

    @Test
    public void failuresShowTheBackendsErrorAndTheDialogRetries() throws Exception {
        // Without an id extra the screen closes at once and toasts ID为空.
        MoreChapterBaseActivity noId = open(MoreChapterBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreChapterBaseActivity.class));
        assertTrue(noId.isFinishing());
        assertEquals("ID为空", ShadowToast.getTextOfLatestToast());

        // Id 99 is not in the data, so the backend answers 404 with 作品不存在, and the details screen
        // shows that message.
        final DetailsBaseActivity unknown = open(DetailsBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailsBaseActivity.class).putExtra("id", "99"));
        Host.waitFor(() -> shown(unknown.getWindow().getDecorView()).contains("作品不存在"));

        backend.stop();
        MoreChapterBaseActivity screen = moreChapters("3");
        final TextView button = dialogButton(screen);
        // With the backend stopped, the dialog's status load fails and the button turns into a
        // retry control.
        Host.waitFor(() -> button.getText().toString().equals("加载失败，点击重试"));
        startBackend();
        button.performClick();
        // After restarting, the retry tap reloads the status, and no videos have been counted for
        // book 3.
        Host.waitFor(() -> button.getText().toString().equals("观看视频解锁（0/2）"));

        DecAllChapterDialog dialog = (DecAllChapterDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_close).performClick();
        // Closing the dialog leaves the book locked, so unlockState stays "0".
        assertFalse(dialog.isShowing());
        assertEquals("0", screen.unlockState);
    }
}
