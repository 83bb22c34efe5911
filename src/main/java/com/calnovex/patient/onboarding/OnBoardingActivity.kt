/*
 * Hosts the onboarding navigation graph and turns each AuthState from OnBoardingViewModel into a
 * screen change. Most states only navigate when the current destination matches the expected
 * screen; otherwise they do nothing. When login or registration completes, the session is first
 * written to UserPreferences, ApplicationPreferences and DoctorStore, and then the activity leaves
 * for the home screen, the video-call permission screen or a deep link. A destination listener
 * changes toolbar visibility and styling for each screen.
 */
package com.calnovex.patient.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import analytics.Analytics
import app.auth.AuthState
import app.auth.LoginCompleteState
import app.auth.LoginEmailErrorState
import app.auth.LoginEmailState
import app.auth.LoginFlagState
import app.auth.LoginUserState
import app.auth.NavigationState
import app.auth.RegisterCompleteState
import app.auth.RegisterDetailsState
import app.auth.RegisterDoctorState
import app.auth.RegisterPendingState
import app.auth.RegisterVerifyState
import app.auth.RegisterEmailState
import app.res.ids2.BaseActivity
import com.calnovex.patient.R
import config.AllowedDomains
import app.navigation.Navigator
import app.setup.ApplicationComponent
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import patient.profile.repository.ProfileRepository
import store.DoctorStore
import tracking.AnalyticsTracker
import extensions.hideKeyboard
import extensions.setVisible

class OnBoardingActivity : BaseActivity(), Observer<AuthState> {
    private lateinit var navController: NavController
    private val viewModel: OnBoardingViewModel by viewModel()
    private val settings: AnalyticsTracker by inject()
    private val session: UserPreferences by inject()
    private val preferences: ApplicationPreferences by inject()
    private val doctorStore: DoctorStore by inject()
    private val router: Navigator by inject()
    private val application: ApplicationComponent by inject()

    /**
     * A null doctor name or image is passed as an empty string. The home activity's class name
     * goes to the permission screen as a plain string. finish() removes onboarding from the back
     * stack.
     */
    private fun navigateToHome(name: String?, image: String?) {
        router.openVideoCallPermission(this, name.orEmpty(), image.orEmpty(), "com.calnovex.patient.home.HomeActivity", true)
        finish()
    }

    /**
     * Stores the session before the home screen opens; the email goes to both stores, then the
     * doctor store is refreshed, the signed-in modules are loaded and the user's name is fetched.
     */
    private fun saveSession(token: String?, email: String?, userId: String?) {
        session.accessToken = token
        session.userEmail = email
        session.userId = userId
        preferences.userName = email
        doctorStore.refresh()
        application.startAuthScope()
        // The ProfileRepository is resolved from Koin at call time. If userId is null, the name
        // fetch is skipped and only the stored values are written.
        userId?.let { get<ProfileRepository>().storeUserName(it, session) }
    }

    /**
     * Returns true when any entry in AllowedDomains appears anywhere in the email, ignoring case.
     * If the list is empty, it returns false.
     */
    private fun isAllowedDomain(email: String) = AllowedDomains.allowed.any { email.contains(it, ignoreCase = true) }

    /**
     * The back arrow is the default icon. Destinations other than intro and welcome pass the close
     * icon and an empty title.
     */
    private fun configureToolbar(title: String, @DrawableRes icon: Int = R.drawable.ic_arrow_back) {
        setStatusBarColorRes(R.color.onboarding_status_bar)
        setToolbarColorRes(R.color.onboarding_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        supportActionBar?.setHomeAsUpIndicator(getDrawable(icon))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(R.style.OnBoardingTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        setupToolbar()

        // Observing with the activity as lifecycle owner means states arrive only while the
        // activity is started. By then navController has been assigned.
        viewModel.state.observe(this, this)

        // This must run after setContentView, because navHostFragment lives in that layout. Until
        // it runs, the lateinit navController would throw on access.
        navController = findNavController(this, R.id.navHostFragment)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.setVisible(false)

            when (destination.id) {
                R.id.introFragment -> {
                    toolbar.setVisible(true)
                    configureToolbar(getString(R.string.onboarding_title))
                }

                R.id.welcomeFragment -> {
                    toolbar.setVisible(false)
                }

                else -> {
                    toolbar.setVisible(true)
                    configureToolbar("", R.drawable.ic_close)
                }
            }
        }

        // This extra asks the view model to jump straight to the login step.
        if (intent?.getBooleanExtra("direct_user_to_login", false) == true)
            viewModel.directUserToLogin()

        Analytics.updateUserProperties()
    }

    /** Returns the current destination ID if available, null otherwise. */
    fun getCurrentDestinationId(): Int? = navController.currentDestination?.id

    override fun onChanged(state: AuthState?) {
        when (state) {

            is LoginEmailState -> {
                // The allowed-domain flag is reported before the error check, so it is still
                // updated for LoginEmailErrorState.
                state.email?.let { email ->
                    settings.setAllowedDomainUser(isAllowedDomain(email))
                }
                // An error state stops here. Only a successful email check on the welcome screen
                // moves forward.
                if (state is LoginEmailErrorState) return
                val currentId = getCurrentDestinationId()
                when (currentId) {
                    R.id.welcomeFragment -> navController.navigate(R.id.action_welcome_next)
                }
            }

            is LoginFlagState -> {
                hideKeyboard()
                // A verified flag on the login screen takes the verified action and returns early.
                // Every other case can only move from the register screen. Both paths store the
                // email in the session and preferences and refresh analytics properties.
                if (state.verified) {
                    when (getCurrentDestinationId()) {
                        R.id.loginFragment -> {
                            navController.navigate(R.id.action_login_verified)

                            session.userEmail = state.email
                            preferences.userName = state.email
                            Analytics.updateUserProperties()
                            return
                        }
                    }
                }

                when (getCurrentDestinationId()) {
                    R.id.registerFragment -> navController.navigate(R.id.action_register_login_flag)
                }
                session.userEmail = state.email
                preferences.userName = state.email
                Analytics.updateUserProperties()
            }

            is LoginCompleteState -> {
                hideKeyboard()
                saveSession(state.accessToken, state.email, state.auth)
                // With a deep link, the URI opens in a fresh task that clears this one. Without
                // one, the home screen opens. Either way, this activity finishes.
                val deepLinkUri: Uri? = intent.getParcelableExtra("deeplink_uri_key")
                if (deepLinkUri == null)
                    router.openHome(this, true, true)
                else
                    startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                finish()
            }

            is LoginUserState -> {
                hideKeyboard()
                // No navigation inside the graph happens here, and the activity stays open under
                // the set-password screen.
                Navigator.openSetPassword(this, state.email, state.auth)
            }

            is RegisterEmailState -> {
                hideKeyboard()
                val currentId = getCurrentDestinationId()
                // Registration email entry can be reached from the login screen or the register
                // screen. On any other destination the state is ignored.
                when (currentId) {
                    R.id.loginFragment -> navController.navigate(R.id.action_login_register_email)
                    R.id.registerFragment -> navController.navigate(R.id.action_register_register_email)
                }
            }

            is RegisterDetailsState -> {
                hideKeyboard()
                when (getCurrentDestinationId()) {
                    R.id.detailsFragment -> navController.navigate(R.id.action_details_next)
                }
            }

            is RegisterCompleteState -> {
                hideKeyboard()
                // Completed registration and pending registration both store the session and go
                // through the permission screen to home. The only difference is which upstream
                // state triggers it.
                saveSession(token = state.response.accessToken, email = state.email, userId = state.response.auth)
                navigateToHome(state.doctor?.name, state.doctor?.image)
            }

            is RegisterDoctorState -> {
                hideKeyboard()
                // A verified doctor state only moves forward from the register screen. An
                // unverified one, or a verified one seen elsewhere, goes to the doctor step, but
                // only from the login screen.
                if (state.verified && getCurrentDestinationId() == R.id.registerFragment) {
                    navController.navigate(R.id.action_register_doctor_verified)
                    return
                }
                when (getCurrentDestinationId()) {
                    R.id.loginFragment -> navController.navigate(R.id.action_login_doctor)
                }
            }

            is RegisterVerifyState -> {
                hideKeyboard()
                // A verified result causes no navigation. Only an unverified result on the verify
                // screen moves to the pending step.
                if (state.verified) return
                when (getCurrentDestinationId()) {
                    R.id.verifyFragment -> navController.navigate(R.id.action_verify_pending)
                }
            }

            is RegisterPendingState -> {
                hideKeyboard()
                saveSession(token = state.response.accessToken, email = state.email, userId = state.response.auth)
                navigateToHome(state.doctor?.name, state.doctor?.image)
            }

            is NavigationState -> {
                state.email?.let { email ->
                    settings.setAllowedDomainUser(isAllowedDomain(email))
                }

                // Unlike the other states, this navigates to the given action without checking the
                // current destination. NavController throws IllegalArgumentException if the action
                // is not reachable from where the user is.
                navController.navigate(state.actionId)
            }

            else -> {}
        }

    }
}
