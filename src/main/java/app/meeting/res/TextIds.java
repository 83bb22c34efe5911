/*
 * Holds one integer constant, resId, given directly as a literal value.
 */
package app.meeting.res;

public final class TextIds {
    public static final int resId = 2131558815;
}
