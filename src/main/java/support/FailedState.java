/*
 * Single FailedState instance of SupportState, reachable only through INSTANCE.
 */
package support;

public final class FailedState extends SupportState {
    public static final FailedState INSTANCE;

    private FailedState() {
        super();
    }

    static {
        INSTANCE = new FailedState();
    }
}
