/*
 * Serves questionnaire data from QuestionnaireRemoteDataSource under two interfaces:
 * QuestionnaireRepository for the event list and QuestionnaireApiService for the answer PATCH.
 */
package data

import com.calnovex.models.questionnaire.PatchQuestionnaireRequest
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireResponseV2
import questionnaire.QuestionnaireApiService

class QuestionnaireRepositoryImpl(private val remoteDataSource: QuestionnaireRemoteDataSource) :
    QuestionnaireRepository, QuestionnaireApiService {

    /**
     * A null or empty token loads the first page with limit and no cursor. Any other token fetches
     * that hand-off's remaining events, and limit is not sent.
     */
    override suspend fun getQuestionnaireV2(
        userId: String,
        limit: Int,
        handoffToken: String?
    ): QuestionnaireResponseV2 =
        if (handoffToken.isNullOrEmpty()) remoteDataSource.getQuestionnaires(userId, limit)
        else remoteDataSource.getRemainingEvents(userId, handoffToken)

    /** One page of the history; next is the cursor of the previous page, null for the first. */
    suspend fun getHistory(userId: String, limit: Int, next: String?): QuestionnaireResponseV2 =
        remoteDataSource.getQuestionnaires(userId, limit, next)

    /**
     * The cast changes only the generic type; because of erasure, nothing in the payload is
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun patchQuestionnaire(
        userId: String,
        questionnaireId: String,
        request: PatchQuestionnaireRequest
    ): QnnaireEvent<Any> =
        remoteDataSource.patchQuestionnaire(userId, questionnaireId, request) as QnnaireEvent<Any>
}
