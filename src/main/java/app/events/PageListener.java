/*
 * Callback for page events and for selection changes that may request a full refresh.
 */
package app.events;

public interface PageListener {
    void onEvent(ListenerEvent events);
    void onSelection(int selection, boolean refreshAll);
}
