// Stand-in for the ad SDK's express (feed) ad view: ad services are not rebuilt, so loadAd() shows a
// plain placeholder that says it is an ad, at the width it was given.
package com.net.hardware.mob.photo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.ei;

public class ExpressAdView extends TextView {
    private String adSource;
    private String adType;
    private String adPost;
    private float adWidth;

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#E0E0E0"));
        setTextColor(Color.parseColor("#424242"));
        setText("广告 (" + adSource + " / " + adType + " / " + adPost + ")");
        if (adWidth > 0 && getLayoutParams() != null) {
            getLayoutParams().width = ei.b().a(adWidth);
            getLayoutParams().height = ei.b().a(80.0F);
            requestLayout();
        }
    }
}
