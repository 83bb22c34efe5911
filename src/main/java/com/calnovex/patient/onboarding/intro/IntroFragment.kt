package com.calnovex.patient.onboarding.intro

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.R
import com.calnovex.patient.onboarding.databinding.FragmentIntroBinding
import extensions.createViewBindingDelegate

/**
 * The first onboarding screen: what the app is for, and the way on to sign-in or sign-up.
 */
class IntroFragment : BaseFragment(R.layout.fragment_intro) {
    private val binding by createViewBindingDelegate(FragmentIntroBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action must be reachable from the current destination in the nav graph, or navigate
        // throws IllegalArgumentException.
        binding.startButton.setOnClickListener { findNavController().navigate(R.id.action_intro_next) }
    }
}
