/*
 * Shows one web page in a WebView below a ToolBar, both taken from the launching intent's url and
 * title extras. The layout is set in onCreate; the views are wired in onInitView, an override of
 * BaseActivity.
 */
package com.net.hardware.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.net.hardware.R;
import com.net.hardware.base.BaseActivity;
import com.net.hardware.widgets.ToolBar;

/**
 * A web page (extras url and title) under a ToolBar.
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void onInitView() {
        ToolBar toolBar = (ToolBar) findViewById(R.id.title_view);
        // A missing title extra leaves the title empty.
        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View view) {
                // The back label acts like the system back key, so a finished page closes the
                // activity.
                onBackPressed();
            }
        });
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
