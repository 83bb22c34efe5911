/*
 * Runs the password step of onboarding login. It validates the entered password, asks the password
 * view model to log in or to start a password reset, and updates the form from the states that
 * come back. The activity-shared onboarding view model supplies the email entered earlier and
 * receives the signed-in result. The fragment-scoped password view model makes the calls and emits
 * their outcomes. onCreateView must run first, because it inflates the binding and registers the
 * observers that the listeners set in onActivityCreated depend on.
 */
package com.calnovex.patient.onboarding.login.password

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import app.auth.AuthState
import auth.AuthStrings
import auth.FontResource
import app.auth.LoginFlagState
import app.auth.LoginState
import app.auth.LoginUserState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.OnBoardingViewModel
import app.ui.controls.attachPasswordToggle
import app.ui.binding6.ScrollFormBinding
import auth.login.AuthenticatedState
import auth.login.ErrorState
import auth.login.AuthState as LoginPasswordState
import auth.login.LoginPasswordViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.ApplicationPreferences
import tracking.Analytics
import extensions.setOnEditorActionCallback
import extensions.setVisible
import extensions.showKeyboardWithDelay

class LoginPasswordFragment: BaseFragment() {
    /**
     * Shared with the hosting activity, so its state still holds the email entered on the previous
     * onboarding step.
     */
    private val onboardingViewModel by sharedViewModel<OnBoardingViewModel>()

    private val passwordViewModel by viewModel<LoginPasswordViewModel>()
    private val preferences by inject<ApplicationPreferences>()
    private val tracker by inject<AnalyticsTracker>()
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var binding: ScrollFormBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.passwordTil.attachPasswordToggle { binding.passwordTil.error = null }
        binding.subtitleText.setOnClickListener {
            // An email exists only while the shared state is a LoginState. In any other state the
            // tap does nothing.
            val email = (onboardingViewModel.state.value as? LoginState)?.email
            if (email != null) {
                passwordViewModel.initiateForgotPassword(email)
                binding.submitButton.setLoading(true)
                // Re-enabled only when handleLoginResult receives a LoginUserState, which blocks
                // repeated reset requests until then.
                binding.subtitleText.isEnabled = false
                tracker.trackEvent("forgot_password")
            }
        }

        binding.submitButton.setOnClickListener {
            tracker.trackEvent("password_next")
            submitPassword()
        }
        binding.passwordEt.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) {
            tracker.trackEvent("password_next_keyboard")
            submitPassword()
        }
        tracker.trackScreen("onboarding/start/login/password")
        binding.passwordTil.typeface = context?.let { ResourcesCompat.getFont(it, FontResource.regular) }
        binding.passwordEt.showKeyboardWithDelay()
    }

    private fun submitPassword() {
        // Validation and login both receive the same trimmed value, so leading or trailing spaces
        // never reach the server.
        val password = binding.passwordEt.text.toString().trim()
        val errorState = onboardingViewModel.validatePassword(password)
        if (errorState == OnBoardingViewModel.PasswordStatus.NONE) {
            // Without a stored device id nothing happens: no login call, no spinner and no error
            // message.
            preferences.deviceId?.let {
                passwordViewModel.login(password, it)
                binding.submitButton.setLoading(true)
                Analytics.flush()
            }
        } else {
            // Each non-NONE status carries its own string resource, which is shown under the
            // field.
            binding.passwordTil.error = getString(errorState.messageRes)
        }
    }

    fun handlePasswordState(state: LoginPasswordState) {
        when (state) {
            is ErrorState -> {
                // The server message wins. If it is missing, the code's string resource is used,
                // and if the code is also missing, the default error string.
                val message = state.message ?: getString(state.code ?: AuthStrings.defaultError)
                binding.passwordTil.error = message
                binding.submitButton.setLoading(false)
                // Reads back the error just set, so the tracked value is exactly the text the user
                // sees.
                tracker.trackEventWithValue("login_password_error", binding.passwordTil.error.toString())
            }
            is AuthenticatedState -> {
                onboardingViewModel.showSignedIn(state.email, state.auth, state.accessToken)
                Analytics.flush()
            }
            else -> {}
        }
        // Runs after every state, including errors and success, so the spinner started by a submit
        // or reset request is always cleared.
        binding.submitButton.setLoading(false)
        Analytics.flush()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollFormBinding.inflate(inflater, container, false)
        // Both observers are tied to the view lifecycle and stop delivering when the view is
        // destroyed.
        onboardingViewModel.state.observe(viewLifecycleOwner) { handleLoginResult(it) }
        passwordViewModel.state.observe(viewLifecycleOwner, ::handlePasswordState)
        // Each message event sends the flow back to email entry through the shared onboarding
        // model.
        passwordViewModel.messageEvent.observe(viewLifecycleOwner) { onboardingViewModel.showEmailEntry(it) }
        return binding.root
    }

    private fun handleLoginResult(result: AuthState) {
        when (result) {
            is LoginFlagState -> {
                passwordViewModel.showEmailState(result.email)
                // The text is only ever made visible here, never hidden again.
                if (result.verified) binding.existingUserText.setVisible(true)
            }
            is LoginUserState -> {
                // Reset the state of the button.
                binding.subtitleText.isEnabled = true
            }
            else -> {}
        }
    }
}
