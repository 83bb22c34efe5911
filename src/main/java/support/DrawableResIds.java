/*
 * Holds one drawable resource id constant, set in a static initializer.
 */
package support;

public final class DrawableResIds {
    public static final int resId;

    static {
        resId = 2131231447;
    }
}
