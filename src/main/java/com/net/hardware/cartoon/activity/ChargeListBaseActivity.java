/*
 * Shows a paged, pull-to-refresh list of CartoonItem entries in a RecyclerView backed by
 * CartoonMoreAdapter. Page numbers live in pageIndex: a refresh sets it to 1, reaching the list
 * end adds 1, and each value goes to presenter.e only when presenter.H() returns false. The
 * presenter's view callbacks then report back: showCartoons replaces the data on page 1 and
 * appends it on later pages, and showError either ends paging or rolls the page back. A tapped
 * item either sends its jump URL to ug.l or opens DetailsBaseActivity with its id and cover.
 */
package com.net.hardware.cartoon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import androidx.ag;
import androidx.bi;
import androidx.ig;
import androidx.ug;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.hardware.R;
import com.net.hardware.base.BaseActivity;
import com.net.hardware.cartoon.adapter.CartoonMoreAdapter;
import com.net.hardware.cartoon.bean.CartoonData;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.model.AppLinerLayoutManager;
import com.net.hardware.widgets.LoadingView;
import com.net.hardware.widgets.ToolBar;

import java.util.List;

public class ChargeListBaseActivity extends BaseActivity<ig> implements ag.b {

    /**
     * Starts at 0 and is first set to 1 by onRefresh. Example: refresh gives 1, one load-more
     * gives 2, and a failure on page 2 (code other than -2) drops it back to 1, so the next
     * load-more asks for 2 again.
     */
    public int pageIndex = 0;
    public CartoonMoreAdapter adapter;
    public LoadingView loadingView;

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void inInitData() {
        // The presenter must be assigned before onRefresh runs, because onRefresh skips the
        // request while presenter is null.
        presenter = new ig();
        presenter.j(this) ;

        onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_list);
    }

    @Override
    public void onInitView() {
        String title = this.getIntent().getStringExtra("title");

        ToolBar toolBar = (ToolBar) findViewById(R.id.title_view);
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitle(title);
        }

        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View view) {
                super.onBackClick(view);

                onBackPressed();
            }
        });

        // 下拉刷新功能
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.cat_swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent) ;
        // The spinner scales in and travels from an offset of 0 to 150 pixels.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The outer class is named explicitly; a bare onRefresh() here would call this
                // listener's own method and recurse.
                ChargeListBaseActivity.this.onRefresh();
            }
        });

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.cat_recycler_view) ;
        recyclerView.setLayoutManager(new AppLinerLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter starts with no data, so the empty view (loadingView) shows until the first
        // page arrives.
        adapter = new CartoonMoreAdapter(null) ;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item is taken from the clicked view's tag, not from position i; a view
                // without a CartoonItem tag ignores the click.
                Object object = view.getTag() ;
                if(null != object && object instanceof CartoonItem) {
                    CartoonItem cartoonItem = (CartoonItem) view.getTag() ;

                    // A non-empty jump URL takes precedence over opening the details screen.
                    if(!TextUtils.isEmpty(cartoonItem.getJump_url())) {
                        ug.l(cartoonItem.getJump_url());
                    } else {
                        Intent intent = new Intent(getContextForIntent(ChargeListBaseActivity.this), DetailsBaseActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra("id", cartoonItem.getId());
                        intent.putExtra("cover", cartoonItem.getCover());

                        getContextForStart(ChargeListBaseActivity.this).startActivity(intent);
                    }
                }
            }
        });

        loadingView = new LoadingView(getContext()) ;
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Named through the outer class for the same reason as the swipe listener: to
                // reach the activity's onRefresh, not this listener's.
                ChargeListBaseActivity.this.onRefresh();
            }
        });
        adapter.setEmptyView(loadingView);
        // When the list is scrolled to its end, the adapter asks for the next page through
        // loadNextPage.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPagePause();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // If presenter.H() returns true, nothing is sent and pageIndex keeps its old value.
        if(null != presenter && !presenter.H()) {
            pageIndex = 1 ;

            presenter.e(pageIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume(bi.D().w());

        // A spinner still showing on a visible swipe layout is cleared on resume when
        // presenter.H() returns false.
        if(null!= presenter && !presenter.H()) {
            if(null != swipeRefreshLayout && swipeRefreshLayout.isShown()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void loadNextPage() {
        // Same guard as onRefresh; the index is only advanced when a request is actually sent.
        if(null != presenter && !presenter.H()) {
            pageIndex ++ ;

            presenter.e(pageIndex);
        }
    }

    @Override
    public void showCount(String count) {

    }

    @Override
    public void showLoading() {
        if(null != loadingView) {
            // The full-screen loading state appears only while the list is empty, so paging and
            // refreshing over existing rows keep the rows visible.
            if(null != adapter && adapter.getData().size() == 0) {
                loadingView.showLoading() ;
            }
        }
    }

    @Override
    public void showCartoons(List<CartoonItem> list) {
        if(null != loadingView) {
            loadingView.showContent();
        }
        if(null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if(null != adapter) {
            // Page 1 replaces the list (a refresh discards older pages); any other page is
            // appended.
            if(1 == pageIndex) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            // Marks the current load-more as finished so the adapter can request the next page.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        if(null != loadingView) {
            // Code -2 shows the empty message and stops further load-more; any other code rolls
            // pageIndex back so the same page is retried, and marks the load-more as failed.
            if (errorCode == -2) {
                loadingView.showEmpty(message);
                if (null != adapter) {
                    adapter.loadMoreEnd();
                }
            } else {
                pageIndex--;
                loadingView.showError(message);
                if (null != adapter) {
                    adapter.loadMoreFail();
                }
            }
        }

        if(null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showIndex(CartoonData data) {

    }

    /**
     * Both helpers return activity.getContext(); one supplies the Intent's context and the other
     * starts the activity.
     */
    public static Context getContextForIntent(ChargeListBaseActivity activity) {
        return activity.getContext() ;
    }

    public static Context getContextForStart(ChargeListBaseActivity activity) {
        return activity.getContext() ;
    }
}
