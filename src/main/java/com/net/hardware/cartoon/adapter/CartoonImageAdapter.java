/*
 * Binds the pages of a chapter together with ad slots. It uses the ChapterImage type constants
 * both to register layouts and to choose the bind method. Image rows derive their height from the
 * item's width and height strings and the value of ei.b().f(), so the picture keeps its
 * proportions. Ad rows build an ExpressAdView from the PostConfig carried by each item, not from a
 * shared configuration.
 */
package com.net.hardware.cartoon.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.bi;
import androidx.ci;
import androidx.ei;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.ChapterImage;
import com.net.hardware.mob.bean.PostConfig;
import com.net.hardware.mob.photo.ExpressAdView;

import java.util.List;

public class CartoonImageAdapter extends BaseMultiItemQuickAdapter<ChapterImage, BaseViewHolder> {

   public CartoonImageAdapter(@Nullable List<ChapterImage> data) {
       super(data);

       addItemType(ChapterImage.DATA_ITEM_UNKNOWN, R.layout.item_recyler_unkonwn);
       addItemType(ChapterImage.DATA_ITEM_IMAGE, R.layout.item_cartoon_image);
       addItemType(ChapterImage.DATA_ITEM_AD, R.layout.item_recyler_space_ad);
   }

    /**
     * A null item returns at once. The unknown type has no case, so its placeholder layout is left
     * as inflated.
     */
    @Override
    public void convert(BaseViewHolder helper, ChapterImage item) {
        if (null == item) {
            return;
        }
        switch (item.getItemType()) {
            case ChapterImage.DATA_ITEM_IMAGE:
                bindImage(helper, item);
                break;
            case ChapterImage.DATA_ITEM_AD:
                bindSpaceAd(helper, item);
                break;
        }

    }

    /**
     * 绑定章节图片
     * @param helper
     * @param item
     */
    private void bindImage(BaseViewHolder helper, ChapterImage item) {
        if (null != item) {
            helper.itemView.setTag(item);

            ImageView image = helper.getView(R.id.item_chapter_image);
            //按屏幕宽度等比计算图片高度
            if (!TextUtils.isEmpty(item.getHeight()) && bi.D().R(item.getWidth()) > 0) {
                int width = ei.b().f();
                // Multiplying before dividing keeps integer precision. With width 1080, height
                // "1600" and width "800": 1080 × 1600 / 800 = 2160. A width that parses to 0 or
                // less keeps the layout's height.
                int height = width * bi.D().R(item.getHeight()) / bi.D().R(item.getWidth());

                image.getLayoutParams().height = height;
            }
            ci.a().e(image, item.getImg_path());
        }
    }
    /**
     * 绑定信息流广告
     * @param helper
     * @param item
     */
    private void bindSpaceAd(BaseViewHolder helper, ChapterImage item) {
        // An ad row whose item has no ad config is left untouched. Its width is the full value
        // from ei.b().g(), while the list adapters subtract 32.
        if (null != item && null != item.getAd_config()) {
            PostConfig ad_config = item.getAd_config();
            ExpressAdView express = helper.getView(R.id.item_recycler_space_ad);
            // 设置广告源
            express.setAdSource(ad_config.getAd_source());
            // 设置广告类型
            express.setAdType(ad_config.getAd_type());
            // 设置广告码
            express.setAdPost(ad_config.getAd_code());
            // 设置广告位的宽度
            express.setAdWidth(ei.b().g());
            express.loadAd();

        }
    }


}
