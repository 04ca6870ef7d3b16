package com.net.hardware.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab pages. initView and initData run when the view is created; onFragmentVisible and
 * onFragmentInvisible follow the page being shown or hidden in its ViewPager, once the view exists.
 */
public abstract class BaseFragment<P> extends Fragment {
    public int type;
    public String name;
    public P mPresenter;
    private View rootView;
    private boolean viewReady;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onViewCreated, so a page shown first sees its presenter.
        viewReady = true;
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewReady) {
            if (isVisibleToUser) {
                onFragmentVisible();
            } else {
                onFragmentInvisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void onReload() {
    }

    public void onDataChanged() {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }
}
