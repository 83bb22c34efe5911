package vitals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vitals.history.ContentModel

/** State of the screen that shows a just-logged vital. */
sealed class VitalResultState

/** The logged vital (with the protocol the server answered) is ready to show. */
data class DefaultState(val vital: ContentModel?) : VitalResultState()

/**
 * Holds the vital whose result screen is shown.
 */
class VitalViewModel : ViewModel() {
    /**
     * Kept private and exposed read-only, so only showResult changes the state.
     */
    private val state = MutableLiveData<VitalResultState>()

    fun state(): LiveData<VitalResultState> = state

    fun showResult(vital: ContentModel?) {
        // setValue must run on the main thread. A null vital still emits a DefaultState.
        state.value = DefaultState(vital)
    }
}
