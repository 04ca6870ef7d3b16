package androidx;

/**
 * Ad places and types.
 */
public class vg {
    /** The place of the unlock video. */
    public static final String p = "unlock_chapter";
    /** The type of the unlock video. */
    public static final String x = "reward_video";
}
