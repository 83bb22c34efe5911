/*
 * Declares five logging calls, one per severity from verbose to error, each taking a tag and a
 * message.
 */
package app.logging;

public interface Logger {
    public abstract void verbose(String tag, String message);
    public abstract void debug(String tag, String message);
    public abstract void info(String tag, String message);
    public abstract void warn(String tag, String message);
    public abstract void error(String tag, String message);
}
