/*
 * Shows a password entry screen that reads an account from a shared view model's live state and
 * sends the typed password with that account's fields and a stored device id. The view model's
 * state carries both the account and any error, so one observer handles form errors and stops the
 * loading spinner. onViewCreated subscribes this fragment before wiring the submit paths, because
 * submit reads the current state value. The submit button's spinner starts in submit and is
 * cleared by the next state the view model emits.
 */
package com.calnovex.patient.setpassword.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calnovex.patient.setpassword.ForgotPasswordSharedViewModel
import com.calnovex.patient.setpassword.R
import app.ui.binding5.ScrollFormBinding as FragmentSetpasswordBinding
import auth.model.Account as SetPasswordState
import auth.model.AccountIdentifier
import auth.model.EmailCredential
import app.ui.controls.attachPasswordToggle
import extensions.createViewBindingDelegate
import extensions.setOnEditorActionCallback
import extensions.showKeyboardWithDelay
import fonts.FontLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.storage.ApplicationPreferences

class SetForgotPasswordFragment : Fragment(R.layout.fragment_setpassword), Observer<SetPasswordState> {

    /**
     * The view model is shared through Koin, so its state is also visible to other fragments in
     * the same scope.
     */
    private val setPasswordViewModel: ForgotPasswordSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Supplies the device id that submit requires; submit does nothing while it is blank.
     */
    private val formViewModel: ApplicationPreferences by inject()

    private val binding by createViewBindingDelegate(FragmentSetpasswordBinding::bind)

    /**
     * Every new state stops the spinner; other state types change nothing else.
     */
    override fun onChanged(account: SetPasswordState?) {
        binding.submitButton.setLoading(false)
        if (account is EmailCredential) {
            // A blank or null code falls back to the required-password message.
            if (account.code.isNullOrBlank()) {
                binding.passwordText.error = getString(R.string.PASSWORD_REQUIRED_MESSAGE)
            } else {
                binding.passwordText.error = account.code
            }
        } else if (account is AccountIdentifier) {
            this.binding.submitButton.setLoading(false)
            // level holds either a message resource or an HTTP status code
            binding.passwordTil.error = when (account.level) {
                // For example, a level of 403 shows the forbidden message instead of any server
                // tag.
                R.string.PASSWORD_REQUIRED_MESSAGE -> getString(account.level)
                403 -> getString(R.string.FORBIDDEN_MESSAGE)
                else -> {
                    // A server-supplied message comes first; with none, level is read as a string
                    // resource, or shown as the status code when it is not one.
                    account.tag ?: try {
                        // When level is a status such as 500 with no tag, no resource matches it,
                        // so the catch shows "500".
                        getString(account.level)
                    } catch (e: Resources.NotFoundException) {
                        account.level.toString()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle stops updates once the view is destroyed, which
        // onChanged needs because it touches the binding.
        setPasswordViewModel.stateLiveData.observe(viewLifecycleOwner, this)
        // The login label is set only when no submission is in progress, so the spinner state is
        // kept.
        if (!setPasswordViewModel.isSubmitting) {
            binding.submitButton.setText(getString(R.string.login))
        }
        // Toggling password visibility also clears the layout's error.
        binding.passwordTil.attachPasswordToggle{
            binding.passwordTil.isErrorEnabled=false
        }
        binding.passwordText.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) {
            submit()
        }
        binding.submitButton.setOnClickListener { this.submit() }
        binding.passwordTil.typeface=(context?.let { FontLoader.loadFont(it, R.font.gt_america_light) })
        binding.passwordText.showKeyboardWithDelay()
    }

    private fun submit() {
        // The cast requires the state to already hold a value.
        val account: SetPasswordState = setPasswordViewModel.stateLiveData.getValue() as SetPasswordState
        // Primary, secondary and the device id must all be non-blank, so the empty-string
        // fallbacks below never get used.
        if (!account.primary.isNullOrBlank() && !account.secondary.isNullOrBlank() && !formViewModel.deviceId.isNullOrBlank()) {
            setPasswordViewModel.setNewPasswordAndLogin(
                account.secondary?:"",
                binding.passwordText.getText().toString().trim(),
                account.primary ?: "",
                formViewModel.deviceId ?:""
            )
            binding.submitButton.setLoading(true)

        }

    }
}
