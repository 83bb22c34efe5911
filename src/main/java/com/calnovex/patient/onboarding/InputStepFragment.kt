package com.calnovex.patient.onboarding

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.auth.AuthState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.databinding.FragmentInputStepBinding
import extensions.createViewBindingDelegate
import extensions.setOnEditorActionCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * An onboarding step with one text field: a valid entry goes to the host's view model, and the
 * host moves on when the resulting state says so. The submit button loads until the next state.
 */
abstract class InputStepFragment(
    @StringRes private val title: Int,
    @StringRes private val hint: Int,
    private val inputType: Int = InputType.TYPE_CLASS_TEXT,
) : BaseFragment(R.layout.fragment_input_step), Observer<AuthState> {
    /**
     * Scoped to the host activity, so every step and the host share one state.
     */
    protected val viewModel: OnBoardingViewModel by sharedViewModel()
    protected val binding by createViewBindingDelegate(FragmentInputStepBinding::bind)

    /** The error message for [input], or null when it may be sent. */
    protected abstract fun check(input: String): String?

    protected abstract fun send(input: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(title)
        binding.inputLayout.hint = getString(hint)
        binding.inputField.inputType = inputType
        binding.submitButton.setText(getString(R.string.onboarding_next))
        binding.submitButton.setOnClickListener { submit() }
        binding.inputField.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) { submit() }
        // Tied to the view lifecycle, so a recreated view is handed the current state at once,
        // which also ends any loading.
        viewModel.state.observe(viewLifecycleOwner, this)
    }

    private fun submit() {
        // Trimmed first, so surrounding spaces neither fail the check nor reach send.
        val input = binding.inputField.text.toString().trim()
        binding.inputLayout.error = check(input)
        // A null from check clears any earlier error and lets the entry through.
        if (binding.inputLayout.error != null) return
        binding.submitButton.setLoading(true)
        send(input)
    }

    override fun onChanged(state: AuthState?) {
        // Any new state, success or error alike, ends loading; subclasses call this before setting
        // their own error.
        binding.submitButton.setLoading(false)
    }

    /**
     * NONE means the email passed; any other status becomes its message.
     */
    protected fun checkEmail(email: String): String? =
        viewModel.validateEmail(email).takeIf { it != OnBoardingViewModel.EmailStatus.NONE }?.let { getString(it.messageRes) }

    protected companion object {
        const val EMAIL = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
