package com.net.hardware.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.bi;
import androidx.ei;

/**
 * Base of the dialogs: no title; initView runs when the dialog is first shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public abstract void initView();

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /** Gravity, and the window as wide as the screen less the margin (dp, both sides together). */
    public void setGravityAndMargin(int gravity, int margin) {
        setGravity(gravity);
        bi.D().Y(this, ei.b().a(margin));
    }
}
