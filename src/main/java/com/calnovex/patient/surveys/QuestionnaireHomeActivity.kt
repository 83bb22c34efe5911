/*
 * Hosts the questionnaire navigation graph and turns QuestionnaireViewModel states into navigation
 * moves and toolbar changes. onCreate checks the session, starts the first fetch, and registers
 * the activity both as the state observer and as the destination listener. States from
 * detailViewModel are passed to surveyRouter, and its loading trigger reloads the questionnaire
 * data. surveyRouter reports back through onSurveyFinished, handleThanks and
 * handleSurveyItemSelected, which feed the view model, whose later states return through
 * onChanged. Each navigation action is picked from the current destination id, so a state that
 * arrives on an unexpected screen either stays put or logs and returns.
 */
package com.calnovex.patient.surveys

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.navigation.Navigator
import app.profile.UserProfile
import app.questionnaire.navigation.DimenIds
import app.questionnaire.navigation.Ids
import app.questionnaire.navigation.LayoutIds
import app.questionnaire.navigation.LoadingState
import app.questionnaire.navigation.QuestionnaireCompletedNavState
import app.questionnaire.navigation.QuestionnaireHistoryDetailNavState
import app.questionnaire.navigation.QuestionnaireHistoryNavState
import app.questionnaire.navigation.QuestionnaireNavState
import app.questionnaire.navigation.QuestionnaireViewModel
import app.questionnaire.navigation.ShowQuestionnaireHomeState
import app.questionnaire.navigation.ShowQuestionnaireWelcomeState
import app.questionnaire.navigation.StringIds
import app.questionnaire.navigation.ToolbarIds
import app.questionnaire.navigation.ToolbarOptions
import extensions.hideKeyboard
import app.storage.UserPreferences
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.answers.HistoryDetailArgs
import questionnaire.answers.HistoryDetailViewModel
import questionnaire.mapper.BaseQuestionnaireActivity
import questionnaire.mapper.SurveyRouter

class QuestionnaireHomeActivity : BaseQuestionnaireActivity(), Observer<QuestionnaireNavState>,
    NavController.OnDestinationChangedListener {
    private val questionnaireViewModel: QuestionnaireViewModel by viewModel()
    private val historyViewModel: HistoryDetailViewModel by viewModel()

    //Keys
    private val fromDashboardItem by lazy { intent.getBooleanExtra("from_dashboard_item", false) }
    /**
     * The explicit "from_event" extra wins, and only when it is absent is the id read from the
     * launch URI; both can be null, and then the fetch targets no particular event.
     */
    private val fromEvent by lazy {
        intent.getStringExtra("from_event") ?: surveyIdFromUri
    }
    private val sessionManager: UserPreferences by inject()
    private val userProfile: UserProfile by inject()
    /**
     * Resolved on first use, which must come after setContentView; before the layout exists,
     * findFragmentById returns null and the cast throws.
     */
    val navController by lazy {
        (supportFragmentManager.findFragmentById(Ids.navHostFragment) as NavHostFragment).navController
    }
    /**
     * Built lazily so that it captures navController only after the layout is set;
     * fromDashboardItem and the doctor's name are fixed at first access, and its callbacks are
     * this activity's own methods.
     */
    val surveyRouter by lazy {
        SurveyRouter(
            navController = navController,
            onSurveyFinished = this::onSurveyFinished,
            onThanksAcknowledged = this::handleThanks,
            fromDashboardItem = fromDashboardItem,
            doctorName = userProfile.fullName,
            onSurveyItemSelected = this::handleSurveyItemSelected
        )
    }

    private val currentDestinationId: Int?
        get() = navController.currentDestination?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityQuestionnaireHome)
        // Without a session the activity opens onboarding and finishes, registering no observers
        // or listeners.
        if (sessionManager.isLoggedIn) {
            // The first fetch runs only when a user id is stored, and it shows the loading state;
            // the observers below are registered either way.
            if (sessionManager.userId != null) {
                questionnaireViewModel.getQuestionnaireV2(handoffToken = null, eventId = fromEvent, showLoading = true)
            }
            findViewById<Toolbar?>(Ids.toolbar)?.titleMarginEnd =
                resources.getDimensionPixelOffset(DimenIds.toolbarTitleMarginEnd)
            // The activity itself is the observer, so every state change lands in onChanged.
            questionnaireViewModel.state.observe(this, this)
            // States from detailViewModel are routed by surveyRouter, and each loading trigger
            // makes the questionnaire view model reload.
            detailViewModel.apply {
                stateLive.observe(this@QuestionnaireHomeActivity, surveyRouter::route)
                loadingTrigger.observe(this@QuestionnaireHomeActivity) {
                    questionnaireViewModel.reload()
                }
            }
            navController.addOnDestinationChangedListener(this)
        } else {
            Navigator.openOnboarding(this)
            finish()
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            Ids.questionnaireListFragment -> applyScreenTitle(getString(StringIds.questionnaires))
            Ids.historyFragment -> {
                // When the history list is reached while the state still describes a detail
                // screen, the state is reset to plain history; that state goes through onChanged,
                // which on this destination only sets the history title.
                val state = questionnaireViewModel.state.value
                if (state is QuestionnaireHistoryDetailNavState) {
                    questionnaireViewModel.state.value = QuestionnaireHistoryNavState()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Used for the list-level states, while the history and welcome branches call setToolbarTitle
     * instead; the title is always shown in upper case.
     */
    private fun applyScreenTitle(title: String) {
        setToolbarColor(ToolbarIds.toolbarColor)
        setToolbarBackground(ToolbarOptions.toolbarBackground)
        setNavigationIcon(ToolbarOptions.navigationIcon, ToolbarIds.toolbarColor)
        setToolbarIcon(ToolbarOptions.toolbarIcon)
        setTitle(title.uppercase())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarColor(ToolbarIds.statusBarColor)
            // Zero clears every system UI visibility flag on the decor view, so no flag left from
            // an earlier screen stays in effect.
            window?.decorView?.systemUiVisibility = 0
        }
    }

    /*** Callbacks  */
    fun handleSurveyItemSelected(
        event: QnnaireEvent<Any>,
        allContent: Map<String, QuestionnaireV2>,
        index: Int
    ) {
        // Forwards the selected event, the whole content map and the item's index unchanged to the
        // view model.
        questionnaireViewModel.showEventWithCount(event, allContent, index)
    }

    fun handleThanks(surveyId: String): Boolean {
        // Returns true for every survey id; the argument is not read.
        return true
    }

    override fun onChanged(state: QuestionnaireNavState?) {
        when (state) {
            is LoadingState -> {
                applyScreenTitle(getString(StringIds.questionnaires))
            }
            is QuestionnaireHistoryNavState -> {
                // A list-to-history action exists only from the list; on any other destination
                // only the title changes.
                if (currentDestinationId == Ids.questionnaireListFragment)
                    navController.navigate(Ids.listToHistory)
                setToolbarTitle(getString(StringIds.history))
            }
            is ShowQuestionnaireHomeState -> {
                // Nothing is navigated when already on the list; from thanks the dedicated action
                // is used, and any other screen uses the general action to the list.
                when (currentDestinationId) {
                    Ids.questionnaireListFragment -> {
                    }
                    Ids.thanksFragment -> navController.navigate(Ids.thanksToList)
                    else -> navController.navigate(Ids.toQuestionnaireList)
                }
                applyScreenTitle(getString(StringIds.questionnaires))
            }
            is ShowQuestionnaireWelcomeState -> {
                // The header is filled before navigating, so it is set even when the destination
                // check below logs and returns.
                showWelcomeHeader(
                    nearestEvents = state.event,
                    allState = state.content,
                    doctorName = userProfile.fullName,
                    patientName = sessionManager.userFullName,
                    numberNearest = state.nEventQnnairesLeft
                )
                when (currentDestinationId) {
                    Ids.thanksFragment -> navController.navigate(Ids.thanksToWelcome)
                    Ids.questionnaireListFragment -> navController.navigate(Ids.listToWelcome)
                    Ids.welcomeFragment -> {
                    }
                    else -> {
                        // Returning here skips the toolbar title, so the previous title stays.
                        Logger.error("Unexpected current destination")
                        return
                    }
                }
                // A missing survey title falls back to the generic questionnaire string.
                setToolbarTitle(state.surveyTitle ?: getString(StringIds.questionnaire))
            }
            is QuestionnaireHistoryDetailNavState -> {
                // The detail arguments are handed to historyViewModel before any navigation, so
                // they are set on every destination, including those where no move happens.
                historyViewModel.show(
                    HistoryDetailArgs(
                        event = state.event,
                        content = state.content,
                        header = state.header,
                        doctorName = state.doctorName,
                        isFinishActivity = state.finishActivity,
                        isFromSurvey = state.isFromSurvey
                    )
                )
                setToolbarTitle(getString(StringIds.history))

                // Navigation happens from the list (an answered questionnaire opened from a card),
                // history or thanks; elsewhere the detail data is set without moving.
                when (currentDestinationId) {
                    Ids.questionnaireListFragment -> navController.navigate(Ids.listToHistoryDetail)
                    Ids.historyFragment -> navController.navigate(Ids.historyToDetail)
                    Ids.thanksFragment -> navController.navigate(Ids.thanksToDetail)
                    else -> {
                    }
                }
            }
            is QuestionnaireCompletedNavState -> {
                applyScreenTitle(getString(StringIds.questionnaires))
                navController.navigate(Ids.toQuestionnaireList)
                // The refetch runs without the loading state and without an event id, after the
                // list has already been navigated to.
                questionnaireViewModel.getQuestionnaireV2(handoffToken = null, eventId = null, showLoading = false)
            }
            else -> Unit
        }
    }

    //Activity call backs

    fun onSurveyFinished(surveyId: String) {
        // The remaining surveys are those other than the one just finished whose completed value
        // is null or not above zero. Example: finishing A with events A (completed 0), B
        // (completed 0) and C (completed 5) leaves only B.
        val content =
            questionnaireViewModel.response?.qnnaireEvents?.filterNot { event -> event.id == surveyId }
                ?.filter { (it.completed ?: 0L) <= 0L }
        // A null response counts as zero remaining and finishes the activity; in the example
        // above, a size of 1 keeps the activity open unless it was opened from a dashboard item.
        if (!fromDashboardItem && (content?.size ?: 0) >= 1) {
            questionnaireViewModel.showDetailState()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug("OnActivityResult")
        val navHostFragment = supportFragmentManager.findFragmentById(Ids.navHostFragment)
        // Results are passed on to the fragment at index 0 of the nav host's child fragment
        // manager.
        navHostFragment?.childFragmentManager?.fragments?.get(0)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        hideKeyboard(this)
        // As task root there is no screen beneath in this task, so home is opened and this
        // activity finishes; otherwise normal back handling applies.
        if (isTaskRoot) {
            Navigator.openHome(this)
            finish()
        } else
            super.onBackPressed()
    }

    private val surveyIdFromUri: String?
        get() {
            // A missing intent or URI gives an empty list. Example: the path /survey/abc yields
            // the segments [survey, abc], so abc is returned; a path with one segment returns
            // null.
            val urisegments: MutableList<String> = intent?.data?.pathSegments ?: mutableListOf()
            return urisegments.takeIf { it.size > 1 }?.get(1)
        }
}
