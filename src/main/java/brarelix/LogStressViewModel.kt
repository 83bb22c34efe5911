/*
 * Saves one stress reading for a patient and reports progress through the state LiveData.
 * saveStress builds a StressVital from the level and timestamp and sets LoadingState
 * synchronously. It then calls the API inside viewModelScope. The result is posted as
 * ResponseReceivedState, or as LoadingState with isLoading false if anything in the try block
 * throws.
 */
package brarelix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.StressVital
import kotlinx.coroutines.launch
import logging.Logger

class LogStressViewModel(
    private val apiService: PatientApi
): ViewModel() {
    val state = MutableLiveData<StressState>()

    /**
     * Loading is set on the main thread before the request is launched. On failure the error is
     * logged and loading ends.
     */
    fun saveStress(
            stress: StressVital.StressLevel,
            timestamp: Long,
            patientId: String
    ) {
        val vital = StressVital(
                stress = stress,
                time = timestamp,
                null
        )
        showLoading()
        viewModelScope.launch {
            try {
                this@LogStressViewModel.apply {
                    // The API result goes straight to handleSaved inside the try, so any failure
                    // in handleSaved also ends in the catch below.
                    handleSaved(apiService.addVital(patientId, vital))
                }
            } catch (e: Exception) {
                Logger.logError(e)
                state.postValue(LoadingState(isLoading = false))
            }
        }
    }

    private fun showLoading() {
        state.value = LoadingState()
    }

    private fun handleSaved(vital: ContentModel?) {
        // The cast throws if the response is null or is a ContentModel other than StressVital;
        // saveStress catches that and posts a non-loading LoadingState instead.
        this.state.postValue(ResponseReceivedState(
                vital = vital as StressVital
        ))
    }
}
