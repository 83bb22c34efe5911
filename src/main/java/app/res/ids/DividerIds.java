/*
 * Holds a single integer constant, resId, given as a literal.
 */
package app.res.ids;

public final class DividerIds {
    public static final int resId = 2131165607;
}
