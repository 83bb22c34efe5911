package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Simple, regular, questionnaire route
 */
class BasicSurveyRoute(surveyId: String, currentQnnaire: QuestionnaireV2, brandName: String) : SurveyRoute(surveyId,
    currentQnnaire, brandName)
