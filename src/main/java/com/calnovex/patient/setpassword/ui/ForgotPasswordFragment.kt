/*
 * Shows the temporary-password entry screen of the forgot-password flow and renders the shared
 * view model's Account states. onViewCreated wires the input, the submit button and the title
 * link. When arguments are present, it seeds the view model, fills the field, shows progress and
 * submits at once, then clears the bundle so that this happens only once. submitNewPassword takes
 * the email from the current state and asks the view model to verify the token. onChanged stops
 * loading on error and success states and writes any error onto the input layout.
 */
package com.calnovex.patient.setpassword.ui

import android.content.ActivityNotFoundException
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.res.ids.ViewUtils
import app.res.ids.createViewBindingDelegate
import app.res.ids.hideKeyboard
import app.res.ids.openEmailAppForResult
import app.res.ids.setOnEditorActionCallback
import app.res.ids.showKeyboardWithDelay
import app.res.ids.showPrimaryToast
import app.ui.controls.attachPasswordToggle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import auth.model.Account
import auth.model.AccountIdentifier
import auth.model.EmailAccount
import auth.model.EmailSent
import auth.model.ForgotPasswordArgs
import auth.model.VerifiedAccount
import com.calnovex.patient.setpassword.ForgotPasswordSharedViewModel
import app.ui.binding5.TaskFormBinding as FragmentForgotPasswordBinding
import resources.R
import text.HtmlText

class ForgotPasswordFragment :
    Fragment(R.layout.fragment_forgot_password),
    Observer<Account> {

    private val sharedViewModel: ForgotPasswordSharedViewModel by sharedViewModel()
    private val binding: FragmentForgotPasswordBinding by createViewBindingDelegate(FragmentForgotPasswordBinding::bind)

    override fun onChanged(state: Account) {
        when (state) {
            is EmailSent -> {
                // An EmailSent state without an email is ignored.
                val email = state.primary ?: return
                showEmailSentText(email)
            }

            is AccountIdentifier -> {
                binding.submitButton.setLoading(false)
                hideProgress()

                // The level field holds either a string resource id or a server code such as 403,
                // so a resource id is only resolved when there is no tag text; a blank
                // tag ("") is shown as an empty error instead of the generic string.
                val errorText = when (state.level) {
                    R.string.error_generic ->
                        getString(state.level)

                    403 ->
                        getString(R.string.error_forbidden)

                    else ->
                        state.tag ?: try {
                            getString(state.level)
                        } catch (e: Resources.NotFoundException) {
                            getString(R.string.error_generic)
                        }
                }

                binding.tempPasswordTil.error = errorText
            }

            is VerifiedAccount,
            is EmailAccount -> {
                binding.submitButton.setLoading(false)
                hideProgress()
            }

            else -> Unit
        }
    }

    private fun showEmailSentText(email: String) {
        binding.subtitleView.text =
            HtmlText.fromHtml(
                String.format(getString(R.string.email_sent_message), email)
            )
    }

    private fun showProgress() {
        // Hides every child of the container; the progress bar is shown after the loop, so it ends
        // visible even if it is one of those children.
        val count = binding.container.childCount
        var index = 0

        while (index < count) {
            ViewUtils.setVisible(binding.container.getChildAt(index), false)
            index++
        }

        ViewUtils.setVisible(binding.progressBar, true)
    }

    private fun hideProgress() {
        // Mirror of showProgress: the loop shows all the children again and the progress bar is
        // hidden last.
        val count = binding.container.childCount
        var index = 0

        while (index < count) {
            ViewUtils.setVisible(binding.container.getChildAt(index), true)
            index++
        }

        ViewUtils.setVisible(binding.progressBar, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding

        b.tempPasswordTil.attachPasswordToggle {
            // Toggling password visibility also clears any error shown on the field.
            b.tempPasswordTil.isErrorEnabled = false
        }

        b.submitButton.setOnClickListener {
            submitNewPassword()
        }

        // The IME next action submits as well, so the keyboard can trigger the request without the
        // button.
        b.tempPasswordText?.setOnEditorActionCallback(EditorInfo.IME_ACTION_NEXT) {
            submitNewPassword()
        }

        b.titleView.setOnClickListener {
            try {
                activity?.openEmailAppForResult()
            } catch (e: ActivityNotFoundException) {
                getString(R.string.no_email_apps_installed).showPrimaryToast(
                    requireContext()
                )
            }
        }

        // Fragment arguments survive recreation, so the bundle is cleared at the end to stop a
        // rotated screen from resubmitting the same token.
        arguments?.takeIf { !it.isEmpty }?.let { bundle ->
            val args = ForgotPasswordArgs.parse(bundle)

            showEmailSentText(args.email)

            // Must run before submitNewPassword, which reads the email from the state this sets
            // synchronously; setText must also come first, because the submit reads the field.
            sharedViewModel.beginPasswordReset(
                email = args.email,
                tempPassword = args.tempPassword
            )

            b.tempPasswordText.setText(args.tempPassword)

            showProgress()
            submitNewPassword()

            bundle.clear()
        }

        // When no context is attached, the typeface is set to null.
        b.tempPasswordTil.typeface =
            context?.let {
                ResourcesCompat.getFont(
                    it,
                    R.font.text_input_font
                )
            }

        b.tempPasswordText.showKeyboardWithDelay()

        // Registered after the auto-submit; LiveData still hands the latest state to this observer
        // once the view lifecycle is active.
        sharedViewModel.stateLiveData.observe(
            viewLifecycleOwner,
            this
        )
    }

    private fun submitNewPassword() {
        // If no state carries an email, no request is made and the button is left untouched.
        val email = sharedViewModel.stateLiveData.value?.primary ?: return

        binding.submitButton.setLoading(true)
        binding.tempPasswordText.hideKeyboard()

        sharedViewModel.submitTemporaryPasswordWhenPasswordForgotten(
            email = email,
            tempPassword = binding.tempPasswordText.text.toString().trim()
        )
    }
}
