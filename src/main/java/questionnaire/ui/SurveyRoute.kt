package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Sealed class defining all possible survey routes
 */
sealed class SurveyRoute(val surveyId: String, val questionnaire: QuestionnaireV2, val brandName: String)
