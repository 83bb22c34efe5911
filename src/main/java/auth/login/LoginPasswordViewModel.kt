/*
 * Runs a two-step login. showEmailState stores the email in state, and login reads it back from
 * there, so login does nothing until some state is set. Both network calls run in viewModelScope
 * and report through state with postValue. The result is an AuthenticatedState or an ErrorState
 * that keeps the email for a retry. A forgot-password success goes to messageEvent as a one-time
 * message instead.
 */
package auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApiService
import auth.R
import app.error.ErrorMapper
import app.profile.common.ApiException
import app.util.SingleLiveEvent
import com.calnovex.patient.models.request.auth.ForgotPasswordRequest
import com.calnovex.patient.models.request.auth.LoginRequest
import kotlinx.coroutines.launch

class LoginPasswordViewModel(
    private val apiService: AuthApiService
) : ViewModel() {

    // to hold current email & state
    val state = MutableLiveData<AuthState>()

    // for one-time UI messages (e.g. forgot-password success)
    val messageEvent = SingleLiveEvent<String>()

    fun showEmailState(email: String) {
        state.value = EmailOnlyState(email)
    }

    fun initiateForgotPassword(email: String) {
        viewModelScope.launch {
            try {
                val resp = apiService.forgotPassword(ForgotPasswordRequest(email))
                // Nothing is posted when the response carries no email.
                resp.email?.let {
                    messageEvent.postValue(it)
                }
            } catch (e: Exception) {
                val err = when (e) {
                    is retrofit2.HttpException -> {
                        val error = ErrorMapper.toApiException(e)
                        // A server error with a nonzero status shows the server's own message;
                        // anything else gets the generic string.
                        if (error is ApiException && error.error.status != 0) {
                            ErrorState(email, null, error.error.message)
                        } else {
                            ErrorState(email, R.string.error_generic, null)
                        }
                    }

                    else -> {
                        ErrorState(email, R.string.error_generic, null)
                    }
                }
                state.postValue(err)
            }
        }
    }

    fun login(password: String, deviceId: String) {
        val email = state.value?.email ?: return
        viewModelScope.launch {
            try {
                val resp = apiService.login(LoginRequest(email, password, deviceId))
                state.postValue(AuthenticatedState(email, resp.auth, resp.accessToken))
            } catch (e: Exception) {
                // A 400 or 403 counts as bad credentials; every other failure, including non-HTTP
                // ones, gets the generic message.
                val err = if (e is retrofit2.HttpException && (e.code() == 403 || e.code() == 400)) {
                    ErrorState(email, R.string.error_invalid_login, null)
                } else {
                    ErrorState(email, R.string.error_generic, null)
                }
                state.postValue(err)
            }
        }
    }
}
