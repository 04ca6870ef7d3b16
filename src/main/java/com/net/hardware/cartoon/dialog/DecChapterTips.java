/*
 * Presents a bottom dialog with tips and a submit button that back press and outside taps cannot
 * cancel. initView fills both texts through bi.D().i and wires submit to dismiss and then call
 * SubmitListener.onSubmit, while close only dismisses. The two setters rewrite the same views, so
 * whichever of them or initView runs last decides the text.
 */
package com.net.hardware.cartoon.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.bi;
import androidx.wh;

import com.net.hardware.R;
import com.net.hardware.base.BaseDialog;

public class DecChapterTips extends BaseDialog {
    public SubmitListener listener;

    public DecChapterTips(Context context) {
        super(context, R.style.ButtomAnimationStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_deblocking_tips);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_tips)).setText(bi.D().i(wh.q().o()));
        ((TextView) findViewById(R.id.dialog_submit)).setText(bi.D().H().getSuper_deblocking_submit());
        findViewById(R.id.dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                // A null listener is allowed; the tap then just closes the dialog.
                if (listener != null) {
                    listener.onSubmit();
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

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    public void setSubmitText(String text) {
        ((TextView) findViewById(R.id.dialog_submit)).setText(bi.D().i(text));
    }

    public void setTipsText(String text) {
        ((TextView) findViewById(R.id.tv_tips)).setText(bi.D().i(text));
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
