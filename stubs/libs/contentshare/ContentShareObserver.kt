/*
 * Stand-in for the Amazon Chime SDK's realtime observer (software.aws.chimesdk:amazon-chime-sdk, not
 * served by Maven), under the name the app gives it: attendees joining, leaving and muting, and
 * their signal and volume.
 */
package contentshare

import audiovideo.AttendeeInfo
import audiovideo.SignalUpdate
import audiovideo.VolumeUpdate

interface ContentShareObserver {
    fun onAttendeesJoined(attendeeInfo: Array<out AttendeeInfo>)
    fun onAttendeesLeft(attendeeInfo: Array<out AttendeeInfo>)
    fun onAttendeesMuted(attendeeInfo: Array<out AttendeeInfo>)
    fun onAttendeesUnmuted(attendeeInfo: Array<out AttendeeInfo>)
    fun onAttendeesSnapshot(attendeeInfo: Array<out AttendeeInfo>)
    fun onSignalUpdated(signalUpdates: Array<out SignalUpdate>)
    fun onVolumeUpdated(volumeUpdates: Array<out VolumeUpdate>)
}
