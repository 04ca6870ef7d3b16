/*
 * Shows a list of chapters in one layout. Each chapter name is coloured by whether it is the
 * selected chapter, already read, or neither, and a status mark appears on chapters whose free
 * flag is not "1". The selected id lives in selectedChapterId, which the constructors and the
 * setter keep non-null by turning null or empty into "", so convert can call equals on it
 * directly. The setter does not refresh the list, so rows show a new selection only once they are
 * bound again.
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

public class CartoonChaptersAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {
    //当前选中漫画章节的ID
    public String selectedChapterId;

   public CartoonChaptersAdapter(@Nullable List<Chapter> data) {
       this(data, null);
   }
   public CartoonChaptersAdapter(@Nullable List<Chapter> data, String chapterId) {
       super(R.layout.item_cartoon_chapters, data);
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
            // Selection wins over read state: a selected chapter is orange even when is_read is
            // "1". Otherwise "1" gives grey, and any other value, including null, gives the
            // default dark colour.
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
            // Only the exact string "1" counts as free. A null or any other value shows the status
            // mark.
            helper.getView(R.id.item_status).setVisibility(isFree ? View.GONE : View.VISIBLE);

            //名称
            name.setText(item.getChapter_name());
            //是否选中
            helper.getView(R.id.item_root_item).setSelected(selectedChapterId.equals(item.getId()));

            ImageView cover = helper.getView(R.id.item_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The outline is set on every bind, and only on API 21 and later, because
                // setOutlineProvider does not exist below that level.
                cover.setOutlineProvider(new mh(ei.b().a(3.0F)));
            }
            ci.a().r(cover, item.getChaptercover());
        }
    }

    /**
     * 获取当前选中章节的ID
     * @return
     */
    public String getSelectedChapterId() {
        // An empty id is replaced by "0" and stored, not just returned. After one call, convert
        // compares item ids against "0", so a chapter whose id is "0" is then drawn as selected.
        if (TextUtils.isEmpty(selectedChapterId)) {
            selectedChapterId = "0";
        }
        return selectedChapterId;
    }
    /**
     * 当前选中章节的ID
     * @param selectedChapterId
     */
    public void setSelectedChapterId(String selectedChapterId) {
        this.selectedChapterId = TextUtils.isEmpty(selectedChapterId) ? "" : selectedChapterId;
    }
}
