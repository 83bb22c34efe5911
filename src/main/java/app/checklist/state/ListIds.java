/*
 * Holds two int identifiers, for a list and for its empty view, set in a static initializer.
 */
package app.checklist.state;

public final class ListIds {
    public static final int listId;
    public static final int emptyId;

    static {
        listId = 2131296259;
        emptyId = 2131296261;
    }
}
