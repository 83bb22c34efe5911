/*
 * Builds a heart-rate vital from a reading, marks loading, then sends it through the API in a
 * coroutine. On success it posts a response state holding the returned vital, and on any exception
 * it posts a state with loading stopped. Observers read both states through getState.
 */
package app.heartrate.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.HeartRate
import com.calnovex.patient.models.vitals.HeartRateVital
import kotlinx.coroutines.launch
import logging.Logger

class LogHeartRateViewModel(private val apiService: PatientApi) : ViewModel() {
    private val state: MutableLiveData<ViewState> = MutableLiveData()

    fun getState(): MutableLiveData<ViewState> {
        return state
    }

    /**
     *  Save the heart rate and push it through the api
     */
    fun save(heartRate: Int, unit: String, isExercise: Boolean, takenAt: Long, patientId: String) {
        val heartRate = HeartRateVital(
                heartRate = HeartRate(heartRate, unit), dateTime = takenAt, isRegular = isExercise, type = null)
        // This is set synchronously before the coroutine starts, so observers see loading first.
        // Because it assigns value, save must be called on the main thread.
        showLoading()
        viewModelScope.launch {
            try {
                val response = apiService.addVital(patientId, heartRate)
                postVital(response)
            } catch (e: Exception) {
                // A failed call is handed to Logger.error and loading ends.
                Logger.error(e)
                state.postValue(LoadingState(isLoading = false))
            }
        }
    }

    private fun showLoading() {
        state.value = LoadingState()
    }

    private fun postVital(vital: ContentModel) {
        // The cast throws if the API returns another content type, and because this runs inside
        // the try, that case also ends in the catch.
        state.postValue(ResponseReceivedState(vital = vital as HeartRateVital))
    }
}
