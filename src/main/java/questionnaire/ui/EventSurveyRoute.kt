package questionnaire.ui

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * Special survey route attached to an event.
 * @param surveyId the id of the linked questionnaire
 * @param currentQnnaire the content of the linked questionnaire
 * @param event the event linked to the questionnaire route
 */
class EventSurveyRoute(surveyId: String,
                       currentQnnaire: QuestionnaireV2,
                       brandName: String,
                       val event: QnnaireEvent<Any>,
                       val allContent: Map<String, QuestionnaireV2>,
                       val position: Int) :
    SurveyRoute(surveyId, currentQnnaire, brandName)
