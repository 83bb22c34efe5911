package questionnaire.mapper

import androidx.navigation.NavController
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import questionnaire.ui.SurveyRoute

/**
 * The questionnaire host's router: WelcomeNavigator under the names the host gives its callbacks;
 * a finished survey asks the host before going back to the welcome screen.
 */
class SurveyRouter(
    navController: NavController,
    onSurveyFinished: (String) -> Unit,
    onThanksAcknowledged: (String) -> Boolean,
    fromDashboardItem: Boolean,
    doctorName: String,
    onSurveyItemSelected: (QnnaireEvent<Any>, Map<String, QuestionnaireV2>, Int) -> Unit
) : WelcomeNavigator(
    navController,
    onSurveyFinished,
    onThanksAcknowledged,
    fromDashboardItem,
    doctorName,
    onEventQnnaireSelected = onSurveyItemSelected
) {
    /**
     * This is the host's entry point: every SurveyRoute goes to WelcomeNavigator's handleState,
     * which chooses the navigation.
     */
    fun route(state: SurveyRoute) = handleState(state)
}
