/*
 * Hosts the checklist navigation graph for a logged-in user and drives that graph from the view
 * model's state stream. onCreate sends users without a login to onboarding and finishes. Otherwise
 * it takes a checklist source from the deep link path or the intent extras, applies the checklist
 * styling, and then subscribes to state and destination changes. onChanged maps each emitted state
 * to one navigation action, while onDestinationChanged switches the toolbar and status bar styling
 * between the checklist screen and all other destinations.
 */
package com.calnovex.patient.checklist

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import analytics.Analytics
import app.res.ids2.BaseActivity
import app.checklist.state.ChecklistColors
import app.checklist.state.ChecklistDefaults
import app.checklist.state.ChecklistError
import app.checklist.state.ChecklistLoaded
import app.checklist.state.ChecklistState
import app.checklist.state.ChecklistStrings
import checklist.ChecklistStyles
import app.checklist.state.ChecklistTaskOpened
import app.checklist.state.ChecklistViewModel
import app.checklist.state.EmptyState
import app.checklist.state.LoadingState
import databinding.ChecklistBinding
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import ui.SnackbarUtils as Snackbars
import java.util.ArrayList
import java.util.Locale

/**
 * Activity to host the checklist fragments
 */
class ChecklistActivity : BaseActivity(), NavController.OnDestinationChangedListener,
    Observer<ChecklistState> {

    /**
     * This is resolved on first use, which happens after setContentView, so the nav host fragment
     * is already in the layout.
     */
    private val navController: NavController by lazy { Navigation.findNavController(this, ChecklistDefaults.navHostFragment) }
    private val viewModel: ChecklistViewModel by viewModel()
    private val authManager: UserPreferences by inject()
    private val loginLauncher: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()

        // The login check comes before any load, so a logged-out user never starts a view model
        // request.
        if (!authManager.isLoggedIn) {
            loginLauncher.openOnboarding(this)
            finish()
        } else {
            val eventId = getEventIdFromPath()
            // Without an id in the deep link path, the checklist comes from the intent extras
            if (eventId.isNullOrBlank()) {
                // Missing extras give a null event id and a false flag.
                viewModel.loadFromEvent(checklistEventId = intent?.getStringExtra("checklist_event_id"), isIxdaNex = intent?.getBooleanExtra("is_care_share", false) ?: false)
            } else {
                viewModel.loadChecklist(eventId)
            }

            configureChecklistUi()

            // The activity is itself the observer, so onChanged below receives each state while
            // the activity is at least started.
            viewModel.getResult().observe(this, this)

            navController.addOnDestinationChangedListener(this)

            Analytics.init()
        }
    }

    /**
     * Takes the second path segment of the launching URI. For example, a path of /checklist/42
     * yields "42". With zero or one segment, or no data at all, it returns null.
     */
    private fun getEventIdFromPath(): String? {
        return (intent?.data?.pathSegments ?: ArrayList()).let { segments ->
            if (segments.size > 1) segments[1] else null
        }
    }

    private fun configureChecklistUi() {
        setToolbarBackground(ChecklistStyles.checklistToolbarBackground)
        setToolbarTextColor(ChecklistColors.checklistToolbarText)
        setNavigationIcon(ChecklistStyles.checklistNavigationIcon)
        setContentBackground(ChecklistStyles.checklistContentBackground)
        title = getString(ChecklistStrings.checklists).uppercase(Locale.getDefault())

        // Clears all system UI visibility flags before the checklist status bar colour is set.
        window?.decorView?.systemUiVisibility = 0
        setStatusBarColor(ChecklistColors.checklistStatusBar)
    }

    private fun configureOtherUi() {
        clearTitle()
        setToolbarTextColor(ChecklistColors.defaultToolbarText)
        setNavigationIcon(ChecklistStyles.defaultNavigationIcon)
        setLightStatusBar()
    }

    /**
     * Runs on each navigation, so the styling follows whichever screen is now shown.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == ChecklistDefaults.checklistFragment) {
            configureChecklistUi()
        } else {
            configureOtherUi()
        }
    }

    /**
     * Update the checklist screen view based on checklist actions and data states.
     */
    override fun onChanged(checklistState: ChecklistState?) {
        when (checklistState) {
            is ChecklistError -> {
                // Pops back to the checklist screen and keeps it, since inclusive is false, which
                // drops any screens stacked above it.
                navController.popBackStack(ChecklistDefaults.checklistFragment, false)
            }

            is ChecklistLoaded -> {
                // The position tells which screen the loaded state came from. From the checklist
                // screen it opens the detail, and from the log screen it goes back one step.
                when (checklistState.position) {
                    ChecklistDefaults.checklistFragment -> {
                        navController.navigate(ChecklistDefaults.checklistDetail)
                    }
                    ChecklistDefaults.logFragment -> {
                        navController.navigateUp()
                        // The snackbar appears only for a refreshing load and is anchored to the
                        // activity's content view.
                        if (checklistState.isRefreshing) {
                            Snackbars.show(
                                getString(ChecklistStrings.successfully_logged),
                                findViewById(android.R.id.content)
                            )
                        }
                    }
                }
            }

            is ChecklistTaskOpened -> {
                navController.navigate(ChecklistDefaults.checklistTask)
            }

            is EmptyState -> {
                navController.navigate(ChecklistDefaults.checklistEmpty)
            }

            LoadingState.INSTANCE -> {
                finish()
            }

            else -> {}
        }
    }

    /**
     * Inflated lazily without locking on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: ChecklistBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChecklistBinding.inflate(layoutInflater)
    }
}
