package com.calnovex.patient.onboarding.login.email

import app.auth.AuthState
import app.auth.LoginEmailErrorState
import com.calnovex.patient.onboarding.InputStepFragment
import com.calnovex.patient.onboarding.R

/**
 * The login email step: the host moves on to the password, or to the doctor step for a light
 * user; an email with no account stays here with an error.
 */
class LoginEmailFragment : InputStepFragment(R.string.onboarding_login_email_title, R.string.onboarding_email_hint, EMAIL) {
    override fun check(input: String) = checkEmail(input)

    override fun send(input: String) = viewModel.submitEmailForLogin(input)

    override fun onChanged(state: AuthState?) {
        // Super first, so loading stops before the error is shown.
        super.onChanged(state)
        // Other states leave the field untouched; an error from check stays until the next submit.
        if (state is LoginEmailErrorState) binding.inputLayout.error = getString(R.string.onboarding_no_account)
    }
}
