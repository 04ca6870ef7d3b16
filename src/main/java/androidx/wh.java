package androidx;

import com.net.hardware.base.HttpRequest;
import com.net.hardware.cartoon.bean.DeblockingStatus;

/**
 * The user's membership and a book's unlock status on the backend.
 */
public class wh {
    private static final wh INSTANCE = new wh();

    /** No sign-in or purchase exists in this app, so nobody is a member. */
    private boolean vip;

    public static wh q() {
        return INSTANCE;
    }

    /** Whether the user is VIP. */
    public boolean A() {
        return vip;
    }

    /** Reports one watched unlock video for the book; answers the new DeblockingStatus. */
    public void G(String bookId, vh callback) {
        HttpRequest.get("unlock/watch?id=" + bookId, DeblockingStatus.class, callback);
    }

    /** Asks the book's unlock status; answers a DeblockingStatus. */
    public void H(String bookId, vh callback) {
        HttpRequest.get("unlock/status?id=" + bookId, DeblockingStatus.class, callback);
    }

    /** The unlock tips text (HTML). */
    public String o() {
        return bi.D().H().getUnlock_tips();
    }
}
