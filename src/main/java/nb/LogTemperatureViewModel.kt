/*
 * Saves a patient's temperature reading and reports progress through one LiveData of view states.
 * It emits loading first, then either the returned vital or a non-loading state if anything in the
 * request fails.
 */
package nb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.vitals.history.ContentModel
import com.calnovex.patient.models.TemperatureUnit
import com.calnovex.patient.models.vitals.BodyTemperature
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import kotlinx.coroutines.launch
import logging.Logger

class LogTemperatureViewModel(
    private val apiService: PatientApi
) : ViewModel() {

    val state = MutableLiveData<ViewState>()

    private fun showLoading() {
        state.value = LoadingState()
    }

    private fun postResponse(response: ContentModel?) {
        // A null or non-temperature response makes this cast throw; it runs inside the try, so it
        // ends in the failure state.
        state.postValue(ResponseReceivedState(vital = response as BodyTemperatureVital))
    }

    fun saveTemperature(
        value: Double,
        unit: TemperatureUnit,
        time: Long,
        patientId: String
    ) {
        val vital = BodyTemperatureVital(
            bodyTemperature = BodyTemperature(value = value, unit = unit),
            time = time, type = null
        )

        // Set synchronously before the launch, so observers see loading before any result; setting
        // value requires the main thread.
        showLoading()
        viewModelScope.launch {
            try {
                val response = apiService.addVital(patientId, vital)
                postResponse(response)
            } catch (e: Exception) {
                Logger.logError(e)
                // Any exception from the request or the cast is logged, and loading is cleared
                // with no vital.
                state.postValue(LoadingState(isLoading = false))
            }
        }
    }
}
