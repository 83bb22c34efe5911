/*
 * Holds one string resource id constant, set in a static initializer.
 */
package support;

public final class StringResIds {
    public static final int resId;

    static {
        resId = 2131099810;
    }
}
