package androidx;

import com.net.hardware.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * Contract of the follow screen; g shows the followed books.
 */
public interface dg {
    interface b {
        void showLoading();

        void showError(int errorCode, String message);

        void g(List<CartoonItem> list);
    }
}
