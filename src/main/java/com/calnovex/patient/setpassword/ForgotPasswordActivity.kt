/*
 * Drives the password reset from one shared view model. onCreate shows the first step, on first
 * creation only. onChanged then either switches to the new-password step or, for an EmailAccount,
 * fills the session and opens home.
 */
package com.calnovex.patient.setpassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.navigation.Navigator
import app.setup.ApplicationComponent
import app.storage.UserPreferences
import auth.model.Account
import auth.model.EmailAccount
import auth.model.VerifiedAccount
import com.calnovex.patient.setpassword.ui.ForgotPasswordFragment
import com.calnovex.patient.setpassword.ui.SetForgotPasswordFragment
import patient.profile.repository.ProfileRepository
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts a forgotten password's reset (action `patient.navigation.forgot.setpassword`): the
 * temporary password from the mail, then a new password, then the user is signed in. With the
 * temporary password in the extras (`password_key`) the first step submits it at once.
 */
class ForgotPasswordActivity : AppCompatActivity(), Observer<Account> {
    private val viewModel: ForgotPasswordSharedViewModel by viewModel()
    private val session: UserPreferences by inject()
    private val application: ApplicationComponent by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        // Only on first creation; after recreation the fragment manager restores the current step
        // itself.
        if (savedInstanceState == null) {
            val extras = intent.extras
            // Without a temporary password in the extras, the email-sent message is requested with
            // the email extra, which may be null.
            if (extras?.getString("password_key") == null) {
                viewModel.showEmailSentMessage(extras?.getString("email_key"), null)
            }
            supportFragmentManager.commit {
                // The extras become the fragment's arguments only when they carry password_key;
                // otherwise the fragment gets none.
                replace(R.id.forgotPasswordContainer, ForgotPasswordFragment::class.java, extras?.takeIf { it.getString("password_key") != null })
            }
        }
        viewModel.stateLiveData.observe(this, this)
    }

    /**
     * The step check in the first branch means a redelivered unverified state, for example after
     * rotation on the new-password step, does not replace that step again.
     */
    override fun onChanged(state: Account?) {
        when {
            // The temporary password was accepted and a new one must be chosen.
            state is VerifiedAccount && !state.isVerified && supportFragmentManager.findFragmentById(R.id.forgotPasswordContainer) is ForgotPasswordFragment ->
                supportFragmentManager.commit { replace(R.id.forgotPasswordContainer, SetForgotPasswordFragment::class.java, null) }
            state is EmailAccount -> {
                // The session fields are written first, so storeUserName, which takes the session,
                // receives it already updated.
                session.accessToken = state.password
                session.userId = state.nickname
                session.userEmail = state.primary
                application.startAuthScope()
                state.nickname?.let { get<ProfileRepository>().storeUserName(it, session) }
                Navigator.openHome(this, true, true)
                // Finishing takes the reset screens off the back stack, so back from home does not
                // return to them.
                finish()
            }
        }
    }
}
