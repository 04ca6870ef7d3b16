/*
 * Binds a grid of CartoonItem entries. Type 1 rows are book cells, types 2 and 3 are ad rows, and
 * type 0 is a placeholder with no binding. When attached, the adapter gives book cells one span
 * and every other row three, so in a three-span grid three books share a line and ads take the
 * whole line. Book cells size their cover group to coverHeight, which is computed once per
 * adapter. They set the status icon and placeholder cover from the same wh.q().A() check before
 * loading the real cover.
 */
package com.net.hardware.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.ai;
import androidx.ci;
import androidx.dh;
import androidx.ei;
import androidx.mh;
import androidx.wh;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.CartoonItem;
import com.net.hardware.mob.bean.PostConfig;
import com.net.hardware.mob.photo.ExpressAdView;
import com.net.hardware.model.AppGridLayoutManager;

import java.util.List;

public class CartoonClassAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {

    //封面区的高度，根据屏幕宽度来定
    public final int coverHeight = (ei.b().f() - ei.b().a(39.0F)) / 3 * 150 / 112;

    public CartoonClassAdapter(@Nullable List<CartoonItem> data) {
        super(data);

        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item_class);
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
                bindBookItem(helper, item);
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
     * 附加到RecyclerView时设置网格跨度
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if the RecyclerView already has an AppGridLayoutManager
        // when this adapter is attached. A manager set later, or of another class, keeps its own
        // span sizes.
        if (manager instanceof AppGridLayoutManager) {
            ((AppGridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // 该方法用来设置某个item的所占区域
                @Override
                public int getSpanSize(int position) {
                    // Only type 1 takes a single span. Placeholders and both ad types take 3.
                    boolean isBookItem = getItemViewType(position) == 1;
                    return isBookItem ? 1 : 3;
                }
            });
        }
    }

    /**
     * 绑定漫画详情
     * @param helper
     * @param item
     */
    private void bindBookItem(BaseViewHolder helper, CartoonItem item) {
        if (null != item) {
            helper.itemView.setTag(item);

            //VIP状态
            ImageView vip = helper.getView(R.id.item_book_status);
            // The status icon and the placeholder cover below use the same wh.q().A() result, so
            // both switch together.
            vip.setImageResource(wh.q().A() ? R.drawable.status_chnbip_gqwyn_zokoqm_wamncd_qate_qefrs_vip : R.drawable.status_gblng_gugt_lul_mfd_ymjm_rork_noimal);
            //封面区
            View coverGroup = helper.getView(R.id.item_book_group);
            ViewGroup.LayoutParams coverParams = coverGroup.getLayoutParams();
            // The height is written into the view's existing LayoutParams object, and every book
            // cell gets the same value.
            coverParams.height = coverHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                coverGroup.setOutlineProvider(new mh(ei.b().a(3.0F)));
            }
            //设置信息
            helper.setText(R.id.item_book_title, item.getTitle())
                    //分类列表
                    .setText(R.id.item_book_category, ai.h().f(item.getCategory()));
            //封面
            ImageView cover = helper.getView(R.id.item_book_cover);
            //按VIP状态设置默认封面
            cover.setImageResource(wh.q().A() ? R.drawable.status_chnbip_gqwyn_zokoqm_wamncd_qate_qefrs_vip : R.drawable.status_gblng_gugt_lul_mfd_ymjm_rork_noimal);
            // The placeholder is set just before this call, so a recycled cell no longer holds the
            // previous book's cover when ci.a().r starts.
            ci.a().r(cover, item.getCover());
        }
    }
    /**
     * 绑定信息流广告
     * @param helper
     * @param item
     */
    private void bindExpressAd(BaseViewHolder helper, CartoonItem item) {
        // If the PostConfig is missing or has an empty ad code, binding returns before the ad view
        // is configured or loadAd is called.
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
