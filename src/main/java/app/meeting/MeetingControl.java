/*
 * Declares calls that join a meeting from ids and two URLs, switch audio, select an audio device
 * by index, and stop.
 */
package app.meeting;

public interface MeetingControl {
    boolean setAudioEnabled(boolean mute);
    boolean selectAudioDevice(int selectedDeviceIndex);
    void joinMeeting(String meetingId,String attendeeId,
                     String clientId,String hostUrl,
                     String fallbackUrl);

    void stop();
}
