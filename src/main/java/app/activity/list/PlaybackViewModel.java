/*
 * Keeps an int position, a boolean flag and a long timestamp in a ViewModel, read and written only
 * through plain getters and setters.
 */
package app.activity.list;

import androidx.lifecycle.ViewModel;

public final class PlaybackViewModel extends ViewModel {
    private int position;
    private boolean enabled;
    private long timestamp;

    public PlaybackViewModel() {
        super();
        // The flag starts true, while position and timestamp start at Java's default of 0.
        enabled = true;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
