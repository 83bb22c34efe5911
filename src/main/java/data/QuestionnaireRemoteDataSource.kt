package data

import app.api.PatientApi
import com.calnovex.models.questionnaire.PatchQuestionnaireRequest
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireResponseV2

/**
 * The questionnaire calls of PatientApi: the event list (paged by next, or the remaining events
 * of a hand-off link) and the PATCH of one event's answers.
 */
class QuestionnaireRemoteDataSource(private val apiService: PatientApi) {

    suspend fun getQuestionnaires(userId: String, limit: Int?, next: String? = null): QuestionnaireResponseV2 =
        apiService.getQuestionnaireV2(userId, limit = limit, next = next)

    /**
     * The same userId also goes as auth. No limit or next is sent, so this list is not paged.
     */
    suspend fun getRemainingEvents(userId: String, handoffToken: String): QuestionnaireResponseV2 =
        apiService.getRemainingEventList(userId, auth = userId, handOffToken = handoffToken)

    /**
     * Returns the event with untyped content, hence the Any? type argument.
     */
    suspend fun patchQuestionnaire(
        userId: String,
        eventId: String,
        request: PatchQuestionnaireRequest
    ): QnnaireEvent<Any?> = apiService.updateQuestionnaireEvent(userId, eventId, request)
}
