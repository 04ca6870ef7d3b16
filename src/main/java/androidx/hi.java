/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package androidx;

import android.widget.Toast;

import com.net.hardware.BookApplication;

/**
 * Toasts.
 */
public class hi {
    public static void f(String text) {
        Toast.makeText(BookApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
