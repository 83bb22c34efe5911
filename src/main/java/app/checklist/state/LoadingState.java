/*
 * A ChecklistState singleton whose private constructor leaves INSTANCE as its one instance.
 */
package app.checklist.state;

public final class LoadingState extends ChecklistState {

    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super();
    }
}
