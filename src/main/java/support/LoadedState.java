/*
 * Single LoadedState result, reachable through INSTANCE and set by SupportViewModel.showLoaded.
 */
package support;

public final class LoadedState extends ResultBase {
    public static final LoadedState INSTANCE;

    private LoadedState() {
        super();
    }

    static {
        INSTANCE = new LoadedState();
    }
}
