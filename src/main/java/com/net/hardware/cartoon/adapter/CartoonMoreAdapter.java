/*
 * Binds the list shown for a book section. Type 1 rows show a title, intro, rounded cover and a
 * row of outlined category tags, type 3 rows load an ExpressAdView from a shared PostConfig, and
 * type 0 rows stay as the placeholder. Tags are built as new CustomTextView objects on each bind,
 * each coloured by its category. The category container is cleared first, because recycled rows
 * would otherwise carry the tags of the book shown before.
 */
package com.net.hardware.cartoon.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.ci;
import androidx.dh;
import androidx.ei;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.cartoon.bean.Category;
import com.net.hardware.mob.bean.PostConfig;
import com.net.hardware.mob.photo.ExpressAdView;
import com.net.hardware.widgets.CustomTextView;

import java.util.List;

public class CartoonMoreAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {

    //封面区的高度，根据屏幕宽度来定
    public final int coverHeight = (ei.b().f() - ei.b().a(39.0F)) / 3 * 150 / 112;

    public CartoonMoreAdapter(@Nullable List<CartoonItem> data) {
        super(data);

        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item_more);
        addItemType(2, R.layout.item_adv);
        addItemType(3, R.layout.item_adv_express);
    }

    /**
     * A null item returns at once. Type 0, or any type without a case, binds nothing.
     */
    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (null == item) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                bindBookDetail(helper, item);
                break;
            case 2:
                bindAdItem(helper, item);
                break;
            case 3:
                bindExpressAd(helper, item);
                break;
        }

    }

    /**
     * 绑定漫画详情
     * @param helper
     * @param item
     */
    private void bindBookDetail(BaseViewHolder helper, CartoonItem item) {
        // The item is kept as the row's tag, so code that reads the tag from the clicked view gets
        // this CartoonItem.
        if (null != item) {
            helper.itemView.setTag(item);

            //分类区
            LinearLayout category = helper.getView(R.id.item_book_category);
            // Clearing is required on recycled rows: without it, each bind would append its tags
            // after those of an earlier book.
            category.removeAllViews();
            category.setOrientation(LinearLayout.HORIZONTAL);
            List<Category> cates = item.getCategory();
            //是否存在分组
            if (null != cates && cates.size() > 0) {
                category.setVisibility(View.VISIBLE);
                // Both spacing values are computed once per bind and shared by every tag in the
                // loop.
                int dp6 = ei.b().a(6.0F);
                int dp8 = ei.b().a(8.0F);
                // A new tag view is created for each category on every bind. An empty colour, or one
                // that Color.parseColor can't read, falls back to #A47AE0.
                for (Category cate : cates) {
                    int color;
                    try {
                        color = Color.parseColor(TextUtils.isEmpty(cate.getColor()) ? "#A47AE0" : cate.getColor());
                    } catch (IllegalArgumentException e) {
                        color = Color.parseColor("#A47AE0");
                    }
                    //设置标签之间的间隔 -- 宽8dp，高20
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ei.b().a(20.0F));
                    //标签实体
                    CustomTextView textView = new CustomTextView(category.getContext());
                    //默认背景色
                    textView.setBackGroundColor(Color.parseColor("#00000000"));
                    //选中状态下的背景色
                    textView.setBackGroundSelectedColor(Color.parseColor("#00000000"));
                    //圆角大小
                    textView.setRadius(ei.b().a(20.0F));
                    //边框宽度
                    textView.setStroke(ei.b().a(1.0F));
                    //边框颜色
                    textView.setStrokeColor(color);

                    //文字色
                    textView.setTextColor(color);
                    //文字大小
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    //居中显示
                    textView.setGravity(Gravity.CENTER);
                    //不使用字体的额外上下内边距
                    textView.setIncludeFontPadding(false);

                    //间距
                    params.setMargins(0, 0, dp8, 0);
                    // The dp6 padding on the left and right, with none at top and bottom, widens
                    // each pill around its text. The dp8 right margin set above separates tags,
                    // and the last tag gets that margin too.
                    textView.setPadding(dp6, 0, dp6, 0);
                    textView.setText(cate.getTitle());
                    // This gravity applies to the tag inside the horizontal container, not to the
                    // text inside the tag.
                    params.gravity = Gravity.CLIP_VERTICAL;

                    //添加标签
                    category.addView(textView, params);
                }

            } else {
                category.setVisibility(View.GONE);
            }

            //设置信息
            helper.setText(R.id.item_book_title, item.getTitle())
                    //简介
                    .setText(R.id.item_book_desc, item.getIntro());

            //封面
            ImageView cover = helper.getView(R.id.item_book_cover);
            ei.b().k(cover, ei.b().a(16.0F));
            // The cover goes through ei.b().k first and is then loaded through ci.a().r.
            ci.a().r(cover, item.getCover());

        }
    }
    /**
     * 绑定信息流广告
     * @param helper
     * @param item
     */
    private void bindExpressAd(BaseViewHolder helper, CartoonItem item) {
        // If there is no PostConfig, or its ad code is empty, the ad view is left as it was and no
        // load is started.
        if (null != item) {
            ExpressAdView expressAd = helper.getView(R.id.express_ad);
            // 获取广告配置信息
            PostConfig postConfig = dh.m().g();
            if (null == postConfig) return;
            if (TextUtils.isEmpty(postConfig.getAd_code())) return;

            // 设置广告位的宽度
            expressAd.setAdWidth(ei.b().g() - 32.0F);
            // 设置广告类型
            expressAd.setAdType(postConfig.getAd_type());
            // 设置广告源
            expressAd.setAdSource(postConfig.getAd_source());
            // 设置广告码
            expressAd.setAdPost(postConfig.getAd_code());
            expressAd.loadAd();

        }
    }
    /**
     * 绑定广告
     * @param helper
     * @param item
     */
    private void bindAdItem(BaseViewHolder helper, CartoonItem item) {

    }

}
