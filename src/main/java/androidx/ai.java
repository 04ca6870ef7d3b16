package androidx;

import android.text.TextUtils;

import com.net.hardware.cartoon.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlock mode and category text.
 */
public class ai {
    private static final ai INSTANCE = new ai();

    public static ai h() {
        return INSTANCE;
    }

    /** True: more chapters unlock by rewarded video on the screen itself; false: through the dialog. */
    public boolean l() {
        return bi.D().s().isUnlock_mode();
    }

    /** The category titles in one line. */
    public String f(List<Category> categories) {
        List<String> titles = new ArrayList<>();
        if (categories != null) {
            for (Category category : categories) {
                titles.add(category.getTitle());
            }
        }
        return TextUtils.join(" ", titles);
    }
}
