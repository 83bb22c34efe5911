package com.calnovex.patient.onboarding.register.email

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import app.auth.AuthState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.onboarding.R
import com.calnovex.patient.onboarding.databinding.FragmentInputStepBinding
import extensions.createViewBindingDelegate
import extensions.setOnEditorActionCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The sign-up email step: the host moves on to name and doctor code, or to the login password
 * when the email is already registered.
 */
class RegisterEmailFragment : BaseFragment(R.layout.fragment_input_step), Observer<AuthState> {
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private val binding by createViewBindingDelegate(FragmentInputStepBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(R.string.onboarding_register_email_title)
        binding.inputLayout.hint = getString(R.string.onboarding_email_hint)
        binding.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.submitButton.setText(getString(R.string.onboarding_next))
        binding.submitButton.setOnClickListener { submit() }
        binding.inputField.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) { submit() }
        viewModel.state.observe(viewLifecycleOwner, this)
    }

    private fun submit() {
        val email = binding.inputField.text.toString().trim()
        val status = viewModel.validateEmail(email)
        if (status != OnBoardingViewModel.EmailStatus.NONE) {
            binding.inputLayout.error = getString(status.messageRes)
            return
        }
        binding.inputLayout.error = null
        binding.submitButton.setLoading(true)
        viewModel.submitEmailForRegistration(email)
    }

    override fun onChanged(state: AuthState?) {
        binding.submitButton.setLoading(false)
    }
}
