package app.simpleaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovex.patient.dialogs.DialogState

/** The confirmation dialog's state: idle until confirmed, then loading until reset. */
class SimpleActionViewModel : ViewModel() {
    /**
     * Holds no value until load is called, so observers get nothing before then.
     */
    val state = MutableLiveData<DialogState>()

    fun load() {
        state.value = DialogState.DEFAULT
    }

    fun confirm() {
        state.value = DialogState.LOADING
    }

    fun reset() {
        state.value = DialogState.DEFAULT
    }
}
