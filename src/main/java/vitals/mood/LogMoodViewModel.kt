/*
 * Saves a mood entry through the patient API and reports progress as ViewState values on one
 * LiveData. save builds a MoodVital with a null fourth value and sets LoadingState at once, then
 * calls addVital inside viewModelScope. A MoodVital reply becomes ResponseReceivedState, and any
 * exception is logged and ends loading.
 */
package vitals.mood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.MoodLevel
import com.calnovex.patient.models.vitals.MoodVital
import kotlinx.coroutines.launch
import logging.Logger

class LogMoodViewModel(private val apiService: PatientApi) : ViewModel() {

    private val _state = MutableLiveData<ViewState>()
    val state: MutableLiveData<ViewState>
        get() = _state

    fun save(mood: MoodLevel, description: List<String>?, createdAt: Long, patientId: String) {
        val vital = MoodVital(mood, description, createdAt, null)

        fun showLoading() {
            _state.value = LoadingState()
        }

        fun handleResponse(response: ContentModel?) {
            // Throws if the response is null or not a MoodVital. The catch below then logs it and
            // ends loading.
            val moodVital = response as MoodVital
            _state.postValue(
                ResponseReceivedState(vital = moodVital)
            )
        }

        // Set with value rather than postValue, so observers see loading before the coroutine
        // starts; LiveData requires this call on the main thread, so save must run there.
        showLoading()
        viewModelScope.launch {
            try {
                val response = apiService.addVital(patientId, vital)
                handleResponse(response)
            } catch (ex: Exception) {
                Logger.log(ex)
                _state.postValue(LoadingState(isLoading = false))
            }
        }
    }
}
