package com.calnovex.patient.onboarding.welcome

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.onboarding.R
import com.calnovex.patient.onboarding.databinding.FragmentWelcomeBinding
import extensions.createViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lets the user choose between signing in (the host then moves on to the login email step) and
 * creating an account.
 */
class WelcomeFragment : BaseFragment(R.layout.fragment_onboarding_welcome) {
    /**
     * Scoped to the host activity, so the state set here is seen by the host.
     */
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private val binding by createViewBindingDelegate(FragmentWelcomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign-in only signals the view model; nothing is navigated here.
        binding.loginButton.setOnClickListener { viewModel.showLoading() }
        // Sign-up navigates directly, without going through the view model.
        binding.registerButton.setOnClickListener { findNavController().navigate(R.id.action_welcome_register) }
    }
}
