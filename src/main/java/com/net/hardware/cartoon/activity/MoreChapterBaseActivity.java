/*
 * Shows a book's cover, title and description from the intent extras, with one unlock button whose
 * action depends on unlockState and on ai.h().l(). The download target (h5Url, apkPath, apkName)
 * is read in onCreate from bi.D().s().getDown_info(). While locked, one mode waits for a
 * PostConfig carrying an ad code, then after 1 second chains wh.q().G and wh.q().H; the other mode
 * shows DecAllChapterDialog. Either path ends in completeUnlock, which sets unlockState to "1" and
 * refreshes the status text; in the dialog mode it also continues to openDownload. Private steps
 * are reached through static helpers that take the activity.
 */
package com.net.hardware.cartoon.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.ai;
import androidx.bi;
import androidx.ci;
import androidx.ei;
import androidx.gh;
import androidx.gl;
import androidx.hi;
import androidx.mh;
import androidx.sh;
import androidx.ug;
import androidx.vg;
import androidx.vh;
import androidx.wh;

import com.net.hardware.BookApplication;
import com.net.hardware.R;
import com.net.hardware.base.BaseActivity;
import com.net.hardware.cartoon.bean.DeblockingStatus;
import com.net.hardware.cartoon.dialog.DecAllChapterDialog;
import com.net.hardware.game.WebActivity;
import com.net.hardware.index.entity.DownloadConfig;
import com.net.hardware.mob.bean.PostConfig;
import com.net.hardware.widgets.ToolBar;
import com.umeng.analytics.MobclickAgent;

public class MoreChapterBaseActivity extends BaseActivity {

    /**
     * "0" means locked and "1" unlocked; only completeUnlock changes it, so it resets to "0" for
     * each new instance.
     */
    public String unlockState ="0";
    public String bookId ;
    public String bookCover ;
    public String bookTitle ;

    public String packageName ;
    public String apkPath ;
    public String h5Url ;
    public String apkName ;

    public TextView statusView;

    /**
     * These static texts are evaluated once, when the class is first loaded, and are shared by
     * every instance.
     */
    public static String statusIntText = bi.D().H().getDwn_int() ;
    public static String statusNowText = bi.D().H().getDwn_now() ;
    public static String statusOpenText = bi.D().H().getDwn_open() ;
    public static String statusInstallText = bi.D().H().getDwn_install() ;
    public static String statusIngText = bi.D().H().getDwn_ing() ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_chapter);

        // If getDown_info returns null, the four fields stay null; after unlocking, openDownload
        // then does nothing and updateStatusText leaves the text unchanged.
        DownloadConfig downloadConfig = bi.D().s().getDown_info() ;

        if(null != downloadConfig) {
            packageName = downloadConfig.getPackage_name() ;
            apkPath = downloadConfig.getApk_path() ;
            h5Url = downloadConfig.getH5_url() ;
            apkName = downloadConfig.getApk_name() ;
        }

    }

    @Override
    public void onInitView() {
        bookId = getIntent().getStringExtra("id");
        // Without a book id the activity finishes before binding any views.
        if (TextUtils.isEmpty(bookId)) {
            hi.f("ID为空");
            finish();
            return;
        }

        bookCover = getIntent().getStringExtra("cover") ;
        String bookDesp = getIntent().getStringExtra("desp") ;
        bookTitle = getIntent().getStringExtra("title") ;

        // The height keeps a 154:210 proportion to ei.b().a(154). For example, if that returns
        // 462, the height is 462 * 210 / 154 = 630; multiplying before dividing avoids integer
        // truncation.
        int hCover = ei.b().a(154.0F) * 210 / 154;

        ImageView imgCover = (ImageView) findViewById(R.id.book_iv_cover);
        // setOutlineProvider exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgCover.setOutlineProvider(new mh(ei.b().a(4.0F)));
        }
        imgCover.getLayoutParams().height = hCover;

        ((TextView) findViewById(R.id.book_tv_title)).setText(bookTitle);

        ((TextView) findViewById(R.id.book_tv_desp)).setText(bookDesp);

        ci.a().r(imgCover, bookCover);

        ToolBar toolBar = (ToolBar) findViewById(R.id.title_view);
        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View view) {
                super.onBackClick(view);

                onBackPressed();
            }
        });

        findViewById(R.id.book_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirmation dialog appears only when ai.h().l() is true and the book is
                // already unlocked. Every other case goes straight to openDownload, which starts
                // the unlock while still locked.
                if(ai.h().l()) {
                    if("1".equals(unlockState)) {
                        MoreChapterBaseActivity.onShowDownloadDialog(MoreChapterBaseActivity.this);
                    } else {
                        MoreChapterBaseActivity.onOpenDownload(MoreChapterBaseActivity.this) ;
                    }
                } else {
                    MoreChapterBaseActivity.onOpenDownload(MoreChapterBaseActivity.this) ;
                }
            }
        });

        statusView = (TextView) findViewById(R.id.tv_status) ;
        statusView.setText(statusIntText);

        // With unlockState still "0", this sets the same text again; after an unlock it picks the
        // H5 or APK text.
        updateStatusText();
    }

    private void showDownloadDialog() {
        new AlertDialog.Builder(this)
                .setTitle(bi.D().H().getDwn_tips())
                .setMessage(String.format(bi.D().H().getDwn_submit(), apkName))
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        MoreChapterBaseActivity.onOpenDownload(MoreChapterBaseActivity.this) ;
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void openDownload() {
        // While locked, this button starts the unlock instead of a download. After unlocking,
        // h5Url takes precedence over apkPath, and with neither set nothing happens.
        if("0".equals(unlockState)) {
            startChapterUnlock();
            return;
        }

        if(!TextUtils.isEmpty(h5Url)) {
            // The WebActivity class name is passed to ug.p together with the pairs "url"/h5Url and
            // "title"/bookTitle.
            ug.p(WebActivity.class.getCanonicalName(), "url", h5Url, "title", bookTitle);
            return;
        }

        if(!TextUtils.isEmpty(apkPath)) {
            // The APK path is opened as a browsable VIEW intent, so whichever app handles that URI
            // receives it.
            Intent intent = new Intent(Intent.ACTION_VIEW) ;
            intent.addCategory(Intent.CATEGORY_BROWSABLE) ;
            intent.setData(Uri.parse(apkPath));
            startActivity(intent);
        }
    }

    private void requestUnlockAction(boolean allUnlock) {
        // The dialog opened here is closed only in requestDeblock's callbacks.
        showLoadingDialog("请稍等...");
        // Success and failure of G both continue to requestDeblock, so H is always requested after
        // G answers.
        wh.q().G(bookId, new vh() {
            @Override
            public void b(Object object) {
                MoreChapterBaseActivity.onRequestDone(MoreChapterBaseActivity.this);
            }

            @Override
            public void a(int code, String message) {
                MoreChapterBaseActivity.onRequestDone(MoreChapterBaseActivity.this);
            }
        });
    }

    private void startChapterUnlock() {
        if(ai.h().l()) {
            Toast.makeText(getApplicationContext(), "请稍等...", Toast.LENGTH_SHORT).show();

            if(sh.i().p()) {
                sh.i().F();
            } else {
                // The unlock continues only when the config is non-null and has a non-empty ad
                // code; otherwise the toast is the only effect.
                gh.d().n(vg.p, vg.x, null).r5(new gl<PostConfig>() {
                    @Override
                    public void call(PostConfig config) {
                        if(null != config && !TextUtils.isEmpty(config.getAd_code())) {
                            // After a 1-second delay on the main thread, the request is skipped if
                            // the activity is finishing by then; is_click "1" becomes allUnlock =
                            // true.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(!isFinishing()) {
                                        startUnlockAction(MoreChapterBaseActivity.this, "1".equals(config.getIs_click()));
                                    }
                                }
                            }, 1000L) ;
                        }
                    }
                });

            }

        } else {
            // In this mode the unlock runs in DecAllChapterDialog, bound to this book, and its
            // onUnlocked callback completes the unlock here.
            final DecAllChapterDialog decAllChapterDialog = new DecAllChapterDialog(getContext());
            decAllChapterDialog.bindBook(bookId, bookTitle, bookCover);
            decAllChapterDialog.setListener(new DecAllChapterDialog.UnlockListener() {
                @Override
                public void onUnlocked() {
                    onMoreUnlocked(MoreChapterBaseActivity.this) ;
                }
            });
            decAllChapterDialog.show();
        }
    }

    private void completeUnlock() {
        // Both branches record the "more" event and mark the book unlocked. Only the second then
        // calls openDownload, which now skips the unlock because unlockState is "1".
        if(ai.h().l()) {
            MobclickAgent.onEvent(BookApplication.getInstance().getApplicationContext() , "more");
            unlockState = "1";
            updateStatusText();
        } else {
            MobclickAgent.onEvent(BookApplication.getInstance().getApplicationContext() , "more");
            unlockState = "1";
            updateStatusText();
            this.openDownload() ;
        }
    }

    public void updateStatusText() {
        // While locked, or when an H5 URL is set, statusIntText is shown. With an APK path and no
        // H5 URL, statusNowText is shown; with neither, the current text is left unchanged.
        if("0".equals(unlockState)) {
            statusView.setText(statusIntText);
        } else {
            if(!TextUtils.isEmpty(h5Url)) {
                statusView.setText(statusIntText);
            } else if(!TextUtils.isEmpty(apkPath)) {
                statusView.setText(statusNowText);
                // The text colour is set to black only on this branch.
                statusView.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * These static helpers simply forward to the matching private methods of the given activity.
     */
    public static void onShowDownloadDialog(MoreChapterBaseActivity activity) {
        activity.showDownloadDialog();
    }

    public static void onOpenDownload(MoreChapterBaseActivity activity) {
        activity.openDownload();
    }

    public static void startUnlockAction(MoreChapterBaseActivity activity , boolean allUnlock) {
        activity.requestUnlockAction(allUnlock);
    }

    public static void onMoreUnlocked(MoreChapterBaseActivity activity) {
        activity.completeUnlock() ;
    }

    public static void onRequestDone(MoreChapterBaseActivity activity) {
        activity.requestDeblock() ;
    }

    private void requestDeblock() {
        wh.q().H(bookId, new vh() {
            @Override
            public void b(Object object) {
                // The loading dialog is closed before the isFinishing check, so it is dismissed
                // even while the activity is closing.
                closeLoadingDialog();
                if (isFinishing()) {
                    return;
                }

                if (null != object && object instanceof DeblockingStatus) {
                    DeblockingStatus deblockingStatus = (DeblockingStatus) object;

                    // Only numCode "1" completes the unlock; any other status or object type
                    // leaves the book locked without a message.
                    if ("1".equals(deblockingStatus.getNumCode())) {
                        hi.f("成功");

                        MoreChapterBaseActivity.onMoreUnlocked(MoreChapterBaseActivity.this);
                    }
                }
            }

            @Override
            public void a(int code, String message) {
                // A failure shows the returned message and leaves unlockState unchanged, so the
                // button can be pressed again.
                Toast.makeText(MoreChapterBaseActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void inInitData() {

    }
}
