/*
 * Receives fullscreen and mute changes, play, pause and stop clicks, and position updates with
 * their duration.
 */
package app.video;

public interface VideoCallListener {
    void setFullscreen(boolean fullscreen);
    void setMuted(boolean muted);
    void onPlayClicked();
    void onPauseClicked();
    void onStopClicked();

    void onPositionChanged(int position, int duration);
}
