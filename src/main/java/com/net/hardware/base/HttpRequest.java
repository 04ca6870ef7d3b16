package com.net.hardware.base;

import android.os.Handler;
import android.os.Looper;

import androidx.bi;
import androidx.vh;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET requests to the backend at the address of the settings, off the main thread. The backend
 * answers {code, msg, data}: code 1 hands data, parsed as the given type, to vh.b on the main thread;
 * any other code, or no data (-2), goes to vh.a with the backend's message, and a failed connection
 * to vh.a with -1 and the settings' error text.
 */
public class HttpRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    /** A connection to the URL with the app's timeouts. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        return connection;
    }

    public static void get(final String path, final Type type, final vh callback) {
        final String url = bi.D().s().getHost() + path;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                Object data = null;
                try {
                    HttpURLConnection connection = open(url);
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        JsonObject answer = GSON.fromJson(reader, JsonObject.class);
                        code = answer.get("code").getAsInt();
                        message = answer.has("msg") ? answer.get("msg").getAsString() : "";
                        JsonElement body = answer.get("data");
                        if (code == 1 && (body == null || body.isJsonNull())) {
                            code = -2;
                        } else if (code == 1) {
                            data = GSON.fromJson(body, type);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    code = -1;
                    message = bi.D().H().getRequst_error();
                }
                final int finalCode = code;
                final String finalMessage = message;
                final Object finalData = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCode == 1) {
                            callback.b(finalData);
                        } else {
                            callback.a(finalCode, finalMessage);
                        }
                    }
                });
            }
        });
    }
}
