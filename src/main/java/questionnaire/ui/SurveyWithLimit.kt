package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Survey route that also carries maxAnswers and an optional skipIntro value.
 */
class SurveyWithLimit(
    surveyId: String,
    currentQnnaire: QuestionnaireV2,
    brandName: String,
    val maxAnswers: Boolean = false,
    val skipIntro: Int? = null
) : SurveyRoute(
    surveyId = surveyId,
    currentQnnaire = currentQnnaire,
    brandName = brandName
)
