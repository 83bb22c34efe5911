/*
 * Drives a physical-activity screen: it loads questions into an IdleState, tracks slider progress,
 * checks whether the patient has logged history, and submits one walk activity. Every later state
 * change goes through mergeState, which keeps the current transferable and questions. If getData
 * has not yet set a state, loading, success and failure states are dropped.
 */
package app.physicalactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.repository.ActivityRepository
import app.util.SingleLiveEvent
import com.calnovex.patient.models.activities.PhysicalActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class PhysicalActivityViewModel(
    val repository: ActivityRepository
) : ViewModel() {

    val state = MutableLiveData<PhysicalActivityState>()
    val logSuccess = SingleLiveEvent<Boolean>()
    val hasHistory = SingleLiveEvent<Boolean>()

    /**
     * Built on first access, so its time is fixed then, and every later call reuses and mutates
     * this same instance.
     */
    val walkActivity by lazy {
        PhysicalActivity(
            time = System.currentTimeMillis(),
            type = "exercise:walk",
            event = null, steps = null, heartRate = null, minutes = null, id = null, heartRateTime = null
        )
    }
    var selectedPatientId: String? = null
        private set

    // Carries the current transferable state and questions over to the new state
    private fun mergeState(newState: PhysicalActivityState) {
        state.value?.run {
            newState.transferable = transferable
            newState.questions = questions
            state.value = newState
        }
    }

    fun checkforHistory(patientId: String) {
        viewModelScope.launch(
            block = {
                repository.getHistory(patientId, 1)
                    .catch { Logger.logError(it) }
                    .map { it.event }
                    .filter { !it.isNullOrEmpty() }
                    .collect { hasHistory.postValue(true) }
            }
        )
    }

    fun getData(patient: String) {
        viewModelScope.launch {
            try {
                val items = repository.getQuestions(patient)
                state.postValue(IdleState(false, items))
            } catch (exception: Exception) {
                Logger.logError(exception)
            }
        }
    }

    fun logPhysicalActivity(patientId: String) {
        walkActivity?.apply {
            selectedPatientId?.let { type = it }
            with(this) {
                // Nothing is submitted unless steps or minutes is above zero. For example, steps
                // null with minutes 0 returns before any state change.
                if (!(((steps ?: 0) > 0) || ((minutes ?: 0) > 0))) return
            }

            mergeState(LoadingState(true, state.value?.questions))

            viewModelScope.launch {
                try {
                    repository.submitActivity(patientId, this@apply)
                    mergeState(SuccessState(false, state.value?.questions))
                    logSuccess.postValue(true)
                } catch (e: Exception) {
                    Logger.logError(e)
                    mergeState(FailureState(false, state.value?.questions))
                }
            }
        }
    }

    fun selectId(id: String) {
        selectedPatientId = id
    }

    fun onSliderChanged(scrollPosition: Int, maxScroll: Int) {
        state.value?.transferable?.run {
            with(scrollPosition) {
                // Next stays visible until the slider reaches the end: position 3 of 4 shows it, 4
                // of 4 hides it.
                isNextVisible = this < maxScroll
            }

            // Once enabled, recording stays enabled even if the slider moves back.
            with(!isRecordEnabled) {
                if (this) {
                    isRecordEnabled = scrollPosition == maxScroll
                }
            }
        }
        // The transferable is changed in place, so setting the same value again makes LiveData
        // notify observers; this setValue call needs the main thread.
        state.value = state.value
    }
}
