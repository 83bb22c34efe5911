/*
 * Exposes one public int constant, resId; as a static final int, it is inlined into every class
 * that reads it.
 */
package app.resources3;

public final class ThemeResIds {
    public static final int resId = 2132017409;
}
