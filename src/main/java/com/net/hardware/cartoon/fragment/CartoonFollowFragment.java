/*
 * Shows the followed cartoons in a pull-to-refresh three-column grid, with a recommendations view
 * loaded once. The presenter is created in onViewCreated and loads through l() whenever H()
 * returns false. Results arrive in g() or showError, and both stop the refresh spinner and call
 * loadRecommends. A fragment built with type 0 loads as soon as its view exists; otherwise loading
 * waits for onFragmentVisible, which loads only into an empty list.
 */
package com.net.hardware.cartoon.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.dg;
import androidx.ei;
import androidx.kg;
import androidx.sg;
import androidx.ug;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.hardware.R;
import com.net.hardware.base.BaseFragment;
import com.net.hardware.cartoon.activity.DetailsBaseActivity;
import com.net.hardware.cartoon.adapter.CartoonFollowAdapter;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.cartoon.view.RecommendsView;
import com.net.hardware.model.AppGridLayoutManager;
import com.net.hardware.widgets.LoadingView;

import java.util.List;

public class CartoonFollowFragment extends BaseFragment<kg> implements dg.b {
    public CartoonFollowAdapter followAdapter;
    public LoadingView loadingView;
    public SwipeRefreshLayout swipeRefresh;
    public RecommendsView recommendsView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_collect;
    }

    /**
     * The system uses this constructor when it recreates the fragment, so type and name are not
     * set here.
     */
    public CartoonFollowFragment() {

    }

    @SuppressLint("ValidFragment")
    public CartoonFollowFragment(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        View statusBar = findView(R.id.view_status);
        statusBar.getLayoutParams().height = ei.b().h(getContext());
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swiper_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setProgressViewOffset(true, 0, 150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        GridLayoutManager layoutManager = new AppGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        followAdapter = new CartoonFollowAdapter(null);
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only views tagged with a CartoonItem react. A non-empty jump_url goes to ug.l;
                // otherwise the details screen opens with the item's id and cover.
                if (view.getTag() != null && view.getTag() instanceof CartoonItem) {
                    CartoonItem item = (CartoonItem) view.getTag();
                    if (!TextUtils.isEmpty(item.getJump_url())) {
                        ug.l(item.getJump_url());
                    } else {
                        Intent intent = new Intent(getContext(), DetailsBaseActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("cover", item.getCover());
                        getContext().startActivity(intent);
                    }
                }
            }
        });

        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The empty view gets a fixed height from ei.b().a(195) instead of filling the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ei.b().a(195));
        loadingView.setLayoutParams(layoutParams);
        followAdapter.setEmptyView(loadingView);
        recyclerView.setAdapter(followAdapter);
    }

    @Override
    public void showLoading() {
        // The loading state appears only over an empty list, so a refresh keeps the shown items on
        // screen.
        if (loadingView != null && (followAdapter != null && followAdapter.getData().size() == 0)) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        if (loadingView != null) {
            // -2 shows the empty state and clears the list. Other errors keep any items already
            // shown.
            if (errorCode == -2) {
                loadingView.showEmpty(errorMsg);
                if (followAdapter != null) {
                    followAdapter.setNewData(null);
                }
            } else {
                loadingView.showError(errorMsg);
            }
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Recommendations are loaded on failure too, not only after a successful result.
        loadRecommends();
    }

    @Override
    public void g(List<CartoonItem> cartoonItems) {
        if (loadingView != null) {
            loadingView.hide();
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (followAdapter != null) {
            followAdapter.setNewData(cartoonItems);
        }
        loadRecommends();
    }

    private void loadRecommends() {
        // Looked up on first use. load("1") runs only while isLoaded() returns false, so later
        // results do not load the recommendations again.
        if (recommendsView == null) {
            recommendsView = (RecommendsView) findView(R.id.recommend);
        }
        if (!recommendsView.isLoaded()) {
            recommendsView.load("1");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Does nothing before onViewCreated creates the presenter, or while H() returns true.
        if (mPresenter != null && !mPresenter.H()) {
            mPresenter.l();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (mPresenter != null && !mPresenter.H()) {
            // Stops a spinner left running, then loads only if the list is still empty, so
            // returning to a filled list does not reload it.
            if (swipeRefresh != null && swipeRefresh.isShown()) {
                swipeRefresh.setRefreshing(false);
            }
            if (followAdapter != null && followAdapter.getData().size() == 0) {
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && !mPresenter.H()) {
            if (swipeRefresh != null && swipeRefresh.isShown()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sg.b().a(this);

        // loadData does nothing while mPresenter is null, so the presenter has to be attached
        // before the type 0 load below.
        mPresenter = new kg();
        mPresenter.j(this);
        if (type == 0) {
            loadData();
        }
    }
}
