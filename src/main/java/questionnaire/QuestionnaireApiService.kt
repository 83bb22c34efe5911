package questionnaire

import com.calnovex.models.questionnaire.PatchQuestionnaireRequest
import com.calnovex.models.questionnaire.QnnaireEvent

/** Saves the answers of one questionnaire event (PATCH /user/{userId}/event/{questionnaireId}). */
interface QuestionnaireApiService {
    /**
     * A suspending call: run it in a coroutine and handle its failures there.
     */
    suspend fun patchQuestionnaire(
        userId: String,
        questionnaireId: String,
        request: PatchQuestionnaireRequest
    ): QnnaireEvent<Any>
}
