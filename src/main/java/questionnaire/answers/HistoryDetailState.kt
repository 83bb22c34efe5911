package questionnaire.answers

import com.calnovex.models.questionnaire.QnnaireEvent
import model.QuestionItem

/**
 * Sealed: the screen first receives a HeaderState, then a ListState.
 */
sealed class HistoryDetailState

/**
 * The header of an answered questionnaire. isAnswered closes the screen on back; isReadOnly shows
 * only the answer date instead of the request-to-answer range.
 */
class HeaderState(
    val title: String?,
    val subtitle: String?,
    val response: HistoryResponse,
    val questions: List<QuestionItem>,
    val isAnswered: Boolean,
    val isReadOnly: Boolean
) : HistoryDetailState()

/** The answered questions, in questionnaire order. */
class ListState(val items: List<QuestionItem>) : HistoryDetailState()

/** The event shown, with the time it was requested and the time it was answered. */
class HistoryResponse(val event: QnnaireEvent<Any>, val startMillis: Long?, val endMillis: Long?)
