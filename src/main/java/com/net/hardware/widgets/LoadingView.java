/*
 * One view for the no-rows states of a list: a spinner above a message, both set together by show.
 * Each public state method calls show with whether to spin, what text to show and whether a tap
 * reloads. Only the empty and error states let a tap reach the OnRefreshListener, and a tap before
 * a listener is set does nothing.
 */
package com.net.hardware.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.bi;
import androidx.ei;

/**
 * The state of a list that has no rows: loading, empty or error, with a message. Tapping the empty
 * or error state asks the listener to load again.
 */
public class LoadingView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView message;
    /**
     * True only in the empty and error states; read by the click listener.
     */
    private boolean tapToReload;
    private OnRefreshListener listener;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ei.b().a(24.0F);
        setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        addView(progress);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.parseColor("#666666"));
        addView(message);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapToReload && listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private void show(boolean loading, String text, boolean reload) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        // A null text hides the message line, leaving only the spinner centred.
        message.setVisibility(text == null ? GONE : VISIBLE);
        message.setText(text);
        tapToReload = reload;
    }

    /** The state before the first load: the spinner. */
    public void prepare() {
        show(true, null, false);
    }

    public void showLoading() {
        // Like prepare, but with the configured requst_load text under the spinner.
        show(true, bi.D().H().getRequst_load(), false);
    }

    public void showContent() {
        show(false, null, false);
    }

    public void hide() {
        // Same state as showContent: no spinner, no text, and taps do nothing.
        showContent();
    }

    public void showEmpty(String text) {
        show(false, text, true);
    }

    public void showError(String text) {
        // Looks the same as showEmpty; only the text tells them apart.
        show(false, text, true);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
