/*
 * Three int constants fixed at compile time, with no logic around them.
 */
package resourceids;

public final class LayoutIds {
    public static final int dialogLayoutId = 2131558570;
    public static final int itemLayoutId = 2131558599;
    public static final int rowLayoutId = 2131558600;
}
