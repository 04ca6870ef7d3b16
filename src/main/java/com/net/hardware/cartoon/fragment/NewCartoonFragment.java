/*
 * Shows the index book list in a pull-to-refresh vertical list. The presenter is created in
 * onViewCreated and loads through s() when H() returns false. The result arrives in showIndex,
 * which fills the adapter from getBook_list(); showCartoons and showCount stay empty. The adapter
 * is paused and resumed along with the fragment's visibility and lifecycle. Type 0 loads right
 * after the view is created, while other types load when first shown with an empty list.
 */
package com.net.hardware.cartoon.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.ag;
import androidx.ig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.hardware.R;
import com.net.hardware.base.BaseFragment;
import com.net.hardware.cartoon.adapter.CartoonAdapter;
import com.net.hardware.cartoon.bean.CartoonData;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.model.AppLinerLayoutManager;
import com.net.hardware.widgets.LoadingView;

import java.util.List;

public class NewCartoonFragment extends BaseFragment<ig> implements ag.b {

    public SwipeRefreshLayout swipeRefresh;
    public LoadingView loadingView;
    public CartoonAdapter adapter;

    @SuppressLint("ValidFragment")
    public NewCartoonFragment(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public NewCartoonFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swiper_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setProgressViewOffset(true, 0, 150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        AppLinerLayoutManager layoutManager = new AppLinerLayoutManager(getContext(), GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CartoonAdapter(null);
        // The loading view is the empty view, so its states show only while the list has no items.
        // Its retry runs loadData.
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        if (loadingView != null && adapter != null && adapter.getData().size() == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        if (loadingView != null) {
            // Errors change only the empty view and the spinner; items already listed stay.
            if (errorCode == -2) {
                loadingView.showEmpty(errorMsg);
            } else {
                loadingView.showError(errorMsg);
            }
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showIndex(CartoonData data) {
        if (loadingView != null) {
            loadingView.hide();
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (adapter != null) {
            // Replaces the list with the book list from the index data.
            adapter.setNewData(data.getBook_list());
        }
    }

    @Override
    public void showCartoons(List<CartoonItem> cartoonItems) {

    }

    @Override
    public void showCount(String count) {

    }

    @Override
    public void loadData() {
        super.loadData();
        // Does nothing before onViewCreated creates the presenter, or while H() returns true.
        if (mPresenter != null && !mPresenter.H()) {
            mPresenter.s();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (mPresenter != null && !mPresenter.H()) {
            if (swipeRefresh != null && swipeRefresh.isShown()) {
                swipeRefresh.setRefreshing(false);
            }
            // Loads only into an empty list. The adapter is resumed on every visit, even when no
            // load runs.
            if (adapter != null && adapter.getData().size() == 0) {
                loadData();
            }
        }
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Any Throwable from the refresh is printed and caught, so a failed notify does not
        // propagate out of onDataChanged.
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (adapter != null) {
            // Pausing happens both here and in onPause. Resuming happens in onFragmentVisible and
            // onResume.
            adapter.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pause();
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
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Has to come before loadData, which does nothing while mPresenter is null.
        mPresenter = new ig();
        mPresenter.j(this);
        if (type == 0) {
            loadData();
        }
    }
}
