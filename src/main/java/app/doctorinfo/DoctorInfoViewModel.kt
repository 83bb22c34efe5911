package app.doctorinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovex.models.video.ChimeMeetingDetails

/** What the call screen's host and its ringing and in-call screens tell each other. */
sealed class CallEvent {
    /** A doctor is calling; the ringing screen loads the meeting. */
    class Ringing(val doctorName: String?, val doctorImage: String?) : CallEvent()

    /**
     * The call was answered; the in-call screen joins [details], or loads the meeting itself when
     * null. [extra] is the doctor's name.
     */
    class Joined(val details: ChimeMeetingDetails?, val extra: String?) : CallEvent()

    /** The ringing screen is still waiting for its meeting. */
    object Loading : CallEvent()

    /** The call has ended. */
    object Stopped : CallEvent()
}

/** Shared by the call screen's host and its screens; the latest event stays for a new observer. */
class DoctorInfoViewModel : ViewModel() {
    /**
     * setValue must be called on the main thread. Observers get only the latest event, and a new
     * observer receives it at once.
     */
    private val events = MutableLiveData<CallEvent>()
    /**
     * Kept from ring so that join can pass the name on; if join comes before any ring, Joined
     * carries null.
     */
    private var doctorName: String? = null

    fun callEvents(): LiveData<CallEvent> = events

    /**
     * Sets the name first, because a later join reads it.
     */
    fun ring(doctorName: String?, doctorImage: String?) {
        this.doctorName = doctorName
        events.value = CallEvent.Ringing(doctorName, doctorImage)
    }

    fun join(details: ChimeMeetingDetails?) {
        // The name comes from the last ring, not from details.
        events.value = CallEvent.Joined(details, doctorName)
    }

    fun showLoading() {
        events.value = CallEvent.Loading
    }

    fun onCallStopped() {
        // Stopped stays as the latest value, so an observer that starts later also sees it.
        events.value = CallEvent.Stopped
    }
}
