/*
 * Single LoadingState instance of SupportState, reachable only through INSTANCE.
 */
package support;

public final class LoadingState extends SupportState {
    public static final LoadingState INSTANCE;

    private LoadingState() {
        super();
    }

    static {
        INSTANCE = new LoadingState();
    }
}
