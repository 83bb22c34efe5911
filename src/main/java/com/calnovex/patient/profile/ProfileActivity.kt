/*
 * Hosts the profile navigation graph and turns events from ProfileViewModel into graph navigation,
 * screens opened through Navigator, or closing the activity. onCreate reads an optional auth link
 * from the launch URI. For logged-in users the link goes to the view model, whose state LiveData
 * drives routeToDestination; logged-out users with a link are sent to onboarding instead.
 * onNewIntent feeds later links through the same view model, while hasAuthLink, set only in
 * onCreate, changes what back press does. The destination listener swaps the toolbar's up icon.
 */
package com.calnovex.patient.profile

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.res.ids2.BaseActivity
import app.ui.binding9.FrameLayoutBinding
import handler.IntentHandler
import logging.Logger
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.deeplink.AccountDeeplink
import app.deeplink.Deeplink as AuthEvent
import app.deeplink.NewDoctorDeeplinkData as AuthLinkData
import app.deeplink.DoctorDeeplink
import app.deeplink.InsuranceEditRequested
import app.deeplink.LogoutSuccess
import app.deeplink.PatientDeeplink
import app.deeplink.PhoneEditRequested
import app.deeplink.ProfileDeeplink
import app.deeplink.ProfileHomeLoaded
import app.deeplink.ProfileViewModel
import profile.R
import app.storage.UserPreferences

class ProfileActivity : BaseActivity(), AppBarConfiguration.OnNavigateUpListener,
    NavController.OnDestinationChangedListener {

    private val authFlowViewModel by viewModel<ProfileViewModel>()
    private val sessionStore by inject<UserPreferences>()
    private val accountRepository by inject<AnalyticsTracker>()
    private val authSessionManager by inject<Navigator>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrameLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Looked up on every access rather than cached; it works only after setContentView has put
     * navHostFragment in the view tree.
     */
    private val navController: NavController
        get() {
            return Navigation.findNavController(this, R.id.navHostFragment)
        }

    private var hasAuthLink = false

    private fun handleAuthMessage(message: String) {
        authSessionManager.openContactSupport(this, message)
    }

    /**
     * Each event type maps to one graph action; types not listed here do nothing.
     */
    private fun routeToDestination(result: AuthEvent) {
        when (result) {
            is PatientDeeplink -> navController.navigate(R.id.onboarding)
            is AccountDeeplink -> navController.navigate(R.id.onboarding_request)
            is ProfileDeeplink -> navController.navigate(R.id.home)
            is ProfileHomeLoaded -> {
                // Already showing the profile screen
                if (navController.currentDestination?.id == R.id.profileFragment) return
                navController.navigate(R.id.about)
            }

            is DoctorDeeplink ->
                if (result.deeplinkData == null) {
                    // With no deeplink data, linkId decides the target: profileFragment goes to
                    // logout, returnFragment pops back, and any other id is ignored.
                    when (result.linkId) {
                        R.id.profileFragment -> navController.navigate(R.id.logout)
                        R.id.returnFragment -> navController.popBackStack()
                        else -> Unit
                    }
                } else {
                    // Any non-null deeplinkData shows the loading screen; the data itself is not
                    // read here.
                    navController.navigate(R.id.loadingFragment)
                }

            is PhoneEditRequested -> navController.navigate(R.id.changePassword)
            is InsuranceEditRequested -> navController.navigate(R.id.editLanguage)
            is LogoutSuccess -> logoutAndFinish()
            else -> Unit
        }
    }

    /**
     * Opens onboarding and then closes this activity, ending the profile flow.
     */
    private fun logoutAndFinish() {
        authSessionManager.openOnboarding(this)
        finish()
    }

    /**
     * Null values from the state LiveData are dropped before routing.
     */
    private fun handleAuthEvent(result: AuthEvent?) {
        result?.let {
            routeToDestination(result)
        }
    }

    // Returns the auth link only when all three query parameters are present
    private fun parseAuthLink(intent: Intent?): AuthLinkData? {
        // For example ?auth=a&confirmation_token=b&provider=c yields link data, while an empty
        // provider= yields null; getQueryParameter throws UnsupportedOperationException for
        // non-hierarchical URIs, which is logged and treated as no link.
        return try {
            val authToken = intent?.data?.getQueryParameter("auth")
            val confirmationToken = intent?.data?.getQueryParameter("confirmation_token")
            val socialProvider = intent?.data?.getQueryParameter("provider")

            if (authToken.isNullOrEmpty() || confirmationToken.isNullOrEmpty() || socialProvider.isNullOrEmpty()) {
                return null
            }

            AuthLinkData(authToken, confirmationToken, socialProvider)
        } catch (e: UnsupportedOperationException) {
            Logger.logError(e)
            null
        }
    }


    override fun onBackPressed() {
        // Only a launch that carried a complete auth link overrides back: it opens home and closes
        // this activity.
        if (hasAuthLink) {
            authSessionManager.openHome(this, true)
            finish()
        } else super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = binding.root
        // Content is set before anything touches navController, because the lookup needs
        // navHostFragment to exist.
        setContentView(container)
        setupToolbar()

        val str = parseAuthLink(intent)

        // Set from the launch intent only; links arriving later through onNewIntent do not change
        // it.
        hasAuthLink = str != null

        // Only logged-in users get the graph, the observers and the action bar wiring;
        // navController and the destination listener are never touched otherwise.
        if (sessionStore.isLoggedIn) {
            // The parsed link is passed even when it is null.
            authFlowViewModel.applyResult(str)

            authFlowViewModel.state.observe(this) {
                handleAuthEvent(it)
            }

            val appBarConfiguration = AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()
            // This activity is registered as the fallback listener, so it receives navigate-up
            // requests that the controller does not handle itself.
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

            navController.addOnDestinationChangedListener(this)
        } else {
            if (str != null) {
                // A logged-out user who opens an auth link is sent to onboarding with the raw URI
                // and scheme, and this activity closes.
                authSessionManager.openOnboardingWithDeeplink(this, true, intent.data, intent.scheme)
                finish()
            }
        }

        // Registered for logged-out users too, so a logged-out launch without a link still opens
        // support from messages while the activity stays open.
        authFlowViewModel.stringEvent.observe(this) { stringRes ->
            handleAuthMessage(stringRes)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent comes first so IntentHandler and later getIntent calls see the new intent.
        IntentHandler.handle(this)
        val str = parseAuthLink(intent)

        // Unlike onCreate, a missing link is not passed on and login state is not checked here.
        if (str != null) {
            authFlowViewModel.applyResult(str)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // mainFragment gets its own up icon; every other destination shares the default one.
        val navigationIconRes: Int =
            if (destination.id == R.id.mainFragment) R.drawable.ic_nav_main else R.drawable.ic_nav_default
        // Without an action bar there is no icon to update.
        val actionBar = supportActionBar ?: return
        actionBar.setHomeAsUpIndicator(getDrawable(navigationIconRes))
    }
}
