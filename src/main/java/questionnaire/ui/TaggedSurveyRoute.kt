package questionnaire.ui

import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Survey route that also carries an optional tag of the survey.
 */
class TaggedSurveyRoute(surveyId: String,
                        currentQnnaire: QuestionnaireV2,
                        brandName: String,
                        val extraTag: String?) : SurveyRoute(surveyId, currentQnnaire, brandName)
