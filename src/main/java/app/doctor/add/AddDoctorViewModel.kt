/*
 * Holds the add-doctor screen state in LiveData and runs two request paths. addDoctor checks a
 * code and loads the doctor through the repository, posting DoctorLoaded. getDoctor feeds codes
 * into a debounced channel whose collector, started in init, verifies them with the auth API and
 * posts DoctorAdded. Both paths post EmptyStateToken.INSTANCE first. On an HTTP failure they post
 * an AddDoctorError, typed API for ApiException and UNKNOWN for anything else.
 */
package app.doctor.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.api.AuthApiService
import app.error.ErrorMapper
import app.profile.common.ApiException
import com.calnovex.patient.models.request.auth.VerifyCodeRequest
import com.calnovex.patient.profile.doctor.add.AddDoctorError as AddDoctorErrorType
import retrofit2.HttpException
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import patient.profile.repository.ProfileRepository

class AddDoctorViewModel(
    private val repository: ProfileRepository,
    apiService: AuthApiService
) : ViewModel() {
    val state: MutableLiveData<AddDoctorState> = MutableLiveData()

    /**
     * Capacity-1 broadcast channel linking getDoctor to the collector in init.
     */
    private val codeFlow = BroadcastChannel<String>(1)

    init {
        viewModelScope.launch {
            // Codes sent by getDoctor are verified once input has settled
            codeFlow.asFlow()
                .debounce(300)
                .collect { code ->
                    try {
                        state.postValue(EmptyStateToken.INSTANCE)
                        val doctor = apiService.verifyCode(VerifyCodeRequest(code = code))
                        state.postValue(DoctorAdded(doctor))
                    } catch (e: HttpException) {
                        val error = ErrorMapper.map(e)
                        state.postValue(
                            if (error is ApiException) {
                                // Any API error message is shown as is here, unlike addDoctor,
                                // which passes only selected codes through.
                                AddDoctorError(AddDoctorErrorType.API, error.error.message, null)
                            } else {
                                AddDoctorError(AddDoctorErrorType.UNKNOWN, null, R.string.error_unknown)
                            }
                        )
                    }
                }
        }
    }

    fun addDoctor(code: String) {
        // Set synchronously through value, so addDoctor must be called on the main thread; later
        // results arrive through postValue.
        state.value = EmptyStateToken.INSTANCE
        viewModelScope.launch {
            // A blank code such as "   " ends here with a VALIDATION error and no repository call.
            if (code.isBlank()) {
                state.postValue(
                    AddDoctorError(
                        AddDoctorErrorType.VALIDATION,
                        null,
                        R.string.error_generic
                    )
                )
                return@launch
            }
            try {
                val doctor = repository.getDoctor(code)
                state.postValue(DoctorLoaded(doctor))
            } catch (e: HttpException) {
                val error = ErrorMapper.map(e)
                val errorState = if (error is ApiException) {
                    val errorCode = error.error.code
                    // Only these codes carry a message meant for the user
                    if (errorCode == "InvalidCode" || errorCode == "DuplicateCode") {
                        AddDoctorError(AddDoctorErrorType.API, error.error.message, null)
                    } else {
                        // Other server codes fall back to the generic unknown-error string instead
                        // of the server message.
                        AddDoctorError(AddDoctorErrorType.API, null, R.string.error_unknown)
                    }
                } else {
                    AddDoctorError(AddDoctorErrorType.UNKNOWN, null, R.string.error_unknown)
                }
                state.postValue(errorState)
            }
        }
    }

    fun getDoctor(code: String) {
        viewModelScope.launch {
            // send runs in its own coroutine, so getDoctor returns without waiting for buffer
            // space.
            codeFlow.send(code)
        }
    }
}
