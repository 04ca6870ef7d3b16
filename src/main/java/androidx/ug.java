package androidx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.net.hardware.BookApplication;
import com.net.hardware.cartoon.activity.ChargeListBaseActivity;
import com.net.hardware.game.WebActivity;

/**
 * Opens what a link names, from the application context. The app's own scheme://jump?type=102 opens
 * the charged list (title from its title parameter); an http(s) link opens the web page.
 */
public class ug {

    public static void l(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = BookApplication.getInstance();
        Uri uri = Uri.parse(url);
        Intent intent = null;
        if (TextUtils.equals(uri.getScheme(), bi.D().H().getScheme()) && "jump".equals(uri.getHost())) {
            if ("102".equals(uri.getQueryParameter("type"))) {
                intent = new Intent(context, ChargeListBaseActivity.class);
                intent.putExtra("title", uri.getQueryParameter("title"));
            }
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the activity of that class name with two string extras. */
    public static void p(String className, String key1, String value1, String key2, String value2) {
        Context context = BookApplication.getInstance();
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
