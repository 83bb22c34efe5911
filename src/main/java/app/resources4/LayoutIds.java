/*
 * Holds two named int constants, inlined into callers at compile time.
 */
package app.resources4;

public final class LayoutIds {
    public static final int layoutRes1 = 2131427330;
    public static final int layoutRes2 = 2131427346;
}
