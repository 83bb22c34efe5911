/*
 * Drives the patient sign-in and sign-up flow by publishing one AuthState at a time to the state
 * LiveData that the screens observe. Validators check raw input locally and return an enum whose
 * messageRes points at a string to show. The submit and register methods read the current state to
 * recover the email and earlier details, call AuthApiService in viewModelScope, then post the next
 * state or an error state. Their order follows the states: an email step yields a register or
 * login state, and the name and code step yields RegisterDetailsState. From there,
 * registerAndLogin or the light-user upgrade path ends in a complete or pending state.
 */
package com.calnovex.patient.onboarding

import android.os.Build
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.common.ApiException
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.request.auth.InitiateLoginRequest
import com.calnovex.patient.models.request.auth.InitiateRegisterRequest
import com.calnovex.patient.models.request.auth.LightUserVerifyUpgradeToken
import com.calnovex.patient.models.request.auth.RegisterRequest
import com.calnovex.patient.models.request.auth.UpgradeLightUser
import app.error.toApiException
import retrofit2.HttpException
import kotlinx.coroutines.launch
import flavor.FlavorConfig
import app.auth.AuthState
import app.auth.CodeErrorState
import app.auth.LoginCompleteState
import app.auth.LoginEmailErrorState
import app.auth.LoginEmailState
import app.auth.LoginFlagState
import app.auth.LoginUserState
import app.auth.NavigationState
import app.auth.R
import app.auth.RegisterCompleteState
import app.auth.RegisterDetailsState
import app.auth.RegisterDoctorState
import app.auth.RegisterEmailState
import app.auth.RegisterErrorState
import app.auth.RegisterPendingState
import app.auth.RegisterState
import app.auth.RegisterVerifyState
import v3.AnalyticsTracker
import app.api.AuthApiService
import java.util.StringTokenizer
import java.util.UUID
import java.util.regex.Pattern

class OnBoardingViewModel(private val apiService: AuthApiService,
                          private val analytics: AnalyticsTracker,
                          private val flavorConfig: FlavorConfig) : ViewModel() {

    var currentStep: Int = 0

    /**
     * Holds the current step, and each method replaces the whole value. Later steps read it back
     * to get data stored by earlier ones, so if an unrelated state replaces it, those steps return
     * without doing anything.
     */
    val state = MutableLiveData<AuthState>()

    val emailPattern: Pattern
        get() = Patterns.EMAIL_ADDRESS!!



    /**
     * In all four status enums NONE carries -1 instead of a string resource, so only the error
     * values have a message to show.
     */
    enum class EmailStatus(val messageRes: Int) {
        EMPTY(R.string.email_empty), INVALID(R.string.email_invalid), NONE(-1)
    }

    enum class NameStatus(val messageRes: Int) {
        EMPTY(R.string.name_empty), NOT_FULL_NAME(R.string.name_not_full), NONE(-1)
    }

    enum class CodeStatus(val messageRes: Int) {
        EMPTY(R.string.code_empty), LENGTH(R.string.code_length), NONE(-1)
    }

    enum class PasswordStatus(val messageRes: Int) {
        EMPTY(R.string.password_empty), LENGTH(R.string.password_length), NONE(-1)
    }

    /**
     * Validation

     * NONE = no error
     */


    fun validateName(name: String): NameStatus {
        if (name.isBlank()) {
            return NameStatus.EMPTY
        }

        // StringTokenizer splits on whitespace, so "Ann" gives one token and fails, while "Ann
        // Lee" or "Ann   Lee" gives two and passes, because repeated spaces add no empty tokens.
        if (StringTokenizer(name).countTokens() <= 1) {
            return NameStatus.NOT_FULL_NAME
        }

        return NameStatus.NONE
    }

    fun validatePassword(password: String): PasswordStatus {
        // The length check runs on the trimmed value: "  abc12  " trims to five characters and
        // returns LENGTH, so padding spaces can't meet the six-character minimum.
        val pwd = password.trim()
        if (pwd.isBlank()) {
            return PasswordStatus.EMPTY
        }

        if (pwd.length < 6) {
            return PasswordStatus.LENGTH
        }

        return PasswordStatus.NONE
    }

    /**
     * Sign-in only rejects blank input and applies no minimum length, unlike validatePassword.
     */
    fun validateLoginPassword(password: String): PasswordStatus {
        if (password.isBlank()) {
            return PasswordStatus.EMPTY
        }
        return PasswordStatus.NONE
    }

    fun showSignedIn(email:String, auth: String,accessToken:String) {
        state.value = LoginCompleteState(email,auth,auth,accessToken)
    }

    fun showEmailEntry(email: String) {
        state.value = LoginUserState(email)
    }

    fun showTempPassword(email: String, tempPassword: String) {
        // Passes true where submitUpgradeTokenForLightUser passes false, and no doctor.
        state.value = RegisterVerifyState(email, tempPassword, true, null)
    }

    fun registerAndLogin(password: String, deviceId: String) {

        // Needs the name, email, doctor code and doctor collected by
        // submitNameAndCodeForRegistration; from any other state the call returns without sending
        // a request.
        val registerDetailsState  = state.value as? RegisterDetailsState ?: return

        // Each registration sends the stored device id and a device label such as "Android SDK 34".
        val registerRequest = RegisterRequest(registerDetailsState.name, registerDetailsState.email,registerDetailsState.doctorCode, password, deviceId, "Android SDK ${Build.VERSION.SDK_INT}")


        viewModelScope.launch {
            try {
                val auth = apiService.register(registerRequest)
                // The doctor comes from the earlier state, not from the register response.
                state.value = RegisterCompleteState(registerDetailsState.email,auth,registerDetailsState.doctor)
            } catch (error: Exception) {

                // Only HttpException failures are mapped to an ApiException; any other exception, or a
                // mapped error whose code is 0, falls through to the generic error state below.
                if (error is HttpException) {
                    val apiException = error.toApiException()
                    if (apiException is ApiException) {
                        if (apiException.error.status != 0) {
                            state.postValue(
                                RegisterErrorState(
                                    registerDetailsState.email,
                                    apiException.error.status,
                                    apiException.error.message,
                                    apiException.error.code
                                )
                        )


                        return@launch
                    }
                }
                }
                // Fallback keeps the email and puts a generic string resource where the server
                // status would go, with no message or code.
                state.postValue(RegisterErrorState(registerDetailsState.email,R.string.error_generic, null,null))

            }

        }

    }

    /**
     * Skips the steps before the login email step, e.g. when the app was restarted to sign in
     * again.
     */
    fun directUserToLogin() {
        state.value = NavigationState(null, R.id.action_global_login)
    }

    fun showLoading() {
        state.value = LoginEmailState()
    }

    fun showErrorCode(errorCode: Int) {
        state.value = CodeErrorState(null, errorCode)
    }



    fun submitEmailForLogin(email: String) {

        val initTokenRequest = InitiateLoginRequest(email)

        viewModelScope.launch {
            try {

                // The response tells whether the account is light: a full account goes to the
                // login step with the flag set, a light one to the doctor step of registration.
                val data = apiService.initiateLogin(initTokenRequest)

                if (!data.light) {
                    state.postValue(LoginFlagState(data.email,null,true))

                } else {
                    state.postValue(RegisterDoctorState(data.email,null,true))
                }
            } catch (error: Exception) {
                if (error is HttpException) {
                    // Only 403 and 404 lead to a new state; any other HTTP code or a non-HTTP
                    // failure posts nothing, so the screen keeps its current state.
                    if (error.code() == 403 || error.code() == 404) {
                        // For this one flavor name, a 403 or 404 sends the email into registration
                        // instead of showing a login error with the code.
                        if (flavorConfig.flavorName == "gerdhelp") {
                            state.postValue(RegisterEmailState(email,null,null))
                        } else {
                            state.postValue(LoginEmailErrorState(email,error.code()))

                        }

                    }
                }

            }

        }
    }

    fun submitEmailForRegistration(email: String) {
        val initTokenRequest = InitiateRegisterRequest(email)


        viewModelScope.launch {
            try {

                val data = apiService.initiateRegister(initTokenRequest)

                // Mirrors the login branch: a full response continues registration at the email
                // step, a light one at the doctor step with the flag false.
                if (!data.light) {
                    state.postValue(RegisterEmailState(data.email,null,null))
                } else {
                    state.postValue(RegisterDoctorState(data.email,null,false))
                }
            } catch (error: Exception) {
                if (error is HttpException) {
                    // A 409 or 403 switches the flow to the login step for the same email; other
                    // failures post nothing.
                    if (error.code() == 409 || error.code() == 403) {
                        state.postValue(LoginFlagState(email,null,true))

                    }
                }

            }

        }

    }


    fun submitNameAndCodeForRegistration(name: String, doctorCode: String,doctor:Doctor?) {

        // The email comes from the current RegisterState and must be non-null here; the same value
        // is reused for every error state below.
        val currentState = state.value as? RegisterState ?: return
        val initTokenRequest = InitiateRegisterRequest(currentState.email!!, name, doctorCode)
        viewModelScope.launch {
            try {

                val data = apiService.initiateRegister(initTokenRequest)
                // The new state keeps name, code and doctor so that registerAndLogin can send them
                // with the password.
                state.postValue(RegisterDetailsState(data.email,name,doctorCode,doctor))
            } catch (error: Exception) {
                if (error is HttpException) {
                    val apiException = error.toApiException()
                    if (apiException is ApiException) {
                        // Only statuses of 400 or above get the server's detail text, not its
                        // message as in the other handlers; a mapped error with a lower status
                        // falls through to the generic error below.
                        if (apiException.error.status >= 400) {
                            state.postValue(RegisterErrorState(currentState.email!!,apiException.error.status,apiException.error.detail,apiException.error.code))


                            return@launch
                        }
                    }

                    }
                state.postValue(RegisterErrorState(currentState.email!!,R.string.error_generic, null, null))

            }

        }

    }

    /**
     * Verify token
     */

    fun submitUpgradeTokenForLightUser(upgradeToken: String) {

        // Returns without a request unless the current state is a RegisterState with an email.
        val email = (state.value as? RegisterState)?.email ?: return
        val verifyUpgradeTokenRequest = LightUserVerifyUpgradeToken(email, upgradeToken)

        viewModelScope.launch {
            try {

                val data = apiService.verifyUpgradeToken(verifyUpgradeTokenRequest)

                // Use the upgrade token as the temporary password
                if (data.setPassword) {
                    state.value = RegisterVerifyState(email, upgradeToken,false,data.doctor)

                } else {
                    // Login completes only when both auth and accessToken are present and
                    // non-blank; otherwise no new state is published and no event is tracked.
                    data.auth?.let { auth ->
                        if (!auth.isBlank()) {
                            data.accessToken?.let { accessToken ->
                                if (!accessToken.isBlank()) {
                                    analytics.trackEvent("signup_light")
                                    state.value = LoginCompleteState(email,auth, auth,accessToken)
                                }
                            }

                        }
                    }


                }

            } catch (error: Exception) {
                if (error is HttpException) {
                    val apiException = error.toApiException()
                    if (apiException is ApiException) {
                        state.postValue(RegisterErrorState(email, apiException.error.status,apiException.error.message,apiException.error.code))

                        return@launch
                    }
                }
                // Reached for non-HTTP failures or when the mapping yields no ApiException, using
                // the same generic fallback as registration.
                state.postValue(RegisterErrorState(email,R.string.error_generic, null,null))

            }

        }

    }


    fun upgradeLightUser(password: String,deviceId:String) {


        // Continues from a RegisterVerifyState; its name field is sent as the upgrade token, and a
        // null name ends the call before any request.
        val registerDetailsState  = state.value as? RegisterVerifyState ?: return
        val upgradeToken = registerDetailsState.name ?: return

        val upgradeUsingTokenRequest = UpgradeLightUser(deviceId,registerDetailsState.email,password,upgradeToken)
        viewModelScope.launch {
            try {
                val auth = apiService.upgradeLightUser(upgradeUsingTokenRequest)
                analytics.trackEvent("signup_light")
                // The analytics event is tracked only after the upgrade call returns, before the
                // pending state is published.
                state.value = RegisterPendingState(registerDetailsState.email,auth,null,registerDetailsState.doctor)

            } catch (error: Exception) {
                if (error is HttpException) {
                    val apiException = error.toApiException()
                    // Any mapped ApiException is shown with its status and message, with no status
                    // check as in the other handlers.
                    if (apiException is ApiException) {

                            state.postValue(RegisterErrorState(registerDetailsState.email,apiException.error.status,apiException.error.message,apiException.error.code))


                            return@launch
                        }
                    }
                state.postValue(RegisterErrorState(registerDetailsState.email,R.string.error_generic, null,null))

            }

        }

    }

    fun validateCode(code: String): CodeStatus {
        if (code.isBlank()) {
            return CodeStatus.EMPTY
        }

        // Length counts every character, spaces included, and only a floor is set: "12345" fails,
        // while any non-blank input of six or more characters passes.
        if (code.length < 6) {
            return CodeStatus.LENGTH
        }
        return CodeStatus.NONE
    }


    fun validateEmail(email: String): EmailStatus {
        if (email.isBlank()) {
            return EmailStatus.EMPTY
        }
        // matches() tests the whole string against the platform email pattern, and the input isn't
        // trimmed first, so an address with a trailing space is INVALID.
        if (!emailPattern.matcher(email).matches()) {
            return EmailStatus.INVALID
        }
        return EmailStatus.NONE
    }
}
