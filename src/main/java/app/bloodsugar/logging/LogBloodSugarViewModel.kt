/*
 * Validates a blood sugar reading and saves it for a patient, reporting progress through one
 * LiveData of ViewState values. save checks the vital synchronously, then either posts an
 * ErrorState or posts LoadingState and calls the API in a coroutine, whose reply becomes
 * ResponseReceivedState.
 */
package app.bloodsugar.logging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api.PatientApi
import logging.Logger
import app.profile.common.VitalDefaults
import app.vitals.history.ContentModel

import com.calnovex.patient.models.vitals.BloodGlucose
import com.calnovex.patient.models.vitals.BloodSugarVital

import kotlinx.coroutines.launch

class LogBloodSugarViewModel(private val apiService: PatientApi) : ViewModel() {

    val state = MutableLiveData<ViewState>()

    /**
     * setValue updates immediately but must run on the main thread, as must save.
     */
    private fun postError(errorCode: BloodSugarVital.ValidationError) {
        state.value = ErrorState(errorCode = errorCode)
    }

    private fun postLoading() {
        state.value = LoadingState()
    }

    private fun postVital(contentModel: ContentModel?) {
        // Throws if the reply is null or another ContentModel type; save's catch handles that.
        val vital = contentModel as BloodSugarVital
        state.postValue(ResponseReceivedState(vital = vital))
    }

    fun save(value: Int, notes: String?, timestamp: Long, patientId: String) {
        val vital = BloodSugarVital(
            BloodGlucose(value = value, unit = VitalDefaults.bloodSugarUnit),
            timestamp,
            notes,
            null
        )

        // Any other code is posted as an ErrorState and no request is made.
        when (val errorCode = vital.validate()) {
            BloodSugarVital.ValidationError.NO_ERROR -> {
                postLoading()

                // viewModelScope cancels the request when the ViewModel is cleared.
                viewModelScope.launch {
                    try {
                        val remoteVital = apiService.addVital(patientId = patientId, vital = vital)
                        postVital(remoteVital)
                    } catch (e: Exception) {
                        // Failures are logged and end loading; no ErrorState is posted for them.
                        Logger.logError(e)
                        state.postValue(LoadingState(isLoading = false))
                    }
                }
            }
            else -> postError(errorCode)
        }
    }
}
