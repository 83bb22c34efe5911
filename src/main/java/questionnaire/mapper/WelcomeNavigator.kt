/*
 * Turns each SurveyRoute state into a navigation step or a callback, choosing the action from the
 * screen the NavController shows right now. handleState reads the current destination id once and
 * then branches on the state type. Limit and skip states navigate from several screens, while
 * simple and tagged states act only from the detail screen. Basic and event states skip navigation
 * and call the constructor callbacks. The flags and brand name given at construction go into the
 * navigation arguments.
 */
package questionnaire.mapper

import androidx.navigation.NavController
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import questionnaire.ui.BasicSurveyRoute
import questionnaire.ui.EventSurveyRoute
import questionnaire.ui.QuestionnaireDirections
import questionnaire.ui.SimpleSurvey
import questionnaire.ui.SurveyRoute
import questionnaire.ui.SurveyWithLimit
import questionnaire.ui.SurveyWithSkip
import questionnaire.ui.TaggedSurveyRoute
import thankyou.ThankYouDirections

open class WelcomeNavigator(
    private val navController: NavController,
    private val onFinish : (String) -> Unit,
    private val onHandleThanks : (String) -> Boolean,
    private val finishOnBack: Boolean,
    private val brandName: String,
    private val welcomeOnBack: Boolean = false,
    private val onEventQnnaireSelected: (QnnaireEvent<Any>, Map<String, QuestionnaireV2>, Int) -> Unit
)  {
    /**
     * A state whose type matches no branch, or whose branch finds no matching destination, leaves
     * navigation unchanged.
     */
    fun handleState(state : SurveyRoute) {
        val destinationId = currentDestinationId
        if (state is SurveyWithLimit) {
            if (destinationId != null && destinationId == R.id.welcomeFragment) {
                navController.navigate(
                    WelcomeDirections.Actions.actionWelcomeToDetail(
                        finishOnBack,
                        welcomeOnBack
                    )
                )
            } else if (destinationId != null && destinationId == R.id.detailFragment) {
                navController.navigate(
                    DetailDirections.Actions.actionDetailToNext(
                        finishOnBack,
                        welcomeOnBack
                    )
                )
            } else if (destinationId != null && destinationId == R.id.thankYouFragment) {
                navController.navigate(
                    ThankYouDirections.Actions.actionThankYouToDetail(
                        finishOnBack,
                        welcomeOnBack
                    )
                )
            } else if (destinationId != null && destinationId == R.id.unsupportedQuestionFragment) {
                // "Continue anyway" opens the questions with the arguments the welcome screen gives.
                val arguments = WelcomeDirections.Actions.actionWelcomeToDetail(finishOnBack, welcomeOnBack).arguments
                // This navigates by raw action id and reuses the welcome action's Bundle, so the
                // detail screen gets the same two boolean keys.
                navController.navigate(R.id.actionUnsupportedQuestionToDetail, arguments)
            }
        } else if (state is SimpleSurvey) {
            if (destinationId == null || destinationId != R.id.detailFragment) return
            // newSurvey is the negation of the callback's result, so a callback returning false
            // navigates with newSurvey = true.
            val newSurvey = !onHandleThanks(state.surveyId)
            navController.navigate(
                QuestionnaireDirections.actionSurveyDetailToThankYouList(
                    welcomeOnBack,
                    newSurvey
                )
            )
        } else if (state is TaggedSurveyRoute) {
            // The early return means the welcome action only ever receives true here.
            if (!welcomeOnBack) return
            if (destinationId == null || destinationId != R.id.detailFragment) return
            navController.navigate(QuestionnaireDirections.actionDetailToSurveyWelcome(welcomeOnBack))
        } else if (state is SurveyWithSkip) {
            // Unlike the limit branch, this branch ignores the detail and unsupported-question
            // screens. welcomeOnBack is passed as shouldBlockBack.
            if (destinationId != null && destinationId == R.id.welcomeFragment) {
                navController.navigate(
                    WelcomeDirections.Actions.actionWelcomeToUnsupportedQuestion(
                        brandName,
                        welcomeOnBack
                    )
                )
            } else if (destinationId != null && destinationId == R.id.thankYouFragment) {
                navController.navigate(
                    ThankYouDirections.Actions.actionThankYouToUnsupportedQuestion(
                        brandName,
                        welcomeOnBack
                    )
                )
            }
        } else if (state is BasicSurveyRoute) {
            // Basic and event routes call back without checking the current destination.
            onFinish(state.surveyId)
        } else if (state is EventSurveyRoute) {
            onEventQnnaireSelected(state.event, state.allContent, state.position)
        }
    }

    /**
     * This is null when the controller has no current destination, and then every
     * destination-checking branch does nothing.
     */
    private val currentDestinationId: Int?
        get() = navController.currentDestination?.id
}
