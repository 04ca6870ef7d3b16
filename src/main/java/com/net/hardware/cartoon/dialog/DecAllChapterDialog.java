/*
 * Runs an unlock flow for one book in a centered dialog that back press and outside taps cannot
 * cancel. bindBook stores the book id and starts requestUnlock, whose result either closes the
 * dialog and calls UnlockListener.onUnlocked or shows progress text. The unlock button's text
 * doubles as the flow's state: loading and wait texts block taps, the error text turns a tap into
 * a retry, and any other text leads to the sh.i() branch or to an ad-driven unlock.
 */
package com.net.hardware.cartoon.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.bi;
import androidx.ci;
import androidx.ei;
import androidx.gh;
import androidx.gl;
import androidx.hi;
import androidx.mh;
import androidx.sh;
import androidx.vg;
import androidx.vh;
import androidx.wh;

import com.net.hardware.R;
import com.net.hardware.base.BaseDialog;
import com.net.hardware.cartoon.bean.DeblockingStatus;
import com.net.hardware.mob.bean.PostConfig;

/**
 * 全书解锁
 */
public class DecAllChapterDialog extends BaseDialog {
    /**
     * Read once when the class loads; click handling compares the button text against these exact
     * strings.
     */
    public static final String LOADING_TEXT = bi.D().H().getRequst_load();
    public static final String WAIT_TEXT = bi.D().H().getRequst_wait();
    public static final String ERROR_TEXT = bi.D().H().getRequst_error2();

    public UnlockListener listener;

    /**
     * Set by bindBook and read by both requests, so it must be assigned before either request
     * runs.
     */
    public String bookId;

    public DecAllChapterDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_dec_chapter);
        setGravity(Gravity.CENTER);
        bi.D().Y(this, ei.b().a(90.0F));

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_title)).setText(bi.D().H().getSuper_unlock_title());
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.dialog_bg).setOutlineProvider(new mh(ei.b().a(10.0F)));
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.dialog_book_unlock) {
                    String text = ((TextView) findViewById(R.id.dialog_book_unlock)).getText().toString();
                    if (text.equals(LOADING_TEXT) || text.equals(WAIT_TEXT)) {
                        return;
                    }
                    if (text.equals(ERROR_TEXT)) {
                        requestUnlock();
                        return;
                    }
                    // When sh.i().p() is true, the tap goes to sh.i().F() and no ad config is
                    // fetched.
                    if (sh.i().p()) {
                        sh.i().F();
                    } else {
                        gh.d().n(vg.p, vg.x, null).r5(new gl<PostConfig>() {
                            @Override
                            public void call(PostConfig result) {
                                // A null config or one without an ad code leaves the text
                                // unchanged and starts nothing.
                                if (result == null || TextUtils.isEmpty(result.getAd_code())) {
                                    return;
                                }
                                // Passes true only when is_click equals "1"; null or "0" pass
                                // false.
                                requestAdUnlock("1".equals(result.getIs_click()));
                            }
                        });
                    }
                } else if (id == R.id.dialog_close) {
                    dismiss();
                }
            }
        };

        findViewById(R.id.dialog_close).setOnClickListener(clickListener);
        findViewById(R.id.dialog_book_unlock).setOnClickListener(clickListener);
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    private void requestUnlock() {
        // Showing the loading text first also blocks further taps until a callback replaces it.
        setStatusText(LOADING_TEXT);
        wh.q().H(bookId, new vh() {
            @Override
            public void a(int code, String msg) {
                setStatusText(ERROR_TEXT);
            }

            @Override
            public void b(Object result) {
                // A result arriving after the dialog was dismissed is dropped, leaving the views
                // untouched.
                if (!isShowing()) {
                    return;
                }
                if (result != null && result instanceof DeblockingStatus) {
                    DeblockingStatus status = (DeblockingStatus) result;
                    // Only numCode "1" counts as unlocked; any other value, null included, shows
                    // the progress text instead.
                    if ("1".equals(status.getNumCode())) {
                        hi.f(bi.D().H().getText_delock());
                        dismiss();
                        if (listener != null) {
                            listener.onUnlocked();
                        }
                        return;
                    }
                    showUnlockSubmit(status);
                } else {
                    setStatusText(ERROR_TEXT);
                }
            }
        });
    }

    private void showUnlockSubmit(DeblockingStatus status) {
        // The template receives num, then configNum; with num "2" and configNum "5", its first
        // placeholder gets 2 and its second gets 5.
        setStatusText(String.format(bi.D().H().getSuper_unlock_submit(), status.getNum(), status.getConfigNum()));
    }

    private void requestAdUnlock(boolean isClick) {
        setStatusText(WAIT_TEXT);
        // Success and failure both lead to requestUnlock, so the status is read again whatever the
        // ad request returned.
        wh.q().G(bookId, new vh() {
            @Override
            public void a(int code, String msg) {
                requestUnlock();
            }

            @Override
            public void b(Object result) {
                requestUnlock();
            }
        });
    }

    public void bindBook(String bookId, String title, String bookUrl) {
        // bookId is assigned first because requestUnlock reads it straight away.
        this.bookId = bookId;
        requestUnlock();

        int coverWidth = ei.b().a(112.0F);
        // Keeps a 112:153 cover ratio, multiplying before dividing: a width of 336 gives 336 * 153
        // / 112 = 459.
        int coverHeight = coverWidth * 153 / 112;

        ImageView cover = (ImageView) findViewById(R.id.dialog_book_cover);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cover.setOutlineProvider(new mh(ei.b().a(4.0F)));
        }
        cover.getLayoutParams().height = coverHeight;

        ((TextView) findViewById(R.id.dialog_book_title)).setText(title);
        ci.a().r(cover, bookUrl);
    }

    public void setStatusText(String text) {
        TextView textView = (TextView) findViewById(R.id.dialog_book_unlock);
        // Null or empty text keeps the current label; any other text is parsed as HTML before it
        // is shown.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(Html.fromHtml(text));
        }
    }

    public interface UnlockListener {
        void onUnlocked();
    }
}
