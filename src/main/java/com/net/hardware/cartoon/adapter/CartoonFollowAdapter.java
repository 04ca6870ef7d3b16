/*
 * Binds followed books in a single layout. Each row is tagged with its item and shows a status
 * icon and placeholder cover chosen by one wh.q().A() check. The cover group is forced to
 * coverHeight, and then the cover is loaded through ci.a().r. Only the title is set as text, and a
 * null item leaves the row unbound.
 */
package com.net.hardware.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.ci;
import androidx.ei;
import androidx.mh;
import androidx.wh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.CartoonItem;

import java.util.List;

public class CartoonFollowAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {

    //封面区的高度，根据屏幕宽度来定
    public final int coverHeight = (ei.b().f() - ei.b().a(76.0F)) / 3 * 140 / 100;

   public CartoonFollowAdapter(@Nullable List<CartoonItem> data) {
       super(R.layout.item_cartoon_item_follow, data);
   }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (null != item) {
            //item跳转参数
            helper.itemView.setTag(item);

            //VIP状态
            ImageView vip = helper.getView(R.id.item_book_status);
            vip.setImageResource(wh.q().A() ? R.drawable.status_chnbip_gqwyn_zokoqm_wamncd_qate_qefrs_vip : R.drawable.status_gblng_gugt_lul_mfd_ymjm_rork_noimal);
            //封面区
            View coverGroup = helper.getView(R.id.item_book_group);
            ViewGroup.LayoutParams coverParams = coverGroup.getLayoutParams();
            // Every row gets the same height, applied to the existing LayoutParams on each bind.
            coverParams.height = coverHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                coverGroup.setOutlineProvider(new mh(ei.b().a(3.0F)));
            }
            //设置信息
            helper.setText(R.id.item_book_title, item.getTitle());

            //封面
            ImageView cover = helper.getView(R.id.item_book_cover);
            //按VIP状态设置默认封面
            cover.setImageResource(wh.q().A() ? R.drawable.status_chnbip_gqwyn_zokoqm_wamncd_qate_qefrs_vip : R.drawable.status_gblng_gugt_lul_mfd_ymjm_rork_noimal);
            // The placeholder set just above is in place before this load starts, so a recycled
            // row doesn't still show the last book's cover.
            ci.a().r(cover, item.getCover());

        }
    }

}
