/*
 * Hosts the food-logging navigation graph and turns each state that FoodViewModel publishes into a
 * navigation step, a snackbar message or a toolbar change. The activity registers itself as the
 * observer of the view model's state, so onChanged picks an action from the state's subtype and
 * the current destination. A second observer copies historyFlag into a field and invalidates the
 * menu, and onPrepareOptionsMenu then applies that field. Destination changes restyle the toolbar
 * and status bar: one style for the food home screen and a cancel-style toolbar for every other
 * screen.
 */
package com.calnovex.patient.food

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import com.calnovex.patient.food.history.FoodHistoryActivity
import food.list.FoodDescriptionItem
import food.list.FoodItemWithMeasure
import food.list.FoodListConstants
import food.list.FoodListState
import food.list.FoodMeasureItem
import food.list.FoodMeasureSelection
import food.list.FoodNoteItem
import food.list.FoodViewModel
import food.list.R
import food.list.ResultsState
import food.list.ServingSelectionState
import host.ActivityHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tokens.DeviceToken
import snackbar.showSnackbar as showMessageBar

class FoodActivity : BaseActivity(), ActivityHost.Callback, OnDestinationChangedListener,
    Observer<FoodListConstants> {

    private val foodViewModel by viewModel<FoodViewModel>()
    private val sessionStore by inject<UserPreferences>()
    /**
     * Holds the latest historyFlag value. It starts false, so the history item stays hidden until
     * the view model reports history.
     */
    private var menuItemVisible = false
    /**
     * Lazy because the nav host view exists only after setContentView, so the first access must
     * come after that call in onCreate.
     */
    private val navController by lazy {
        findNavController(R.id.food_nav_host)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food)
        setupToolbar()
        val backDrawable = ContextCompat.getDrawable(this, R.drawable.back_icon_brown)
        // The back icon is set only when the drawable resolves; a null result leaves the default
        // icon.
        backDrawable?.let {
            setBackIconDrawable(it)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // SRC_ATOP keeps the icon's shape and replaces its color with secondaryText. Nothing
        // happens if there is no toolbar or no navigation icon.
        toolbar?.let { toolbar ->
            toolbar.navigationIcon?.let { navIcon ->
                navIcon.setColorFilter(
                    ContextCompat.getColor(this, R.color.secondaryText),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        setToolbarTitle(R.drawable.food)
        setToolbarTitleColor(R.color.secondaryText)
        // Registered after the toolbar defaults are set, so onDestinationChanged can override them
        // for the current screen.
        navController.addOnDestinationChangedListener(this)
        setToolbarIcon(R.drawable.transparent_drawable)
        // Uses this activity as the Observer. Delivery is tied to the activity lifecycle, so
        // onChanged runs only while the activity is active.
        foodViewModel.state.observe(this, this)
        foodViewModel.historyFlag.observe(this) {
            menuItemVisible = it
            invalidateOptionsMenu()
        }
        // Runs on every onCreate, including recreation after a configuration change.
        DeviceToken.sendDeviceToken()
    }

    /**
     * Returns null before the graph has a destination. Null matches no branch in onChanged, so no
     * navigation follows.
     */
    private fun getCurrentDestinationId() = navController.currentDestination?.id

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_food, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.foodHistory) {
            // Opens history on top of this screen and still falls through to super, which supplies
            // the return value.
            startActivity(Intent(this,FoodHistoryActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Visibility is applied here rather than at inflation, because invalidateOptionsMenu
        // re-runs only this method.
        menu?.findItem(R.id.foodHistory)?.isVisible = menuItemVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.foodFragment2) {
            setToolbarTitle(R.drawable.food)
            setToolbarTitleColor(R.color.secondaryText)
            setToolbarIcon(R.drawable.transparent_drawable)
            setBackIcon(R.drawable.back_icon_brown)
            // Clears every system UI visibility flag before the status bar is set to white.
            window?.decorView?.systemUiVisibility = 0
            setStatusBarColor(R.color.white)
        } else {
            showCancelToolBar()
            setToolbarTitleColor(R.color.colorPrimaryDark)
            setToolbarIcon(R.drawable.cancel_icon)
            setDefaultStatusBar()
        }
    }

    override fun onChanged(uiState: FoodListConstants) {
        when (uiState) {
            is FoodListState -> {
                // Every list state refreshes historyFlag, and with it the menu item. This step is
                // skipped when no user id is stored.
                sessionStore.userId?.let { userId ->
                    foodViewModel.checkForHistory(userId)
                }
                // The two log screens move forward to the food screen through explicit actions.
                // The detail, add and servings screens pop back one level instead.
                when (getCurrentDestinationId()) {
                    R.id.logBreakfastFragment -> {
                        navController.navigate(R.id.action_logBreakfastFragment_to_foodFragment)
                        if (uiState.showMessage) {
                            showMessageBar(
                                getString(R.string.successfully_logged),
                                findViewById(android.R.id.content)
                            )
                        }
                    }
                    R.id.logLunchFragment -> {
                        navController.navigate(R.id.action_logLunchFragment_to_foodFragment)
                        if (uiState.showMessage) {
                            showMessageBar(
                                getString(R.string.successfully_logged),
                                findViewById(android.R.id.content)
                            )
                        }
                    }
                    R.id.nutritionDetailsFragment -> {
                        navController.navigateUp()
                        // showMessage takes priority over deletion. For example, showMessage false
                        // with isFoodDeleted true shows the deleted text. If neither holds,
                        // including a null isFoodDeleted, return leaves onChanged without a
                        // snackbar, after navigateUp has already run.
                        val messageText = when {
                            uiState.showMessage -> {
                                getString(R.string.successfully_updated)
                            }
                            uiState.isFoodDeleted() == true -> {
                                getString(R.string.deleted_sucessfully)
                            }
                            else -> {
                                return
                            }
                        }
                        showMessageBar(messageText, findViewById(android.R.id.content))
                    }
                    // No message is shown after returning from the add screen.
                    R.id.addFoodFragment -> {
                        navController.navigateUp()
                    }
                    R.id.servingsFragment -> {
                        navController.navigateUp()
                        val messageText = when {
                            uiState.showMessage -> {
                                getString(R.string.successfully_updated)
                            }
                            uiState.isFoodDeleted() == true -> {
                                getString(R.string.deleted_sucessfully)
                            }
                            else -> {
                                return
                            }
                        }
                        showMessageBar(messageText, findViewById(android.R.id.content))
                    }
                    else -> {
                        // Other destinations get no navigation, but the history check above has
                        // already been requested.
                        return
                    }
                }
            }
            is ResultsState -> {
                // From the home screen this opens search; from any other destination it pops one
                // level.
                if (getCurrentDestinationId() == R.id.foodFragment2) {
                    navController.navigate(R.id.action_foodFragment_to_searchFragment)
                } else {
                    navController.navigateUp()
                }
            }
            is FoodMeasureSelection -> {
                // Only the lunch log and servings screens react. On any other destination this
                // state is ignored.
                if (getCurrentDestinationId() == R.id.logLunchFragment) {
                    navController.navigate(R.id.action_logLunchFragment_to_servingsFragment)
                } else if (getCurrentDestinationId() == R.id.servingsFragment) {
                    navController.navigate(R.id.action_servingsFragment_to_measureFragment)
                }
            }
            is FoodItemWithMeasure->{
                // The time screen opens only when no time has been chosen yet. For example, an
                // item with time set on addFoodFragment causes no navigation.
                if (getCurrentDestinationId() == R.id.addFoodFragment && uiState.selectedFoodItem.time==null){
                    navController.navigate(R.id.action_addFoodFragment_to_foodTimeFragment)
                } else if (getCurrentDestinationId() == R.id.searchFragment) {
                    navController.navigate(R.id.action_searchFragment_to_addFoodFragment)
                }
            }
            is FoodNoteItem -> {
                // No destination check here. The action is resolved from the current destination,
                // so this branch expects nutritionDetailsFragment to be showing.
                navController.navigate(R.id.action_nutritionDetailsFragment_to_noteFragment)
            }
            is ServingSelectionState -> {
                // Both branches lead to the time screen, each through the action that belongs to
                // its own source destination.
                if (getCurrentDestinationId() == R.id.logBreakfastFragment) {
                    navController.navigate(R.id.action_logBreakfastFragment_to_foodTimeFragment)
                } else if (getCurrentDestinationId() == R.id.nutritionDetailsFragment) {
                    navController.navigate(R.id.action_nutritionDetailsFragment_to_foodTimeFragment)
                }
            }
            is FoodMeasureItem -> {
                // From home this opens servings; from search it pops back to the previous screen.
                if (getCurrentDestinationId() == R.id.foodFragment2) {
                    navController.navigate(R.id.action_foodFragment_to_servingsFragment)
                } else if (getCurrentDestinationId() == R.id.searchFragment) {
                    navController.navigateUp()
                }
            }
            is FoodDescriptionItem -> {
                // From home this opens nutrition details; from search results it pops one level.
                if (getCurrentDestinationId() == R.id.foodFragment2) {
                    navController.navigate(R.id.action_foodFragment_to_nutritionDetailsFragment)
                } else if (getCurrentDestinationId() == R.id.searchResultsFragment) {
                    navController.navigateUp()
                }
            }
        }
    }

}
