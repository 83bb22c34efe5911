package app.questionnaire

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.question.QuestionFlowType
import com.calnovex.models.questionnaire.question.QuestionResponse

data class QuestionItem(
  val index: String,
  var response: QuestionResponse<List<Answer>>?,
  val question: Question2,
  val parentType: QuestionFlowType = QuestionFlowType.ORIGINAL,
  val parentQuestionId: String,
  val childContentId: String,
  var subQnnaireEventId: String? = null,
  val dependentQuestionIds: List<String> = emptyList(),
  val event: QnnaireEvent<Any>
) {
  companion object

  /**
   * Depends only on isOptional(), not on a MandatoryValidation in the validations.
   */
  val isRequired: Boolean
    get() = !question.isOptional()

  /** The questionnaire (for a top-level question) or the question this item's answer belongs to. */
  val parentId: String get() = parentQuestionId
  val responseKey: String get() = parentQuestionId
  val childIds: List<String> get() = dependentQuestionIds
  /** The content id of the sub-questionnaire this item comes from. */
  val subtype: String get() = childContentId
  val isVisible: Boolean get() = question.visible != false

  /** The id of the sub-questionnaire event the server made for this item's answers. */
  fun setSelection(eventId: String?) {
    subQnnaireEventId = eventId
  }
}
