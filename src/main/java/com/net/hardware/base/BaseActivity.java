/*
 * Base of the activities: it runs onInitView and then inInitData from onPostCreate. It keeps one
 * loading dialog for reuse and reports page start and end to MobclickAgent.
 */
package com.net.hardware.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the activities. onInitView, then inInitData, run once after the subclass's onCreate has
 * set the content view.
 */
public class BaseActivity<P> extends AppCompatActivity {
    public P presenter;
    private ProgressDialog loadingDialog;
    /**
     * Kept so onPagePause ends the same page that onPageResume started.
     */
    private String page;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows the subclass's onCreate, so views from setContentView can be found
        // here.
        onInitView();
        inInitData();
    }

    public Context getContext() {
        return this;
    }

    public void onInitView() {
    }

    public void inInitData() {
    }

    public void onRefresh() {
    }

    public void onPageResume(String page) {
        this.page = page;
        MobclickAgent.onPageStart(page);
    }

    public void onPagePause() {
        MobclickAgent.onPageEnd(page);
    }

    public void showLoadingDialog(String message) {
        // The dialog is made on first use and reused. Not cancelable, so the back key doesn't
        // close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Calling close before any show does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
