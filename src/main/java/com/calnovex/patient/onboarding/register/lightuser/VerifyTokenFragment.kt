package com.calnovex.patient.onboarding.register.lightuser

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import app.auth.AuthState
import app.auth.RegisterErrorState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.onboarding.R
import com.calnovex.patient.onboarding.databinding.FragmentInputStepBinding
import extensions.createViewBindingDelegate
import extensions.setOnEditorActionCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A light user (added by their doctor) enters the upgrade code from the invitation; the host then
 * moves on to choosing a password.
 */
class VerifyTokenFragment : BaseFragment(R.layout.fragment_input_step), Observer<AuthState> {
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private val binding by createViewBindingDelegate(FragmentInputStepBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(R.string.onboarding_verify_token_title)
        binding.inputLayout.hint = getString(R.string.onboarding_verify_token_hint)
        binding.submitButton.setText(getString(R.string.onboarding_next))
        binding.submitButton.setOnClickListener { submit() }
        binding.inputField.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) { submit() }
        viewModel.state.observe(viewLifecycleOwner, this)
    }

    private fun submit() {
        val token = binding.inputField.text.toString().trim()
        if (token.isEmpty()) {
            binding.inputLayout.error = getString(R.string.code_empty)
            return
        }
        binding.inputLayout.error = null
        binding.submitButton.setLoading(true)
        viewModel.submitUpgradeTokenForLightUser(token)
    }

    override fun onChanged(state: AuthState?) {
        binding.submitButton.setLoading(false)
        if (state is RegisterErrorState) binding.inputLayout.error = state.errorMessage ?: getString(state.error)
    }
}
