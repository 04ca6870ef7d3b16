/*
 * Loads the followed books for the follow screen. l shows loading, sends the follow request, and
 * hands the list to the view's g. Any error goes to the view's showError.
 */
package androidx;

import com.net.hardware.base.BasePresenter;
import com.net.hardware.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * Presenter of the follow screen: l loads the followed books.
 */
public class kg extends BasePresenter<dg.b> {

    public void l() {
        view.showLoading();
        // Uses ig's list type, so data arrives as a list of CartoonItem.
        request("follow", ig.BOOKS, new vh() {
            @SuppressWarnings("unchecked")
            @Override
            public void b(Object data) {
                view.g((List<CartoonItem>) data);
            }

            @Override
            public void a(int code, String message) {
                view.showError(code, message);
            }
        });
    }
}
