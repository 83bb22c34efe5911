package com.calnovex.patient.onboarding.register.email

import com.calnovex.patient.onboarding.InputStepFragment
import com.calnovex.patient.onboarding.R

/**
 * The sign-up email step: the host moves on to name and doctor code, or to the login password
 * when the email is already registered.
 */
class RegisterEmailFragment : InputStepFragment(R.string.onboarding_register_email_title, R.string.onboarding_email_hint, EMAIL) {
    /**
     * Uses the same email check as login, so both steps accept the same inputs.
     */
    override fun check(input: String) = checkEmail(input)

    override fun send(input: String) = viewModel.submitEmailForRegistration(input)
}
