package data

import com.calnovex.models.questionnaire.QuestionnaireResponseV2

/**
 * Read side only: a caller needs just a user id, a page size and an optional token.
 */
interface QuestionnaireRepository {
    /** The user's questionnaire events with their content; a hand-off token asks for the remaining ones. */
    suspend fun getQuestionnaireV2(userId: String, limit: Int, handoffToken: String?): QuestionnaireResponseV2
}
