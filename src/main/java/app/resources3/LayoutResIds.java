/*
 * Exposes one public int constant, resId; because it is static final, its value is copied into
 * callers at compile time.
 */
package app.resources3;

public final class LayoutResIds {
    public static final int resId = 2131099980;
}
