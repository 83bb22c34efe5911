package app.callbacks;

/**
 * Declares registration and removal of Callbacks listeners, plus two status checks.
 */
public interface CallbackRegistry {

    void addCallback(Callbacks callback);

    boolean isRunning();

    boolean isEnabled();

    void removeCallback(Callbacks callback);
}
