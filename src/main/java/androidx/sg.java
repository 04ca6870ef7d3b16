/*
 * Keeps one shared list of fragments, each added at most once.
 */
package androidx;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered pages.
 */
public class sg {
    private static final sg INSTANCE = new sg();

    public final List<Fragment> pages = new ArrayList<>();

    public static sg b() {
        return INSTANCE;
    }

    public void a(Fragment fragment) {
        // contains compares with equals, so adding an already listed fragment changes nothing.
        if (!pages.contains(fragment)) {
            pages.add(fragment);
        }
    }
}
