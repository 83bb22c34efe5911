package app.callbacks;

import app.tasks.Header;
import app.tasks.Option;
import app.tasks.Task;

/**
 * Listener notified with arrays of tasks, headers or options as data changes.
 */
public interface Callbacks {

    void onDataChanged(Header[] buttons);

    void onHeadersBound(Task[] buttons);

    void onOptionsChanged(Task[] buttons);

    void onFilesAdded(Task[] buttons);

    void onQueued(Task[] buttons);

    void onAttached(Task[] buttons);

    void onEntriesRemoved(Option[] buttons);
}
