/*
 * Binds a mixed list of CartoonIndex rows. The constructor maps each item type number to a layout,
 * and convert switches on the same number to choose a bind method. Types 1 to 4 hand the whole
 * CartoonIndex to one of four custom list views. Type 7 passes the banner list on, type 8 installs
 * a click listener, and type 6 loads an ExpressAdView from a PostConfig fetched at bind time. The
 * numbers passed to addItemType and the cases in convert must stay in step, because a registered
 * type with no case is shown with its layout untouched.
 */
package com.net.hardware.cartoon.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.bi;
import androidx.dh;
import androidx.ei;
import androidx.ug;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.CartoonIndex;
import com.net.hardware.cartoon.view.CartoonBanner;
import com.net.hardware.cartoon.view.CartoonsHorizontal;
import com.net.hardware.cartoon.view.CartoonsVertical;
import com.net.hardware.cartoon.view.CartoonsVerticalBig;
import com.net.hardware.cartoon.view.CartoonsVerticalGrid;
import com.net.hardware.mob.bean.PostConfig;
import com.net.hardware.mob.photo.ExpressAdView;

import java.util.List;

public class CartoonAdapter extends BaseMultiItemQuickAdapter<CartoonIndex, BaseViewHolder> {

    /**
     * Type 0 has no case in convert, so rows of that type show the placeholder layout with nothing
     * bound into it.
     */
    public CartoonAdapter(List<CartoonIndex> data) {
        super(data);

        //添加多布局
        addItemType(0, R.layout.item_recyler_unkonwn);//占位布局
        addItemType(1, R.layout.item_cartoon_list_hor);
        addItemType(2, R.layout.item_cartoon_list_ver2);
        addItemType(3, R.layout.item_cartoon_list_ver1);
        addItemType(4, R.layout.item_cartoon_ver_big);
        addItemType(5, R.layout.item_index_adv);
        addItemType(6, R.layout.item_adv_express);
        addItemType(7, R.layout.item_cartoon_banner);
        addItemType(8, R.layout.item_cartoon_bixue);
    }

    /**
     * A null item returns at once. An item whose type matches no case falls out of the switch
     * without touching any view.
     */
    @Override
    public void convert(BaseViewHolder helper, CartoonIndex item) {
        if (null == item) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                bindHorizontalBooks(helper, item);
                break;
            case 2:
                bindVerticalGridBooks(helper, item);
                break;
            case 3:
                bindVerticalBooks(helper, item);
                break;
            case 4:
                bindVerticalBigBooks(helper, item);
                break;
            case 5:
                bindIndexAd(helper, item);
                break;
            case 6:
                bindExpressAd(helper, item);
                break;
            case 7:
                bindBanners(helper, item);
                break;
            case 8:
                bindJumpClick(helper, item);
                break;
        }
    }

    private void bindIndexAd(BaseViewHolder helper, CartoonIndex item) {

    }

    /**
     * 绑定信息流广告
     * @param helper
     * @param item
     */
    private void bindExpressAd(BaseViewHolder helper, CartoonIndex item) {
        // If no PostConfig is available, or its ad code is empty, binding stops before any setter
        // runs, and the ad view keeps whatever a previous bind left in it.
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
            // All four settings are applied before loadAd, and loadAd is called again on every
            // bind of this row, not only the first.
            expressAd.loadAd();

        }
    }

    /**
     * 绑定轮播图
     * @param helper
     * @param item
     */
    private void bindBanners(BaseViewHolder helper, CartoonIndex item) {
        // The banner list is handed over as it is, with no null or empty check in this adapter.
        CartoonBanner banner = helper.getView(R.id.item_banners);
        banner.setNewData(item.getBanners());
    }
    /**
     * 绑定 -- 点击事件
     * @param helper
     * @param item
     */
    private void bindJumpClick(BaseViewHolder helper, CartoonIndex item) {
        // A new listener replaces the previous one on each bind. On click, it joins the scheme
        // returned by bi.D().H() with "://jump?type=102" and passes the resulting string to ug.l.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ug.l(bi.D().H().getScheme() + "://jump?type=102");
            }
        });
    }

    /**
     * 绑定横向漫画集合
     * @param helper
     * @param item
     */
    private void bindHorizontalBooks(BaseViewHolder helper, CartoonIndex item) {
        // The four book bind methods differ only in the class they cast the item_books view to.
        // Each layout must hold a view of the matching class under that id, or the cast made by
        // getView throws ClassCastException.
        CartoonsHorizontal books = helper.getView(R.id.item_books);
        books.setBooks(item);
    }
    /**
     * 绑定竖向漫画集合
     * @param helper
     * @param item
     */
    private void bindVerticalBooks(BaseViewHolder helper, CartoonIndex item) {
        CartoonsVertical books = helper.getView(R.id.item_books);
        books.setBooks(item);
    }
    /**
     * 绑定竖向漫画集合（大图）
     * @param helper
     * @param item
     */
    private void bindVerticalBigBooks(BaseViewHolder helper, CartoonIndex item) {
        CartoonsVerticalBig books = helper.getView(R.id.item_books);
        books.setBooks(item);
    }
    /**
     * 绑定竖向漫画集合（网格）
     * @param helper
     * @param item
     */
    private void bindVerticalGridBooks(BaseViewHolder helper, CartoonIndex item) {
        CartoonsVerticalGrid books = helper.getView(R.id.item_books);
        books.setBooks(item);
    }


    public void reset() {

    }

    public void release() {

    }

    public void resume() {

    }

    public void pause() {

    }


}
