/*
 * Sends a support question to the patient API and reports progress through the state LiveData.
 * Loading is set at once on the calling thread. The request then runs in viewModelScope, and
 * success is posted once it returns.
 */
package support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import com.calnovex.patient.models.request.SupportMeta
import com.calnovex.patient.models.request.SupportRequest
import kotlinx.coroutines.launch
import logging.Logger

class SupportViewModel(
    private val apiService: PatientApi
) : ViewModel() {
    val state = MutableLiveData<SupportState>()

    fun sendSupport(userId: String, question: String, meta: SupportMeta) {
        state.value = SupportLoading
        viewModelScope.launch {
            try {
                val request = SupportRequest(
                    question = question,
                    meta = meta
                )
                apiService.sendSupportRequest(userId, request)
                state.postValue(SupportSuccess)
            } catch (e: Exception) {
                // Errors are logged and not rethrown.
                Logger.error(e)
            }
        }
    }
}
