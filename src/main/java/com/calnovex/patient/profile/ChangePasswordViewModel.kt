/*
 * Validates an old and a new password locally, then sends a change request through the patient API
 * and reports the outcome on one LiveData stream. A forgot-password request goes through the auth
 * API and delivers its email on a separate one-shot event. changePassword must pass validation
 * before any network call. Validation failures and caught exceptions become DeeplinkBase values
 * posted to resultLiveData, which result exposes read-only.
 */
package com.calnovex.patient.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApiService
import app.api.PatientApi
import com.calnovex.patient.models.request.auth.ChangePasswordRequest
import com.calnovex.patient.models.request.auth.ForgotPasswordRequest
import app.profile.common.ApiException
import app.error.toApiException
import kotlinx.coroutines.launch
import app.deeplink.DeeplinkBase
import app.deeplink.PasswordChanged
import profile.R
import app.deeplink.ReferralDeeplink
import app.deeplink.RequestError
import app.deeplink.ValidationError
import retrofit2.HttpException
import app.util.SingleLiveEvent

class ChangePasswordViewModel(
    private val apiService: PatientApi,
    private val authApiService: AuthApiService
) :
    ViewModel() {
    /**
     * Validation, both network calls and setForgotPasswordEmail all write here, so observers of
     * result see whichever value was posted last.
     */
    private val resultLiveData = MutableLiveData<DeeplinkBase>()
    /**
     * errorCode holds a string resource id; NONE uses -1 because validatePasswords only reads
     * errorCode when the issue is not NONE.
     */
    private enum class PasswordIssue(val errorCode: Int) {
        EMPTY(R.string.password_empty),
        LENGTH(R.string.password_too_short),
        NONE(-1);
    }

    /**
     * The old password is checked first and the method stops there, so when both are bad only the
     * old-password error is posted; e.g. old blank and new "abc" posts old_password_invalid with
     * password_empty.
     */
    private fun validatePasswords(oldPassword: String, newPassword: String): Boolean {
        val firstPasswordError = checkPasswordStrength(oldPassword)
        val secondPasswordError = checkPasswordStrength(newPassword)

        if (firstPasswordError != PasswordIssue.NONE) {
            resultLiveData.postValue(
                ValidationError(
                    R.string.old_password_invalid,
                    firstPasswordError.errorCode
                )
            )
            return false
        }
        if (secondPasswordError != PasswordIssue.NONE) {
            resultLiveData.postValue(
                ValidationError(
                    R.string.new_password_invalid,
                    secondPasswordError.errorCode
                )
            )
            return false
        }
        return true
    }

    /**
     * Works on the trimmed text, so " abc12 " has length 5 and yields LENGTH, and a string of only
     * spaces yields EMPTY.
     */
    private fun checkPasswordStrength(str: String): PasswordIssue {
        val trimmedStr = str.trim()

        if (trimmedStr.isBlank()) {
            return PasswordIssue.EMPTY
        }

        // Six characters after trimming is the minimum: "abcdef" passes, "abcde" does not.
        if (trimmedStr.length < 6) {
            return PasswordIssue.LENGTH
        }

        return PasswordIssue.NONE
    }


    fun changePassword(oldPassword: String, newPassword: String) {
        // Returns without a network call because validation has already posted its error.
        if (!validatePasswords(oldPassword, newPassword)) return
        viewModelScope.launch {
            try {
                // The untrimmed passwords are sent; trimming applies only to the local checks.
                val response = apiService.changePassword(ChangePasswordRequest(oldPassword, newPassword))
                resultLiveData.postValue(PasswordChanged(response.changed))
            } catch (e: Exception) {
                val errorMessageRes = when {
                    // A 400 response is read as a wrong current password; any other failure, HTTP
                    // or not, maps to the generic message.
                    e is HttpException && e.code() == 400 -> R.string.invalid_current_password
                    else -> R.string.generic_error
                }
                // Unlike the local checks, no field label is given, only the message resource.
                resultLiveData.postValue(ValidationError(null, errorMessageRes))
            }
        }
    }

    val result: LiveData<DeeplinkBase>
        get() = resultLiveData

    private val forgotPasswordEvent = SingleLiveEvent<String>()

    fun setForgotPasswordEmail(email: String) {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls
        // elsewhere.
        resultLiveData.setValue(ReferralDeeplink(email))
    }

    fun getForgotPasswordEvent(): SingleLiveEvent<String> {
        return forgotPasswordEvent
    }

    fun initiateForgotPassword(email: String) {
        viewModelScope.launch {
            try {
                val response = authApiService.forgotPassword(ForgotPasswordRequest(email))
                // A response without an email ends the coroutine with nothing posted to either
                // stream.
                val passwordLinkEmail = response.email ?: return@launch
                forgotPasswordEvent.postValue(passwordLinkEmail)
            } catch (e: Exception) {
                val error = when (e) {
                    is HttpException -> {
                        // A conversion result that is not an ApiException falls through to the
                        // generic message.
                        when (val departureException = e.toApiException()) {
                            is ApiException -> {
                                // A non-zero errorCode shows the server's message as text; zero
                                // falls back to the generic resource.
                                if (departureException.error.errorCode != 0) {
                                    RequestError(null, departureException.error.message)
                                } else {
                                    RequestError(R.string.generic_error, null)
                                }
                            }
                            else -> RequestError(R.string.generic_error, null)
                        }
                    }
                    else -> RequestError(R.string.generic_error, null)
                }
                resultLiveData.postValue(error)
            }
        }
    }
}
