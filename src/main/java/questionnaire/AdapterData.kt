/*
 * One questionnaire list row: the event, its looked-up content, which may be missing, and the
 * doctor's label.
 */
package questionnaire

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

internal data class AdapterData(val event: QnnaireEvent<Any>, val content: QuestionnaireV2?, val profileDisplayName: String?)
