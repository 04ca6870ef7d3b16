/*
 * Builds a horizontal title bar in code: a back label first, then the title, centred vertically on
 * white. The title comes from android:text in the layout XML or from a later setTitle. Back taps
 * do nothing until setListener wires them to the given listener.
 */
package com.net.hardware.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.ei;

/**
 * Title bar: a back button and the title (android:text of the layout, or setTitle).
 */
public class ToolBar extends LinearLayout {
    private final TextView back;
    private final TextView title;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = ei.b().a(12.0F);
        back = new TextView(context);
        // Back is the first child, which is why tests tap getChildAt(0) to go back.
        back.setText("〈 返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setPadding(padding, padding, padding, padding);
        addView(back);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        // attrs is null when the bar is built in code without a layout, which leaves the title
        // empty.
        title.setText(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setListener(final OnToolBarClickListener listener) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is held by this closure, and a later setListener call replaces it.
                listener.onBackClick(view);
            }
        });
    }

    /**
     * A class rather than an interface, so callers override only onBackClick; the default does
     * nothing.
     */
    public static class OnToolBarClickListener {
        public void onBackClick(View view) {
        }
    }
}
