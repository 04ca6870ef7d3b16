/*
 * Gives the express (feed) ad config, read from bi's settings on each call.
 */
package androidx;

import com.net.hardware.mob.bean.PostConfig;

/**
 * The express (feed) ad config.
 */
public class dh {
    private static final dh INSTANCE = new dh();

    public static dh m() {
        return INSTANCE;
    }

    public PostConfig g() {
        return bi.D().s().getExpress_ad();
    }
}
