/*
 * Saves a blood-pressure reading through PatientApi and publishes its progress on state.
 * saveBloodPressure sets LoadingState at once and launches a request that posts
 * ResponseReceivedState with the saved vital, or a non-loading LoadingState on failure. It also
 * launches a separate heart-rate save whose failure is only logged. Neither request waits for the
 * other, and only the blood-pressure one changes state.
 */
package app.bloodpressure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.BloodPressureValue
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.HeartRate
import com.calnovex.patient.models.vitals.HeartRateVital
import kotlinx.coroutines.launch
import logging.Logger

class LogBloodPressureViewModel(private val apiService: PatientApi) : ViewModel() {
    val state = MutableLiveData<BloodPressureState>()

    private fun saveHeartRate(heartRate: Int, time: Long, patientId: String) {
        val vital = HeartRateVital(HeartRate(heartRate, "beats/min"), time, type = null)
        viewModelScope.launch {
            try {
                apiService.addVital(patientId, vital)
            } catch (throwable: Exception) {
                Logger.logError(throwable)
            }
        }
    }

    private fun showLoading() {
        // Uses setValue, so the state changes before the request starts, and the caller must be on
        // the main thread.
        state.value = LoadingState()
    }

    private fun postSavedVital(content: ContentModel) {
        // Throws ClassCastException if the API returns a non-blood-pressure vital; the caller's
        // catch logs it and ends loading.
        val vital = content as BloodPressureVital
        state.postValue(ResponseReceivedState(vital = vital))
    }

    /**
     * Loading is shown before the request; on failure loading ends.
     */
    fun saveBloodPressure(heartRate: Int, systolicPressure: Int, diastolicPressure: Int, time: Long, position: BloodPressureVital.Posture, patientId: String) {
        val hr = HeartRate(heartRate)
        val bloodPressure = BloodPressureValue(systolicPressure, diastolicPressure)
        val vital = BloodPressureVital(bloodPressure, time, hr, position, null)
        showLoading()
        viewModelScope.launch {
            try {
                val content = apiService.addVital(patientId, vital)
                postSavedVital(content)
            } catch (e: Exception) {
                Logger.logError(e)
                // postValue can be called from any thread and ends the loading indicator.
                state.postValue(LoadingState(isLoading = false))
            }
        }
        // Launched without waiting, so it runs whatever the blood-pressure request's outcome.
        saveHeartRate(heartRate, time, patientId)
    }
}
