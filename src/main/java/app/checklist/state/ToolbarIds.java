/*
 * Holds a single int toolbar identifier, set in a static initializer.
 */
package app.checklist.state;

public final class ToolbarIds {
    public static final int toolbarId;

    static {
        toolbarId = 2131623939;
    }
}
