/*
 * Rebuilds its background every time a style setter runs. Each setter stores one value and calls
 * applyBackground, which makes a StateListDrawable of two GradientDrawables that share radius and
 * stroke and differ only in fill. Values not yet set stay 0, so the setters can come in any order
 * and the last call applies all of them.
 */
package com.net.hardware.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

/**
 * TextView on a rounded background with a stroke; the background has its own colour when selected.
 */
public class CustomTextView extends TextView {
    private int backGroundColor;
    private int backGroundSelectedColor;
    /**
     * Radius and stroke width are in pixels, handed straight to GradientDrawable.
     */
    private int radius;
    private int stroke;
    private int strokeColor;

    public CustomTextView(Context context) {
        super(context);
    }

    public void setBackGroundColor(int color) {
        backGroundColor = color;
        applyBackground();
    }

    public void setBackGroundSelectedColor(int color) {
        backGroundSelectedColor = color;
        applyBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        applyBackground();
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
        applyBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        applyBackground();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(stroke, strokeColor);
        return drawable;
    }

    private void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        // The selected state must be added before the empty state set, which matches any state; in
        // the other order the selected colour would never show.
        background.addState(new int[]{android.R.attr.state_selected}, shape(backGroundSelectedColor));
        background.addState(new int[]{}, shape(backGroundColor));
        setBackground(background);
    }
}
