package androidx;

import com.net.hardware.cartoon.bean.CartoonData;
import com.net.hardware.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * Contract of the book-list screens (home index, category pages, charged list).
 */
public interface ag {
    interface b {
        void showLoading();

        void showError(int errorCode, String message);

        void showCartoons(List<CartoonItem> list);

        void showIndex(CartoonData data);

        void showCount(String count);
    }
}
