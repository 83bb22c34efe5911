package com.calnovex.patient.onboarding.register.lightuser

import android.content.res.Resources
import app.auth.AuthState
import app.auth.RegisterErrorState
import com.calnovex.patient.onboarding.InputStepFragment
import com.calnovex.patient.onboarding.R

/**
 * A light user (added by their doctor) enters the upgrade code from the invitation; the host then
 * moves on to choosing a password.
 */
class VerifyTokenFragment : InputStepFragment(R.string.onboarding_verify_token_title, R.string.onboarding_verify_token_hint) {
    /**
     * Input arrives trimmed, so a code of only spaces counts as empty.
     */
    override fun check(input: String) = if (input.isEmpty()) getString(R.string.code_empty) else null

    override fun send(input: String) = viewModel.submitUpgradeTokenForLightUser(input)

    override fun onChanged(state: AuthState?) {
        super.onChanged(state)
        // A server message wins; otherwise state.error is read as a string resource, and an
        // unknown id falls back to the generic error.
        if (state is RegisterErrorState) binding.inputLayout.error = state.errorMessage ?: try {
            getString(state.error)
        } catch (e: Resources.NotFoundException) {
            getString(R.string.error_generic)
        }
    }
}
