/*
 * Shows a three-column grid of cartoons filtered by a category tab row and a sort tab row, with
 * paging through a "more" footer. The tabs are built the first time the fragment becomes visible.
 * That sets the default category and sort type and starts the first load, and each later tab tap
 * updates category or selectedType, redraws both rows and reloads page 1. Requests go through
 * presenter.y with data type, category, page and pageSize, and results come back to showCartoons,
 * showError and showCount. loadCartoons, the footer click and showError all share the page
 * counter.
 */
package com.net.hardware.cartoon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.ag;
import androidx.bi;
import androidx.ei;
import androidx.ig;
import androidx.ug;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.net.hardware.R;
import com.net.hardware.base.BaseFragment;
import com.net.hardware.cartoon.activity.DetailsBaseActivity;
import com.net.hardware.cartoon.adapter.CartoonClassAdapter;
import com.net.hardware.cartoon.bean.CartoonData;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.cartoon.bean.ClassType;
import com.net.hardware.model.AppGridLayoutManager;
import com.net.hardware.widgets.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class CartoonCategoryFragment extends BaseFragment<ig> implements ag.b {

    /**
     * Created and attached in initData. Every request in this class goes through this field, not
     * through mPresenter.
     */
    public ig presenter;
    public LoadingView loadingView;
    public CartoonClassAdapter adapter;
    public FlexboxLayout categoryTabs;
    public FlexboxLayout sortTabs;
    /**
     * Empty until renderTabs picks the first configured category. The footer only requests more
     * pages while it is non-empty.
     */
    public String category = "";
    /**
     * Null means the tabs have not been rendered yet, and onFragmentVisible uses this to build
     * them once. Once renderTabs has set it, nothing here resets it to null.
     */
    public ClassType selectedType = null;
    public AppGridLayoutManager layoutManager;
    /**
     * 1-based page of the last request. loadCartoons resets it to 1, the footer raises it, and
     * showError lowers it.
     */
    public int page = 1;
    /**
     * Serves both as the request size and as the full-first-page threshold: 18 or more items on
     * page 1 adds the footer.
     */
    public int pageSize = 18;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initData() {
        presenter = new ig();
        presenter.j(this);

        // Acts as the adapter's empty view, so its loading, empty and error states show only while
        // the grid has no items. Its retry runs loadData.
        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadingView.prepare();

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        layoutManager = new AppGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CartoonClassAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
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
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        View statusBar = findView(R.id.view_status);
        // Sets the status bar placeholder to the height returned by ei.b().h.
        statusBar.getLayoutParams().height = ei.b().h(getContext());

        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(bi.D().H().getClass_title());

    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // True only before the first successful renderTabs, so later visits keep the current list
        // instead of reloading it.
        if (selectedType == null) {
            renderTabs(true);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reuses the current tab choices. selectedType must already be set by renderTabs, because
        // loadCartoons reads its data type.
        loadCartoons(category, selectedType);
    }

    private void loadCartoons(String category, ClassType type) {
        // Requests only while presenter.H() returns false. Otherwise the configured request-error
        // text appears as a toast and page and the list stay as they are.
        if (presenter != null && !presenter.H()) {
            if (adapter != null) {
                // Clearing the list first lets showLoading show the loading view, which it does
                // only for an empty adapter.
                adapter.setNewData(null);
            }
            page = 1;
            presenter.y(type.getData_type(), category, page, pageSize);
        } else {
            Toast.makeText(getContext(), bi.D().H().getRequst_error(), Toast.LENGTH_SHORT).show();
        }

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
            // -2 is shown as an empty state. Any other error lowers page by one: after a failed
            // page 2, page is 1 again, so the next footer tap asks for page 2 once more.
            if (errorCode == -2) {
                loadingView.showEmpty(errorMsg);
            } else {
                page--;
                loadingView.showError(errorMsg);
            }
        }

    }

    @Override
    public void showCartoons(List<CartoonItem> cartoonItems) {
        if (loadingView != null) {
            loadingView.hide();
        }
        if (adapter != null) {
            // The footer is decided only on page 1: 18 or more items adds it and fewer removes it.
            // Later pages leave it as it is.
            if (1 == page) {
                if (cartoonItems.size() >= pageSize) {
                    // The footer-count check stops repeated page-1 results from adding a second
                    // footer.
                    if (adapter.getFooterLayoutCount() == 0) {
                        View footer = View.inflate(getContext(), R.layout.view_class_more_layout, null);
                        TextView textView = (TextView) footer.findViewById(R.id.tv_more);
                        textView.setText(bi.D().H().getText_next());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Needs both a sort type and a non-empty category; otherwise the
                                // tap does nothing.
                                if (selectedType != null && !TextUtils.isEmpty(category)) {
                                    if (presenter != null && !presenter.H()) {
                                        page += 1;
                                        presenter.y(selectedType.getData_type(),
                                                category,
                                                page,
                                                pageSize);
                                    } else {
                                        Toast.makeText(getContext(), bi.D().H().getRequst_error(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        adapter.addFooterView(footer);
                    }
                } else {
                    adapter.removeAllFooterView();
                }
            }
            // New results replace the whole list, for later pages too, and the grid then scrolls
            // back to its first item.
            adapter.setNewData(cartoonItems);

            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void showIndex(CartoonData data) {

    }

    @Override
    public void showCount(String count) {
        TextView tvTotal = (TextView) findView(R.id.tv_total);
        // The total text comes from a configured format string with count filled in.
        tvTotal.setText(String.format(bi.D().H().getText_total_cartoon(), count));
    }

    private void renderTabs(boolean isLoadData) {
        // Returns early when the layout has no tabs1 view. That leaves selectedType null and skips
        // the load.
        if (findView(R.id.tabs1) == null) {
            return;
        }
        if (categoryTabs == null) {
            categoryTabs = (FlexboxLayout) findView(R.id.tabs1);
        }
        // Both rows are rebuilt on every call, so only the current choice gets the #FF7800 color
        // and the selected background.
        categoryTabs.removeAllViews();
        List<String> configClass = bi.D().s().getIndex_category_config();
        if (configClass != null && configClass.size() > 0) {
            // An already chosen category is kept, and only an empty one falls back to the first
            // configured entry. With a null or empty config, no category tabs appear and category
            // stays empty.
            if (TextUtils.isEmpty(category)) {
                category = configClass.get(0);
            }
            for (int i = 0; i < configClass.size(); i++) {
                String _category = configClass.get(i);
                TextView textView = new TextView(categoryTabs.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(Color.parseColor(TextUtils.equals(category, _category) ? "#FF7800" : "#666666"));
                textView.setText(_category);
                textView.setGravity(Gravity.CENTER);
                textView.setTag(_category);
                textView.setBackground(ContextCompat.getDrawable(getContext(),
                        TextUtils.equals(category, _category) ? R.drawable.bg_tabs_margin_selected : R.drawable.bg_tabs_margin_noimal));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes false so renderTabs does not load too. The single load then runs
                        // here with page reset to 1.
                        category = (String) v.getTag();
                        renderTabs(false);
                        //加载作品列表数据
                        loadCartoons(category, selectedType);
                    }
                });
                categoryTabs.addView(textView);
            }
        }

        if (sortTabs == null) {
            sortTabs = (FlexboxLayout) findView(R.id.tabs2);
        }
        sortTabs.removeAllViews();
        // The sort row always holds the same two types, with data types "1" and "2"; the first one
        // is the default.
        List<ClassType> types = new ArrayList<>();
        types.add(new ClassType("1", "最新"));
        types.add(new ClassType("2", "人气"));
        if (selectedType == null) {
            selectedType = types.get(0);
        }
        for (int i = 0; i < types.size(); i++) {
            ClassType type = types.get(i);
            TextView textView = new TextView(sortTabs.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Selection is matched by name, because each call creates new ClassType objects.
            textView.setTextColor(Color.parseColor((selectedType != null && TextUtils.equals(selectedType.getName(), type.getName())) ? "#FF7800" : "#666666"));
            textView.setText(type.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setTag(type);
            textView.setBackground(ContextCompat.getDrawable(getContext(),
                    (selectedType != null && TextUtils.equals(selectedType.getName(), type.getName())) ? R.drawable.bg_tabs_margin_selected : R.drawable.bg_tabs_margin_noimal));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassType classType = (ClassType) v.getTag();
                    // Stores a new ClassType copied from the tapped tag, not the tag object
                    // itself.
                    selectedType = new ClassType(classType.getData_type(), classType.getName());
                    renderTabs(false);
                    //加载作品列表数据
                    loadCartoons(category, selectedType);
                }
            });
            sortTabs.addView(textView);
        }
        // Only the call from onFragmentVisible passes true; tab taps load on their own.
        if (isLoadData) {
            loadCartoons(category, selectedType);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
