/*
 * Holds one named int constant, inlined into callers at compile time.
 */
package app.resources4;

public final class StringResIds {
    public static final int stringRes1 = 2131820573;
}
