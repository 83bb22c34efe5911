/*
 * Holds three layout resource id constants, each assigned once in the static initializer.
 */
package support;

public final class LayoutResIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131558465;
        secondResId = 2131558580;
        thirdResId = 2131558615;
    }
}
