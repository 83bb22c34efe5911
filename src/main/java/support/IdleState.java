/*
 * Single IdleState result, reachable only through INSTANCE; SupportViewModel starts in it.
 */
package support;

public final class IdleState extends ResultBase {
    public static final IdleState INSTANCE;

    private IdleState() {
        super();
    }

    static {
        INSTANCE = new IdleState();
    }
}
