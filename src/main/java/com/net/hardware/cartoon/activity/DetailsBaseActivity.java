/*
 * Shows one book: the cover comes from the intent extras at once, while the title, intro and
 * chapters come from the book request. Until the answer comes, the empty list shows a LoadingView.
 * A retry on it resends the request. The more-chapters button passes the loaded book on to
 * MoreChapterBaseActivity.
 */
package com.net.hardware.cartoon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.bi;
import androidx.ci;
import androidx.vh;

import com.net.hardware.R;
import com.net.hardware.base.BaseActivity;
import com.net.hardware.base.HttpRequest;
import com.net.hardware.cartoon.adapter.CartoonChaptersAdapter;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.cartoon.bean.Chapter;
import com.net.hardware.model.AppLinerLayoutManager;
import com.net.hardware.widgets.LoadingView;
import com.net.hardware.widgets.ToolBar;

import java.util.List;

/**
 * A book (extras id and cover): its cover at once, then its title, intro and chapters from the
 * backend, and the way on to more chapters.
 */
public class DetailsBaseActivity extends BaseActivity {
    public String bookId;
    public String bookCover;
    public Book book;
    public CartoonChaptersAdapter adapter;
    public LoadingView loadingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
    }

    @Override
    public void onInitView() {
        // The id goes into the book query in inInitData, and the cover is only used for display.
        bookId = getIntent().getStringExtra("id");
        bookCover = getIntent().getStringExtra("cover");

        ((ToolBar) findViewById(R.id.title_view)).setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }
        });
        // The cover loads from the extra before the request, so it shows without waiting for the
        // backend.
        ci.a().r((ImageView) findViewById(R.id.book_iv_cover), bookCover);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data, so its empty view, the LoadingView, fills the list
        // until chapters arrive.
        adapter = new CartoonChaptersAdapter(null);
        loadingView = new LoadingView(this);
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry reruns the whole book request.
                inInitData();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);

        TextView more = (TextView) findViewById(R.id.btn_more_chapters);
        more.setText(bi.D().H().getUnlocker_more_chapter());
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing until a book has loaded. The id, intro and title come
                // from the loaded book, and the cover from the extra.
                if (book != null) {
                    Intent intent = new Intent(DetailsBaseActivity.this, MoreChapterBaseActivity.class);
                    intent.putExtra("id", book.getId());
                    intent.putExtra("cover", bookCover);
                    intent.putExtra("desp", book.getIntro());
                    intent.putExtra("title", book.getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void inInitData() {
        loadingView.showLoading();
        HttpRequest.get("book?id=" + bookId, Book.class, new vh() {
            @Override
            public void b(Object data) {
                // book is set only on success, so after a failure the more-chapters button stays
                // inactive.
                book = (Book) data;
                ((TextView) findViewById(R.id.book_tv_title)).setText(book.getTitle());
                ((TextView) findViewById(R.id.book_tv_desp)).setText(book.getIntro());
                loadingView.hide();
                adapter.setNewData(book.chapters);
            }

            @Override
            public void a(int code, String message) {
                // Shows the backend's or the settings' error text on the LoadingView, where the
                // retry listener waits.
                loadingView.showError(message);
            }
        });
    }

    /** A book with its chapters, as the backend gives it. */
    public static class Book extends CartoonItem {
        /**
         * Gson fills this from the chapters key, next to the fields inherited from CartoonItem.
         */
        public List<Chapter> chapters;
    }
}
