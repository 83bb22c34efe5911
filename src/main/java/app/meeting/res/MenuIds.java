/*
 * Holds a single fixed integer constant, resId, written as a literal.
 */
package app.meeting.res;

public final class MenuIds {
    public static final int resId = 2131099727;
}
