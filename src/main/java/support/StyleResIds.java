/*
 * Holds three style resource id constants, each assigned once in the static initializer.
 */
package support;

public final class StyleResIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131952382;
        secondResId = 2131952383;
        thirdResId = 2131952735;
    }
}
