package signal

import timber.log.Timber

/** What an attendee signals about its stream. */
enum class SignalType { Content }

/** A signal about the attendee [attendeeId]'s stream; sending records it in the log. */
class AttendeeSignal(private val attendeeId: String) {
    /**
     * Logs "<attendeeId>: Content" at debug level under the tag AttendeeSignal.
     */
    fun send(type: SignalType) = Timber.tag("AttendeeSignal").d("%s: %s", attendeeId, type)
}
