/*
 * Drives the book-list screens: each load shows loading on the attached view, then sends a GET
 * through BasePresenter.request. The parsed answer goes to the matching view method. Every error
 * goes through Answer to showError. The view must be attached with j before any call.
 */
package androidx;

import com.google.gson.reflect.TypeToken;
import com.net.hardware.base.BasePresenter;
import com.net.hardware.cartoon.bean.CartoonData;
import com.net.hardware.cartoon.bean.CartoonItem;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

/**
 * Presenter of the book-list screens: s the home index, y a category page with its total, e a page
 * of the charged books.
 */
public class ig extends BasePresenter<ag.b> {
    /**
     * Type token for a list of CartoonItem, shared with kg.
     */
    static final Type BOOKS = new TypeToken<List<CartoonItem>>() {}.getType();

    public void s() {
        view.showLoading();
        request("index", CartoonData.class, new Answer() {
            @Override
            public void b(Object data) {
                view.showIndex((CartoonData) data);
            }
        });
    }

    public void y(String dataType, String category, int page, int pageSize) {
        view.showLoading();
        try {
            // The category is URL-encoded because it goes into the query, and "a b" becomes "a+b".
            // dataType is put in as it is.
            category = URLEncoder.encode(category, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        request("category?data_type=" + dataType + "&category=" + category + "&page=" + page + "&page_size=" + pageSize,
                CategoryPage.class, new Answer() {
                    @Override
                    public void b(Object data) {
                        CategoryPage categoryPage = (CategoryPage) data;
                        // The total is shown before the books of the page.
                        view.showCount(categoryPage.total);
                        view.showCartoons(categoryPage.list);
                    }
                });
    }

    public void e(int page) {
        view.showLoading();
        request("charged?page=" + page, BOOKS, new Answer() {
            @SuppressWarnings("unchecked")
            @Override
            public void b(Object data) {
                view.showCartoons((List<CartoonItem>) data);
            }
        });
    }

    /**
     * Gives all three requests the same error path, so each request only writes b.
     */
    private abstract class Answer implements vh {
        @Override
        public void a(int code, String message) {
            view.showError(code, message);
        }
    }

    /**
     * Gson fills these fields by name from the answer's total and list keys.
     */
    static class CategoryPage {
        String total;
        List<CartoonItem> list;
    }
}
