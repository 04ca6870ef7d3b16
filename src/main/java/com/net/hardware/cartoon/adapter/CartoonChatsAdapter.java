/*
 * Binds chat entries. Name and content each pass through a bi.D() call before being set as text,
 * while time is set as it comes. The avatar gets an outline on API 21 and later and is then loaded
 * through ci.a().r. A null item leaves the row unbound.
 */
package com.net.hardware.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import androidx.bi;
import androidx.ci;
import androidx.ei;
import androidx.mh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.hardware.R;
import com.net.hardware.cartoon.bean.Chat;

import java.util.List;

public class CartoonChatsAdapter extends BaseQuickAdapter<Chat, BaseViewHolder> {

   public CartoonChatsAdapter(@Nullable List<Chat> data) {
       super(R.layout.item_cartoon_chats, data);
   }

    @Override
    public void convert(BaseViewHolder helper, Chat item) {
        if (null != item) {
            //昵称
            helper.setText(R.id.item_chat_nickname, bi.D().g(item.getName()))
                    //时间
                    .setText(R.id.item_chat_time, item.getTime())
                    //内容
                    .setText(R.id.item_chat_content, bi.D().i(item.getContent()));

            //头像
            ImageView avatar = helper.getView(R.id.item_chat_avatar);
            // setOutlineProvider only exists from API 21, so older devices skip this step and keep
            // the avatar's default shape.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                avatar.setOutlineProvider(new mh(ei.b().a(4.0F)));
            }
            ci.a().r(avatar, item.getAvatar());
        }
    }

}
