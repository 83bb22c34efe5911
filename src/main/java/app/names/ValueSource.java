/*
 * Declares a one-method contract for supplying a string value on demand.
 */
package app.names;

public interface ValueSource {
    String getValue();
}
