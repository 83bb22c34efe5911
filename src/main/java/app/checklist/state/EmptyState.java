/*
 * A ChecklistState singleton whose private constructor leaves INSTANCE as its one instance.
 */
package app.checklist.state;

public final class EmptyState extends ChecklistState {

    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super();
    }
}
