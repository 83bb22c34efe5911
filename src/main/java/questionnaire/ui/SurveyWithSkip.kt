package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Survey route carrying skipIntro and an optional maxAnswers value, like SurveyWithLimit.
 */
class SurveyWithSkip(
    surveyId: String,
    currentQnnaire: QuestionnaireV2,
    brandName: String,
    val skipIntro: Boolean = false,
    val maxAnswers: Int? = null
) : SurveyRoute(
    surveyId = surveyId,
    questionnaire = currentQnnaire,
    brandName = brandName
)
