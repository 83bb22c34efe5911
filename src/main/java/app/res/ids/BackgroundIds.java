/*
 * Holds a single literal integer constant named resId, nothing else.
 */
package app.res.ids;

public final class BackgroundIds {
    public static final int resId = 2130968813;
}
