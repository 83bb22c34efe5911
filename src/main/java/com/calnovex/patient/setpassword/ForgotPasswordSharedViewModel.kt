/*
 * Runs the forgot-password flow through one LiveData of Account subtypes that the screen observes,
 * so every outcome is a new state, not a callback. beginPasswordReset seeds a VerifiedAccount
 * holding the email and temporary password. submitTemporaryPasswordWhenPasswordForgotten checks
 * the temporary password locally, calls verifyToken, and moves to VerifiedAccount, EmailAccount or
 * an AccountIdentifier error. setNewPasswordAndLogin checks the new password, calls
 * changePassword, and publishes an EmailAccount or an EmailCredential error. Error states copy the
 * previous state's secondary forward so it is not lost.
 */
package com.calnovex.patient.setpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApiService
import app.error.ErrorMapper
import app.profile.common.ApiException
import auth.model.Account
import auth.model.AccountIdentifier
import auth.model.EmailAccount
import auth.model.EmailCredential
import auth.model.EmailSent
import auth.model.VerifiedAccount
import com.calnovex.patient.models.request.auth.ForgotPasswordChangePassword
import com.calnovex.patient.models.request.auth.ForgotPasswordVerifyToken
import com.calnovex.patient.models.response.auth.ForgotPasswordVerifyTokenResponse
import com.calnovex.patient.models.response.auth.LoginResponse
import kotlinx.coroutines.launch
import resources.R
import retrofit2.HttpException

class ForgotPasswordSharedViewModel(
    private val apiService: AuthApiService
) : ViewModel() {
    var isSubmitting = false
    /**
     * Holds the only state; callers outside see it read-only through stateLiveData, and the later
     * methods read state.value to find the email and secondary.
     */
    private val state = MutableLiveData<Account>()

    val stateLiveData: LiveData<Account>
        get() = state

    enum class PasswordCheckResult(messageRes: Int) {
        EMPTY(R.string.error_password_empty),
        LENGTH(R.string.error_password_too_short),
        NONE(-1)
    }

    /**
     * Set synchronously, so a caller on the main thread can read primary from stateLiveData
     * straight after this returns; the fragment relies on that before it submits.
     */
    fun beginPasswordReset(email: String, tempPassword: String) {
        state.value = VerifiedAccount(email, tempPassword, true)
    }

    /**
     * The new password is trimmed first, so surrounding spaces count neither as content nor as
     * length. For example, "  abc12  " trims to five characters and gives LENGTH, while "abc123"
     * gives NONE.
     */
    private fun validateNewPassword(value: String): PasswordCheckResult {
        val trimmed = value.trim()
        return when {
            trimmed.isBlank() -> PasswordCheckResult.EMPTY
            trimmed.length < 6 -> PasswordCheckResult.LENGTH
            else -> PasswordCheckResult.NONE
        }
    }

    private fun checkNewPasswordValid(password: String): Boolean {
        val result = validateNewPassword(password)

        if (result != PasswordCheckResult.NONE) {
            // Posted rather than assigned, so observers see the error on a later main-thread pass.
            // EMPTY and LENGTH both map to the same invalid-password message, and primary and
            // secondary come from the state current at this moment.
            state.postValue(
                AccountIdentifier(
                    primary = state.value?.primary,
                    secondary = state.value?.secondary,
                    level = R.string.error_invalid_password,
                    tag = null,
                    extra = null
                )
            )
            return false
        }

        return true
    }

    /**
     * Only blankness is checked here, with no trimming and no minimum length, so any non-blank
     * token such as "x" passes to the server.
     */
    private fun validateTempPassword(value: String): PasswordCheckResult {
        return if (value.isBlank()) {
            PasswordCheckResult.EMPTY
        } else {
            PasswordCheckResult.NONE
        }
    }

    private fun checkTempPasswordValid(password: String): Boolean {
        val result = validateTempPassword(password)

        if (result != PasswordCheckResult.NONE) {
            state.postValue(
                AccountIdentifier(
                    primary = state.value?.primary,
                    secondary = state.value?.secondary,
                    level = R.string.error_invalid_password,
                    tag = null,
                    extra = null
                )
            )
            return false
        }

        return true
    }

    fun setNewPasswordAndLogin(
        tempPassword: String,
        newPassword: String,
        email: String,
        device: String
    ) {
        // On a local failure no request is sent and the error state has already been posted.
        if (!checkNewPasswordValid(newPassword)) return

        val body = ForgotPasswordChangePassword(
            email = email,
            resetToken = tempPassword,
            password = newPassword,
            device = device
        )

        viewModelScope.launch {
            try {
                val resp = apiService.changePassword(body)

                // Direct assignment, not postValue: viewModelScope runs on the main dispatcher, so
                // the success state is visible immediately. resp.auth fills both nickname and extra.
                state.value = EmailAccount(
                    email = email,
                    secondary = state.value?.secondary,
                    nickname = resp.auth,
                    extra = resp.auth,
                    password = resp.accessToken
                )
            } catch (e: Exception) {
                // Non-HTTP failures, such as IO errors, fall through to the generic message with
                // an empty code.
                if (e is HttpException) {
                    // Only an ApiException result supplies the status and detail used below; any
                    // other mapped result falls back to the generic message.
                    val apiException = ErrorMapper.toApiException(e)

                    if (apiException is ApiException) {
                        // For this request the server status goes into count and the detail into
                        // code, unlike the verify flow, which uses AccountIdentifier.level and
                        // tag.
                        state.postValue(
                            EmailCredential(
                                email = email,
                                secondary = state.value?.secondary,
                                count = apiException.error.status,
                                code = apiException.error.detail
                            )
                        )
                    } else {
                        state.postValue(
                            EmailCredential(
                                email = email,
                                secondary = state.value?.secondary,
                                count = R.string.error_generic,
                                code = ""
                            )
                        )
                    }
                } else {
                    state.postValue(
                        EmailCredential(
                            email = email,
                            secondary = state.value?.secondary,
                            count = R.string.error_generic,
                            code = ""
                        )
                    )
                }
            }
        }
    }

    /**
     * A null email leaves the state unchanged; auth may be null and is stored as secondary as
     * given.
     */
    fun showEmailSentMessage(email: String?, auth: String?) {
        email?.let {
            state.value = EmailSent(
                primary = it,
                secondary = auth
            )
        }
    }

    fun submitTemporaryPasswordWhenPasswordForgotten(email: String, tempPassword: String) {
        // Same early-return contract as the new-password check: the error is already posted and
        // verifyToken is not called.
        if (!checkTempPasswordValid(tempPassword)) return

        val body = ForgotPasswordVerifyToken(
            email = email,
            resetToken = tempPassword
        )

        viewModelScope.launch {
            try {
                val resp = apiService.verifyToken(body)

                // setPassword takes priority over any tokens in the response; the resulting state
                // keeps the temporary password as secondary.
                if (resp.setPassword) {
                    state.value = VerifiedAccount(
                        primary = email,
                        secondary = tempPassword
                    )
                } else if (
                    !resp.auth.isNullOrBlank() &&
                    !resp.accessToken.isNullOrBlank()
                ) {
                    state.value = EmailAccount(
                        email = email,
                        secondary = state.value?.secondary,
                        nickname = resp.auth,
                        extra = resp.auth,
                        password = resp.accessToken
                    )
                } else {
                    // Reached when the server neither asks for a new password nor returns usable
                    // tokens; primary is the submitted email, so a retry can still read it.
                    state.value = AccountIdentifier(
                        primary = email,
                        secondary = state.value?.secondary,
                        level = R.string.error_generic,
                        tag = null,
                        extra = null
                    )
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    val apiException = ErrorMapper.toApiException(e)

                    if (apiException is ApiException) {
                        // The server message is placed in both extra and tag; the
                        // fragment shows tag in preference to the error code's string.
                        state.postValue(
                            AccountIdentifier(
                                primary = email,
                                secondary = state.value?.secondary,
                                level = apiException.error.status,
                                extra = apiException.error.message,
                                tag = apiException.error.message
                            )
                        )
                    } else {
                        // A blank tag means the fragment shows an empty error text for this case.
                        state.postValue(
                            AccountIdentifier(
                                primary = email,
                                secondary = state.value?.secondary,
                                level = R.string.error_generic,
                                tag = "",
                                extra = null
                            )
                        )
                    }
                } else {
                    // Covers IO and other non-HTTP failures with the same blank-tag error as an
                    // unmapped HTTP error.
                    state.postValue(
                        AccountIdentifier(
                            primary = email,
                            secondary = state.value?.secondary,
                            level = R.string.error_generic,
                            tag = "",
                            extra = null
                        )
                    )
                }
            }
        }
    }
}
