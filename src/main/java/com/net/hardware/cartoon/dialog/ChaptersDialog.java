/*
 * Shows a chapter list in a dialog anchored to the bottom, with a footer offering more chapters.
 * initView builds the RecyclerView, adapter and footer; setChapters and loadCover fill them
 * afterwards and do nothing while adapter or footerView is still null. Each tap dismisses the
 * dialog first, then reports through ChapterSelectListener if one is set.
 */
package com.net.hardware.cartoon.dialog;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.bi;
import androidx.ci;
import androidx.ei;
import androidx.mh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.hardware.R;
import com.net.hardware.base.BaseDialog;
import com.net.hardware.cartoon.adapter.CartoonChaptersDialogAdapter;
import com.net.hardware.cartoon.bean.Chapter;
import com.net.hardware.model.AppLinerLayoutManager;

import java.util.List;

public class ChaptersDialog extends BaseDialog {
    public CartoonChaptersDialogAdapter adapter;
    public ChapterSelectListener listener;
    public View footerView;

    public ChaptersDialog(@NonNull Context context) {
        super(context, R.style.ButtomAnimationStyle);
        setContentView(R.layout.dialog_chapters);
        setGravityAndMargin(Gravity.BOTTOM, 0);
    }

    @Override
    public void initView() {
        View rootView = findViewById(R.id.root_layout);
        // Root height is three quarters of ei.b().d(), dividing first: 1921 / 4 = 480, times 3 =
        // 1440.
        rootView.getLayoutParams().height = ei.b().d() / 4 * 3;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_chapters);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts without data; setChapters supplies the protocol and the list later.
        adapter =  new CartoonChaptersDialogAdapter(null, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (listener != null) {
                    // The chapter comes from the clicked view's tag, so a row without a Chapter
                    // tag still closes the dialog but sends no callback.
                    if (view.getTag() != null && view.getTag() instanceof Chapter) {
                        Chapter chapter = (Chapter) view.getTag();
                        listener.onChapterSelected(chapter, position);
                    }
                }
            }
        });

        footerView = View.inflate(recyclerView.getContext(), R.layout.view_footer_more_chapter, null);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);

        TextView tvMore = (TextView) footerView.findViewById(R.id.btn_more_chapters);
        tvMore.setText(bi.D().H().getUnlocker_more_chapter());
        // One listener serves the footer, its root_more view and the text button, so a tap
        // anywhere in the footer asks for more chapters.
        View.OnClickListener moreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onMoreChapters();
                }
            }
        };
        footerView.findViewById(R.id.root_more).setOnClickListener(moreListener);
        tvMore.setOnClickListener(moreListener);
        footerView.setOnClickListener(moreListener);
    }

    public void setChapters(List<Chapter> chapters, String protocol) {
        if (adapter != null) {
            // The protocol is set before setNewData so rows bound from the new list already see
            // it.
            adapter.setProtocol(protocol);
            adapter.setNewData(chapters);
        }
    }

    public void loadCover(String url) {
        if (footerView != null) {
            ImageView cover = (ImageView) footerView.findViewById(R.id.dialog_cover);
            // View.setOutlineProvider exists only from API 21, so older devices show the cover
            // without the mh outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cover.setOutlineProvider(new mh(ei.b().a(3.0F)));
            }

            ci.a().r(cover, url);
        }
    }

    public void setListener(ChapterSelectListener listener) {
        this.listener = listener;
    }

    public interface ChapterSelectListener {
        void onChapterSelected(Chapter chapter, int position);

        void onMoreChapters();
    }
}
