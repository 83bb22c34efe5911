package com.calnovex.patient.onboarding.intro

import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.onboarding.R
import com.calnovex.patient.onboarding.databinding.FragmentIntroBinding
import extensions.createViewBindingDelegate

/**
 * The first onboarding screen: what the app is for, and the way into sign-in or sign-up.
 */
class IntroFragment : BaseFragment(R.layout.fragment_intro) {
    private val binding by createViewBindingDelegate(FragmentIntroBinding::bind)
}
