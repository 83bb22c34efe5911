/*
 * Collects a password and a terms agreement during sign-up, checks both through the shared
 * onboarding view model, and starts registration only when both pass. onActivityCreated wires the
 * two submit paths, builds the linked agreement label and registers this fragment as the observer
 * of the view model's auth state. submit shows inline errors or calls registerAndLogin, and
 * onChanged then ends the button's loading state and shows any registration error on the password
 * field. The progress step is read from the shared view model and written back to it.
 */
package com.calnovex.patient.onboarding.register

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.auth.AuthState
import app.auth.RegisterErrorState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.onboarding.R
import app.ui.binding6.LinearCheckboxBinding as FragmentRegisterSetPasswordBinding
import app.ui.controls.attachPasswordToggle
import extensions.createViewBindingDelegate
import extensions.setOnEditorActionCallback
import extensions.setVisible
import extensions.showKeyboardWithDelay
import fonts.FontLoader
import analytics.Analytics
import org.koin.android.ext.android.inject
import app.storage.ApplicationPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

class RegisterSetPasswordFragment : BaseFragment(R.layout.fragment_register_set_password),
    Observer<AuthState>
{
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()
    private val preferences: ApplicationPreferences by inject()
    private val binding by createViewBindingDelegate(FragmentRegisterSetPasswordBinding::bind)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val b = binding

        // Actions
        b.actionButton.setOnClickListener { submit() }
        // The keyboard's Done action submits the same way as the button.
        b.passwordEt.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) { submit() }

        // Links inline
        b.checkLabel.movementMethod = LinkMovementMethod.getInstance()
        val terms = getString(R.string.terms_of_service)
        val privacy = getString(R.string.privacy_policy)
        // The format string needs placeholders for both titles, filled in with terms first and
        // privacy second.
        val finalText = getString(R.string.i_agree_to_the_terms_of_service_and_privacy_policy)
            .format(terms, privacy)
        b.checkLabel.text = finalText
        // Quoting makes any regex characters in the translated titles match literally. Each match
        // becomes a link whose URL is the scheme prefix followed by the matched text.
        Linkify.addLinks(b.checkLabel, Pattern.compile(Pattern.quote(terms)), "terms:")
        Linkify.addLinks(b.checkLabel, Pattern.compile(Pattern.quote(privacy)), "privacy:")
        context?.let { b.checkLabel.setLinkTextColor(ContextCompat.getColor(it, R.color.link)) }

        // Clear the password error from the field's callback
        b.passwordTil.attachPasswordToggle {
            b.passwordTil.isErrorEnabled = false
            b.passwordTil.error = null
        }

        // Checking the box hides the terms error. Unchecking does not show it again; only submit
        // does.
        b.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) b.errorText.setVisible(false)
        }

        // Observe state
        viewModel.state.observe(viewLifecycleOwner, this)

        analytics.trackScreen("onboarding/start/signup/doctorcode/password")

        // Progress bar: show the current step first
        b.progressView.setProgress(viewModel.currentStep)

        // Move to step 3 after a short delay
        b.progressView.postDelayed({
            b.progressView.setProgress(3)
            viewModel.currentStep = 3                       // keep state in sync
        }, 400)

        b.passwordTil.typeface = context?.let { FontLoader.getFont(it, R.font.inter_regular) }

        // Open the keyboard on the password field
        b.passwordEt.showKeyboardWithDelay()

    }

    /**
     * Both checks report independently, so a bad password and an unchecked box are shown together.
     * Registration starts only when the status is NONE and the box is checked. A null deviceId is
     * sent as an empty string, and flush runs on every tap, including failed ones.
     */
    private fun submit() {
        val b = binding
        val pwd = b.passwordEt.text.toString()
        val pwdStatus = viewModel.validatePassword(pwd)

        // Inline password error
        if (pwdStatus != OnBoardingViewModel.PasswordStatus.NONE) {
            b.passwordTil.error = getString(pwdStatus.messageRes)
            b.infoText.setVisible(false)
        }

        // Unlike the callback set in onActivityCreated, this one also shows infoText again when
        // the error is cleared.
        b.passwordTil.attachPasswordToggle {
            b.passwordTil.error = null
            b.infoText.setVisible(true)
        }

        // Terms required hint
        if (!b.checkBox.isChecked) {
            b.errorText.setVisible(true)
            b.errorText.setText(R.string.terms_required)
        }

        if (pwdStatus == OnBoardingViewModel.PasswordStatus.NONE && b.checkBox.isChecked) {
            b.errorText.setVisible(false)
            b.actionButton.setLoading(true)
            viewModel.registerAndLogin(pwd, preferences.deviceId.orEmpty())
            analytics.track("signup")
        }
        Analytics.flush()
    }

    /**
     * Any emitted state ends the loading spinner, not just errors.
     */
    override fun onChanged(t: AuthState?) {
        binding.actionButton.setLoading(false)
        when (t) {
            is RegisterErrorState -> {
                // A non-blank server message wins. Otherwise the code picks the text, so a blank
                // message with code "DuplicateUser" gives error_duplicate_user, and any other code
                // gives error_generic.
                val msg = if (!t.errorMessage.isNullOrBlank()) t.errorMessage
                else getString(
                    if (t.errorCode == "DuplicateUser") R.string.error_duplicate_user
                    else R.string.error_generic
                )
                binding.passwordTil.error = msg
                binding.infoText.setVisible(false)
                // The payload is the text now shown on the field.
                analytics.trackEvent(event = "signup_password_error", payload = binding.passwordTil.error.toString())
            }

            else -> {}
        }
        Analytics.flush()
    }
}
