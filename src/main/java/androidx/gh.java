package androidx;

import android.text.TextUtils;

import com.net.hardware.mob.bean.PostConfig;

/**
 * Ad configs by place: n gives the config for a place and ad type, handed on by r5.
 */
public class gh {
    private static final gh INSTANCE = new gh();

    public static gh d() {
        return INSTANCE;
    }

    /** The config of that place and type from the settings, or null where none is set. */
    public Config n(String position, String type, Object extra) {
        PostConfig config = vg.p.equals(position) ? bi.D().s().getVideo_ad() : null;
        if (config != null && !TextUtils.equals(type, config.getAd_type())) {
            config = null;
        }
        return new Config(config);
    }

    public static class Config {
        private final PostConfig config;

        Config(PostConfig config) {
            this.config = config;
        }

        public void r5(gl<PostConfig> callback) {
            callback.call(config);
        }
    }
}
