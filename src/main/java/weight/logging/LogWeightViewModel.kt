/*
 * Saves a patient's body weight reading and reports progress through one LiveData of weight
 * states. A save sets a loading state at once and then sends the vital to the API in a coroutine.
 * A body weight reply becomes a received state, and any failure is logged and ends loading.
 */
package weight.logging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.patient.models.WeightUnit
import com.calnovex.patient.models.vitals.BodyWeight
import com.calnovex.patient.models.vitals.BodyWeightVital
import kotlinx.coroutines.launch
import logging.Logger
import app.api.PatientApi
import app.vitals.history.ContentModel

class LogWeightViewModel(private val apiService: PatientApi) : ViewModel() {

    val state = MutableLiveData<WeightState>()


    fun save(value: Double, unit: WeightUnit, time: Long, patientId: String) {
        val vital = BodyWeightVital(BodyWeight(value, unit), time, null)
        showLoading()
        viewModelScope.launch {
            try {
                val response = apiService.addVital(patientId, vital)
                onSaveResponse(response)
            } catch (e: Exception) {
                Logger.logError(e)
                state.postValue(LoadingState(isLoading = false))
            }
        }


    }

    private fun showLoading() {
        // This uses the synchronous setter, so save must be called on the main thread; observers
        // see loading before the request starts.
        state.value = LoadingState()
    }

    private fun onSaveResponse(response: ContentModel?) {
        // Throws if the response is null or not a weight vital; the catch in save logs it and ends
        // loading.
        val w = response as BodyWeightVital
        state.postValue(ResponseReceivedState(false, w))
    }

}
