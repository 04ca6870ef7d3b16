/*
 * Shows a centered notice dialog with a title, tips and a confirm button, all filled in initView
 * from bi.D().H() strings passed through bi.D().i. Back press and outside taps do not cancel it;
 * confirm dismisses and then calls InvalidListener.onConfirm if one is set, and close only
 * dismisses. setSubmitText and setTipsText overwrite the same views that initView fills.
 */
package com.net.hardware.cartoon.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.bi;

import com.net.hardware.R;
import com.net.hardware.base.BaseDialog;

public class SuperInvalidDialog extends BaseDialog {
    public InvalidListener listener;

    public SuperInvalidDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_super_invali);
        setGravityAndMargin(Gravity.CENTER, 120);

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_tips)).setText(bi.D().i(bi.D().H().getVip_invalid()));
        ((TextView) findViewById(R.id.dialog_title)).setText(bi.D().i(bi.D().H().getSuper_tips_title()));
        ((TextView) findViewById(R.id.dialog_submit)).setText(bi.D().i(bi.D().H().getSuper_tips_submit()));
        findViewById(R.id.dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A null listener is allowed; the dialog still closes.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(InvalidListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the text through bi.D().i as initView does, so a later call replaces the initial label.
     */
    public void setSubmitText(String text) {
        ((TextView) findViewById(R.id.dialog_submit)).setText(bi.D().i(text));
    }

    public void setTipsText(String text) {
        ((TextView) findViewById(R.id.tv_tips)).setText(bi.D().i(text));
    }

    public interface InvalidListener {
        void onConfirm();
    }
}
