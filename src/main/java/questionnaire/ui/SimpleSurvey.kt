/*
 * Survey route adding nothing; passes id, questionnaire and brand name straight to SurveyRoute.
 */
package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

class SimpleSurvey(
    surveyId: String,
    currentQnnaire: QuestionnaireV2,
    brandName: String
) : SurveyRoute(
    surveyId = surveyId,
    questionnaire = currentQnnaire,
    brandName = brandName
)
