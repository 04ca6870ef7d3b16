package androidx;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.net.hardware.BookApplication;
import com.net.hardware.index.entity.AppConfig;
import com.net.hardware.index.entity.TextConfig;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * App settings and text helpers. The texts and the settings are read once, on first use, from
 * config.json in assets.
 */
public class bi {
    private static bi instance;

    private final TextConfig texts;
    private final AppConfig settings;

    private bi() {
        try (Reader reader = new InputStreamReader(BookApplication.getInstance().getAssets().open("config.json"), "UTF-8")) {
            Gson gson = new Gson();
            JsonObject root = gson.fromJson(reader, JsonObject.class);
            texts = gson.fromJson(root.get("texts"), TextConfig.class);
            settings = gson.fromJson(root.get("settings"), AppConfig.class);
        } catch (Exception e) {
            throw new IllegalStateException("config.json in assets cannot be read", e);
        }
    }

    public static synchronized bi D() {
        if (instance == null) {
            instance = new bi();
        }
        return instance;
    }

    public TextConfig H() {
        return texts;
    }

    public AppConfig s() {
        return settings;
    }

    /** Parses an int; anything else gives 0. */
    public int R(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** HTML text for a TextView; null gives empty text. */
    public CharSequence i(String html) {
        return TextUtils.isEmpty(html) ? "" : Html.fromHtml(html);
    }

    /** The nickname to show: an empty one shows as anonymous. */
    public String g(String name) {
        return TextUtils.isEmpty(name) ? "匿名用户" : name;
    }

    /** Sizes the dialog's window to the screen width less the margin (px, both sides together). */
    public void Y(Dialog dialog, int margin) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ei.b().f() - margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The page name the activities report to the analytics on resume. */
    public String w() {
        return "cartoon";
    }
}
