/*
 * Loads pictures from URLs into ImageViews on two background threads and posts each result back to
 * the main thread. Every call first records the URL as the one the view now wants, and a finished
 * download is only applied if that record still matches. This stops a recycled row from showing a
 * late picture meant for the row's earlier book.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.net.hardware.base.HttpRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from URLs into ImageViews off the main thread. A view that was given another URL
 * meanwhile (a recycled row) keeps the newer picture.
 */
public class ci {
    private static final ci INSTANCE = new ci();

    /**
     * Two worker threads, so at most two downloads run at once and the rest wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Holds the latest URL asked for each view. The weak keys let a discarded view drop out of the
     * map.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    public static ci a() {
        return INSTANCE;
    }

    /** A cover or icon. */
    public void r(ImageView view, String url) {
        load(view, url);
    }

    /** A chapter page. */
    public void e(ImageView view, String url) {
        load(view, url);
    }

    private void load(final ImageView view, final String url) {
        // The URL is recorded before the empty check, so an empty URL still replaces the older
        // wish. For example, if a view asks for A and then for "", A's bitmap arrives and no
        // longer matches.
        wanted.put(view, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The match is checked on the main thread when the bitmap lands. A failed
                        // fetch gives null and leaves the view as it was.
                        if (bitmap != null && url.equals(wanted.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = HttpRequest.open(url);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure to connect, read or decode ends here as null.
            return null;
        }
    }
}
