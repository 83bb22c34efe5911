package history

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

/** One answered questionnaire; content is null when the response had none for its type. */
data class HistoryItem(val id: String, val event: QnnaireEvent<Any>, val content: QuestionnaireV2?)
