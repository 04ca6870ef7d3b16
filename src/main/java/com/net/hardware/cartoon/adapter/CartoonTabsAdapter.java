/*
 * Binds category tabs. Each row is tagged with its ClassTab and gets the title as text, and its
 * icon gets an outline on API 21 and later before ci.a().r loads the icon. Unlike the other
 * adapters here, convert does not check for a null item, so every item in the list must be
 * non-null or getTitle throws.
 */
package com.net.hardware.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import androidx.ci;
import androidx.ei;
import androidx.mh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.ClassTab;

import java.util.List;

public class CartoonTabsAdapter extends BaseQuickAdapter<ClassTab, BaseViewHolder> {

   public CartoonTabsAdapter(@Nullable List<ClassTab> data) {
       super(R.layout.item_cartoon_tabs, data);
   }

    @Override
    public void convert(BaseViewHolder helper, ClassTab item) {
        //item跳转信息
        helper.itemView.setTag(item);

        //分类图标
        ImageView icon = helper.getView(R.id.item_icon);
        //设置信息--标题
        helper.setText(R.id.item_title, item.getTitle());
        //图标圆角并加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setOutlineProvider needs API 21, so older devices show the icon without the outline.
            icon.setOutlineProvider(new mh(ei.b().a(5.0F)));
        }
        ci.a().r(icon, item.getIcon());

    }

}
