package questionnaire.answers

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

/** An answered questionnaire to show: its event, all content, and how the screen was reached. */
data class HistoryDetailArgs(
    val event: QnnaireEvent<Any>,
    val content: Map<String, QuestionnaireV2>,
    val header: String?,
    val doctorName: String?,
    val isFinishActivity: Boolean,
    val isFromSurvey: Boolean
)
