/*
 * Shows chapters in the dialog layout, using the same colour rule as the main chapter list. The
 * name is orange when the chapter is selected, grey when is_read is "1", and dark otherwise, and a
 * status mark appears unless free is "1". Unlike the main list, each row also shows the chapter's
 * addtime in item_duration and does not set the selected state on a root view. selectedChapterId
 * is kept non-null by the constructors and the setter, and setProtocol only stores its argument in
 * the public protocol field.
 */
package com.net.hardware.cartoon.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ci;
import androidx.ei;
import androidx.mh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.Chapter;

import java.util.List;

public class CartoonChaptersDialogAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {
    //当前选中漫画章节的ID
    public String selectedChapterId;
    public String protocol;

   public CartoonChaptersDialogAdapter(@Nullable List<Chapter> data) {
       this(data, null);
   }
   public CartoonChaptersDialogAdapter(@Nullable List<Chapter> data, String chapterId) {
       super(R.layout.item_cartoon_dialog_chapters, data);
       this.selectedChapterId = TextUtils.isEmpty(chapterId) ? "" : chapterId;
   }

    @Override
    public void convert(BaseViewHolder helper, Chapter item) {
        if (null != item) {
            helper.itemView.setTag(item);
            TextView name = helper.getView(R.id.item_name);

            //对应章节的名称颜色
            String nameColor = "#333333";
            //是否为当前选中的章节
            boolean hasSelected = selectedChapterId.equals(item.getId());
            // A selected chapter stays orange even if it has been read. The read check applies
            // only to chapters that are not selected.
            if (hasSelected) {
                nameColor = "#FF7800";
            } else {
                //是否已阅读
                boolean hasReaded = "1".equals(item.getIs_read());
                nameColor = hasReaded ? "#CCCCCC" : "#333333";
            }
            name.setTextColor(Color.parseColor(nameColor));
            //是否免费，非免费章节显示状态标记
            boolean isFree = "1".equals(item.getFree());
            helper.getView(R.id.item_status).setVisibility(isFree ? View.GONE : View.VISIBLE);

            //名称
            name.setText(item.getChapter_name());

            //章节封面
            ImageView cover = helper.getView(R.id.item_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cover.setOutlineProvider(new mh(ei.b().a(3.0F)));
            }
            // addtime is set as it comes from the item. No formatting is done here.
            TextView duration = helper.getView(R.id.item_duration);
            duration.setText(item.getAddtime());
            ci.a().r(cover, item.getChaptercover());
        }
    }

    /**
     * 获取当前选中章节的ID
     * @return
     */
    public String getSelectedChapterId() {
        // Storing "0" when the id is empty changes later binds: from then on, an item with id "0"
        // matches as selected.
        if (TextUtils.isEmpty(selectedChapterId)) {
            selectedChapterId = "0";
        }
        return selectedChapterId;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * 当前选中章节的ID
     * @param selectedChapterId
     */
    public void setSelectedChapterId(String selectedChapterId) {
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId) ? "" : selectedChapterId;
    }
}
