/*
 * Singleton router state; the private constructor makes instance the only object.
 */
package app.router;

public final class CallEndEvent extends RouterState {
    public static final CallEndEvent instance = new CallEndEvent();

    private CallEndEvent() {
        super();
    }
}
