// Stand-in for the rewarded-video ad SDK: ad services are not rebuilt and no video ever loads, so
// p() (a video is ready) is always false and F() (show it) has nothing to show.
package androidx;

import android.util.Log;

public class sh {
    private static final sh INSTANCE = new sh();

    public static sh i() {
        return INSTANCE;
    }

    public boolean p() {
        return false;
    }

    public void F() {
        Log.i("sh", "no rewarded video is loaded");
    }
}
