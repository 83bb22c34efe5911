/*
 * Hosts the support flow, giving it a styled toolbar with a close icon and setting the title from
 * the navigation destination. When the support view model reports success while the title
 * destination is showing, it navigates to home. That destination check stops a success state that
 * is delivered again from navigating a second time.
 */
package com.calnovex.patient.support

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.res.ids2.BaseActivity
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.SupportLoading
import support.SupportState
import support.SupportSuccess
import support.SupportViewModel

class SupportActivity : BaseActivity(), OnDestinationChangedListener {
    /**
     * Finding the nav controller only works after setContentView, and this is first read when the
     * destination listener is added.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    private val supportViewModel: SupportViewModel by viewModel()

    private val supportInfo: FlavorConfig by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        setupToolbar()
        setToolbarColor(R.color.support_toolbar)
        setNavigationIcon(R.drawable.ic_support_close)
        enableBackNavigation()
        supportViewModel.state.observe(this) { state: SupportState ->
            this.handleState(
                state
            )
        }
        navController.addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Destinations other than these two return early and keep the current title.
        val title = when (destination.id) {
            R.id.titleDestination -> supportInfo.getSupportTitle()
            R.id.blankTitleDestination -> ""
            else -> return
        }
        setTitle(title)
    }

    private fun handleState(state: SupportState) {
        when (state) {
            // Loading and any other state leave the screen as it is.
            SupportLoading -> {}
            SupportSuccess -> {
                if (navController.currentDestination?.id == R.id.titleDestination) {
                    navController.navigate(R.id.homeDestination)
                }
            }
            else -> {
            }
        }
    }
}
