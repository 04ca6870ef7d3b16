package com.net.hardware.base;

import androidx.vh;

import java.lang.reflect.Type;

/**
 * Base of the presenters: j attaches the view, H tells whether one of this presenter's requests is
 * still in flight.
 */
public class BasePresenter<V> {
    protected V view;
    private int requests;

    public void j(V view) {
        this.view = view;
    }

    public boolean H() {
        return requests > 0;
    }

    protected void request(String path, Type type, final vh callback) {
        requests++;
        HttpRequest.get(path, type, new vh() {
            @Override
            public void b(Object data) {
                requests--;
                callback.b(data);
            }

            @Override
            public void a(int code, String message) {
                requests--;
                callback.a(code, message);
            }
        });
    }
}
