/*
 * Declares a video call component. It joins a meeting described by ChimeMeetingDetails into local
 * and remote FrameLayout containers, toggles mute and control visibility, reports whether it is
 * connected and active, and takes a VideoCallListener.
 */
package app.video;

import android.widget.FrameLayout;

import com.calnovex.models.video.ChimeMeetingDetails;

public interface VideoCallController {
    void startVideo();

    void attachViews(FrameLayout localContainer, FrameLayout remoteContainer);

    void joinMeeting(ChimeMeetingDetails chimeMeetingDetails, FrameLayout localTileContainer, FrameLayout remoteTileContainer);

    void stop();

    boolean isConnected();

    void leaveMeeting();

    void toggleMute();

    void showControls();

    void hideControls();

    boolean isActive();

    void release();

    void onResume();

    void setListener(VideoCallListener listener);
}
