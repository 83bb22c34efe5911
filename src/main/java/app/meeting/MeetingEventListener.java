/*
 * Merges the audio client's state, volume, signal-strength, log, metrics and presence listener
 * interfaces into one type. It adds callbacks for audio status changes and for devices being added
 * or removed. setStatusCallback takes an l_2 whose first type argument accepts u1.d_2, the same
 * type the two status methods receive.
 */
package app.meeting;

import com.xodee.client.audio.audioclient.AudioClientLogListener;
import com.xodee.client.audio.audioclient.AudioClientMetricsListener;
import com.xodee.client.audio.audioclient.AudioClientPresenceListener;
import com.xodee.client.audio.audioclient.AudioClientSignalStrengthChangeListener;
import com.xodee.client.audio.audioclient.AudioClientStateChangeListener;
import com.xodee.client.audio.audioclient.AudioClientVolumeStateChangeListener;

import hi.z_2;

import si.l_2;

public interface MeetingEventListener extends AudioClientStateChangeListener, AudioClientVolumeStateChangeListener, AudioClientSignalStrengthChangeListener,
        AudioClientLogListener, AudioClientMetricsListener, AudioClientPresenceListener {

    void onAudioStatusChanged(u1.d_2 status);

    void onDeviceAdded(k2.c_2 deviceInfo);

    void setStatusCallback(l_2<? super u1.d_2, z_2> param);


    void onDeviceRemoved(k2.c_2 deviceInfo);

    void onAudioStatusUpdated(u1.d_2 status);

}
