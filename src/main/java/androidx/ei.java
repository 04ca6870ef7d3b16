package androidx;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.net.hardware.BookApplication;

/**
 * Screen sizes and unit conversion.
 */
public class ei {
    private static final ei INSTANCE = new ei();

    public static ei b() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return BookApplication.getInstance().getResources().getDisplayMetrics();
    }

    /** dp to px. */
    public int a(float dp) {
        return (int) (dp * metrics().density + 0.5F);
    }

    /** Screen width in px. */
    public int f() {
        return metrics().widthPixels;
    }

    /** Screen width in dp. */
    public float g() {
        return metrics().widthPixels / metrics().density;
    }

    /** Screen height in px. */
    public int d() {
        return metrics().heightPixels;
    }

    /** Status bar height in px. */
    public int h(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Rounds the view's corners with the radius in px. */
    public void k(ImageView view, int radius) {
        view.setOutlineProvider(new mh(radius));
    }
}
