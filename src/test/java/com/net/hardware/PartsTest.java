/*
 * Robolectric tests of single dialogs and list adapters that run without the backend. Each test
 * builds its beans in code, then either shows a dialog on a plain Activity or binds one adapter
 * row through bind. It then reads texts, colours and visibility off the views. Listener callbacks
 * are recorded in heard, and dialog listeners append their showing state to each entry so the
 * tests can check that a callback fires only after the dialog has closed.
 */
package com.net.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.ei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.cartoon.adapter.CartoonChaptersAdapter;
import com.net.hardware.cartoon.adapter.CartoonChatsAdapter;
import com.net.hardware.cartoon.adapter.CartoonImageAdapter;
import com.net.hardware.cartoon.adapter.CartoonMoreAdapter;
import com.net.hardware.cartoon.adapter.CartoonTabsAdapter;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.cartoon.bean.Category;
import com.net.hardware.cartoon.bean.Chapter;
import com.net.hardware.cartoon.bean.ChapterImage;
import com.net.hardware.cartoon.bean.Chat;
import com.net.hardware.cartoon.bean.ClassTab;
import com.net.hardware.cartoon.dialog.ChaptersDialog;
import com.net.hardware.cartoon.dialog.DecChapterTips;
import com.net.hardware.cartoon.dialog.SuperInvalidDialog;
import com.net.hardware.mob.bean.PostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Host;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and an empty
     * heard list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /**
     * The name and addtime are built from the id, so each chapter of a single-digit id has its own
     * name and time text.
     */
    private static Chapter chapter(String id, String read, String free) {
        Chapter chapter = new Chapter();
        chapter.id = id;
        chapter.chapter_name = "第" + id + "话";
        chapter.addtime = "2026-01-0" + id;
        chapter.is_read = read;
        chapter.free = free;
        return chapter;
    }

    private static List<Chapter> chapters() {
        // Chapter 1 is read and free ("1"), chapter 2 is read with an empty free flag, and chapter
        // 3 is unread with free "0", the only charged one.
        return Arrays.asList(chapter("1", "1", "1"), chapter("2", "1", ""), chapter("3", "0", "0"));
    }

    /**
     * Runs the adapter's create-and-bind path against a bare FrameLayout parent, so rows can be
     * checked without a RecyclerView. The view type comes from the position, so ad or unknown rows
     * get their own layouts.
     */
    private static <T> BaseViewHolder bind(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static int color(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getCurrentTextColor();
    }

    private static String text(BaseViewHolder holder, int id) {
        return textsOf(holder.getView(id));
    }

    private static String textsOf(View view) {
        // Fails with ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void chaptersDialogListsChaptersAndReportsTaps() {
        final ChaptersDialog dialog = new ChaptersDialog(activity);
        dialog.setListener(new ChaptersDialog.ChapterSelectListener() {
            @Override
            public void onChapterSelected(Chapter chapter, int position) {
                // The " showing" suffix marks a callback made before the dialog was dismissed.
                heard.add(chapter.getId() + "@" + position + (dialog.isShowing() ? " showing" : ""));
            }

            @Override
            public void onMoreChapters() {
                heard.add("more");
            }
        });
        // The dialog is shown before its data is set, and the main looper is idled afterwards so
        // that posted work runs before the views are read.
        dialog.show();
        dialog.adapter.setSelectedChapterId("2");
        dialog.setChapters(chapters(), "protocol");
        dialog.loadCover("http://127.0.0.1:18931/cover/1.png");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_chapters);
        assertEquals("protocol", dialog.adapter.protocol);
        // Three chapter rows are followed by a footer row. Only chapter 3 adds the 付费 mark, and
        // the footer carries 解锁更多章节, so child 3 is the footer.
        assertEquals("第1话|2026-01-01|第2话|2026-01-02|第3话|付费|2026-01-03|解锁更多章节", String.join("|", Host.texts(list, new ArrayList<String>())));
        assertEquals(Color.parseColor("#CCCCCC"), ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getCurrentTextColor());
        // Chapter 2 is read as well, but the selected id "2" gives it orange instead of the read
        // grey.
        assertEquals(Color.parseColor("#FF7800"), ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getCurrentTextColor());

        // Tapping the third row reports chapter 3 at position 2 and dismisses the dialog. The
        // entry without " showing" proves the dismissal came first.
        list.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        // Shown again so that the footer tap can be checked on a visible dialog.
        dialog.show();
        list.getChildAt(3).findViewById(R.id.root_more).performClick();
        // The footer tap adds "more" and also closes the dialog.
        assertEquals(Arrays.asList("3@2", "more"), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deblockingTipsShowTheirTextsAndSubmitAfterClosing() {
        final DecChapterTips tips = new DecChapterTips(activity);
        // Records whether the dialog was still showing when submit fired.
        tips.setListener(() -> heard.add(tips.isShowing() ? "submit while showing" : "submit"));
        tips.show();
        assertEquals("观看一段视频即可解锁全部章节|立即解锁|关闭", String.join("|", textsOf(tips.findViewById(R.id.tv_tips)), textsOf(tips.findViewById(R.id.dialog_submit)), textsOf(tips.findViewById(R.id.dialog_close))));
        // The tips text is taken as HTML, so the tags do not appear in the shown text.
        tips.setTipsText("<b>只差一步</b>");
        assertEquals("只差一步", textsOf(tips.findViewById(R.id.tv_tips)));

        // Close only hides the dialog. heard stays empty until submit.
        tips.findViewById(R.id.dialog_close).performClick();
        assertFalse(tips.isShowing());
        tips.show();
        tips.findViewById(R.id.dialog_submit).performClick();
        // A single "submit" entry without "while showing" means submit fired once and only after
        // the dialog hid.
        assertEquals(Arrays.asList("submit"), heard);
    }

    @Test
    public void superInvalidDialogShowsTheVipTextsAndConfirmsAfterClosing() {
        final SuperInvalidDialog dialog = new SuperInvalidDialog(activity);
        dialog.setListener(() -> heard.add(dialog.isShowing() ? "confirm while showing" : "confirm"));
        dialog.show();
        assertEquals("温馨提示|您的会员已过期，续费后可继续免费阅读|立即续费", String.join("|", textsOf(dialog.findViewById(R.id.dialog_title)), textsOf(dialog.findViewById(R.id.tv_tips)), textsOf(dialog.findViewById(R.id.dialog_submit))));
        // As with the tips dialog, the HTML tags are dropped from the button text.
        dialog.setSubmitText("<i>续费</i>");
        assertEquals("续费", textsOf(dialog.findViewById(R.id.dialog_submit)));

        // Closing must not call the listener; only the later submit adds the single "confirm"
        // entry.
        dialog.findViewById(R.id.dialog_close).performClick();
        dialog.show();
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm"), heard);
    }

    @Test
    public void chaptersAdapterMarksTheSelectedTheReadAndTheChargedChapters() {
        CartoonChaptersAdapter adapter = new CartoonChaptersAdapter(chapters(), "2");
        BaseViewHolder read = bind(adapter, 0);
        BaseViewHolder selected = bind(adapter, 1);
        BaseViewHolder charged = bind(adapter, 2);
        // Chapter 1 is read, so grey.
        assertEquals(Color.parseColor("#CCCCCC"), color(read, R.id.item_name));
        // Chapter 2 is selected, so orange, and its root view is marked selected.
        assertEquals(Color.parseColor("#FF7800"), color(selected, R.id.item_name));
        assertTrue(selected.getView(R.id.item_root_item).isSelected());
        // Chapter 3 is neither read nor selected, so it gets the plain dark colour.
        assertEquals(Color.parseColor("#333333"), color(charged, R.id.item_name));
        // an empty free flag counts as free; only "1" and empty hide the mark
        assertEquals(View.GONE, read.getView(R.id.item_status).getVisibility());
        assertEquals(View.GONE, selected.getView(R.id.item_status).getVisibility());
        assertEquals(View.VISIBLE, charged.getView(R.id.item_status).getVisibility());

        // A null selection is stored as "0", so chapter 2 loses orange and falls back to the read
        // grey.
        adapter.setSelectedChapterId(null);
        assertEquals(Color.parseColor("#CCCCCC"), color(bind(adapter, 1), R.id.item_name));
        assertEquals("0", adapter.getSelectedChapterId());
    }

    @Test
    public void chatsAdapterShowsNicknameTimeAndHtmlContent() {
        // No nickname is set, so the row must show the default 匿名用户.
        Chat chat = new Chat();
        chat.time = "10:30";
        chat.content = "<b>太好看了</b>";
        BaseViewHolder row = bind(new CartoonChatsAdapter(Arrays.asList(chat)), 0);
        assertEquals("匿名用户|10:30|太好看了", String.join("|", text(row, R.id.item_chat_nickname), text(row, R.id.item_chat_time), text(row, R.id.item_chat_content)));
    }

    @Test
    public void imageAdapterSizesPagesToTheScreenAndShowsAdAndUnknownRows() {
        ChapterImage image = new ChapterImage();
        // 800 by 1600 gives a height-to-width ratio of 2.
        image.width = "800";
        image.height = "1600";
        ChapterImage ad = new ChapterImage();
        ad.item_category = "1";
        ad.ad_config = new PostConfig();
        ad.ad_config.ad_code = "reader_feed";
        ChapterImage unknown = new ChapterImage();
        unknown.item_category = "7";
        ChapterImage zeroWidth = new ChapterImage();
        zeroWidth.width = "0";
        zeroWidth.height = "1600";
        CartoonImageAdapter adapter = new CartoonImageAdapter(Arrays.asList(image, ad, unknown, zeroWidth));

        // The page height is expected to be twice the value ei.b().f() returns, the 1600/800 ratio
        // of this image.
        assertEquals(ei.b().f() * 2, bind(adapter, 0).getView(R.id.item_chapter_image).getLayoutParams().height);
        // Category "1" makes an ad row whose text includes the ad_code.
        assertTrue(text(bind(adapter, 1), R.id.item_recycler_space_ad).contains("reader_feed"));
        // Category "7" has no row layout of its own, so the whole item view is a TextView showing
        // the placeholder.
        assertEquals("暂不支持的内容", ((TextView) bind(adapter, 2).itemView).getText().toString());
        // a width of 0 can't scale the page: it keeps the layout's height
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bind(adapter, 3).getView(R.id.item_chapter_image).getLayoutParams().height);
    }

    @Test
    public void moreAdapterTagsTakeTheCategoryColourOrTheDefault() {
        CartoonItem book = new CartoonItem();
        book.category = new ArrayList<>();
        // The three colours are a valid one with '#', an empty one, and one without '#'. They give
        // tags 0, 1 and 2 in that order.
        for (String colour : new String[]{"#E65100", "", "E65100"}) {
            Category category = new Category();
            category.color = colour;
            book.category.add(category);
        }
        // The tag container holds one TextView per category, in the order of book.category.
        ViewGroup tags = bind(new CartoonMoreAdapter(Arrays.asList(book)), 0).getView(R.id.item_book_category);
        assertEquals(Color.parseColor("#E65100"), ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        // an empty colour and one that can't be read both take the default
        assertEquals(Color.parseColor("#A47AE0"), ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#A47AE0"), ((TextView) tags.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void tabsAdapterShowsTheTitle() {
        ClassTab tab = new ClassTab();
        tab.title = "热血";
        // The single tab row shows the tab's title.
        assertEquals("热血", text(bind(new CartoonTabsAdapter(Arrays.asList(tab)), 0), R.id.item_title));
    }
}
