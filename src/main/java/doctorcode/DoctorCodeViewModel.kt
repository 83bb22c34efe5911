/*
 * Verifies doctor codes with the server and publishes each outcome as a CodeState. getDoctor
 * pushes codes into a one-slot channel. A collector started at construction debounces them, calls
 * verifyCode for the code that survives, and posts DoctorState on success or ErrorState for HTTP
 * errors.
 */
package doctorcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApiService
import app.error.ErrorMapper
import com.calnovex.patient.models.request.auth.VerifyCodeRequest
import retrofit2.HttpException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class DoctorCodeViewModel(
        private val apiService: AuthApiService
) : ViewModel() {

    // Entered codes are debounced before being verified with the server
    private val codeFlow = Channel<String>(1).apply {
        viewModelScope.launch {
            // Waits for 300 ms of quiet after the last code. For example, if "12" and then "123"
            // are sent 100 ms apart, only "123" is verified.
            consumeAsFlow()
                    .debounce(300)
                    .collect {
                        try {
                            val response = apiService.verifyCode(VerifyCodeRequest(it))
                            state.postValue(DoctorState(response))
                        } catch (e: HttpException) {
                            state.postValue(ErrorState(ErrorMapper.toApiException(e)))
                        }
                    }
        }
    }

    /**
     * This is declared after codeFlow, but the collector reads it only once a code arrives, which
     * can only happen after construction.
     */
    val state = MutableLiveData<CodeState>()

    fun getDoctor(code: String) {
        // The send is launched because it suspends while the single buffered slot is full, so the
        // caller returns at once.
        viewModelScope.launch {
            codeFlow.send(code)
        }
    }
}
