package app.questionnaire

import com.calnovex.models.questionnaire.question.QuestionFlowType
import com.calnovex.models.questionnaire.question.QuestionResponse

data class QuestionItem(
  val index: String,
  var response: QuestionResponse<MutableList<Answer>>?,
  val question: Question2,
  val parentType: QuestionFlowType = QuestionFlowType.ORIGINAL,
  val parentQuestionId: String,
  val childContentId: String,
  var subQnnaireEventId: String? = null,
  val dependentQuestionIds: List<String> = emptyList()
) {
  companion object

  /**
   * Depends only on isOptional(), not on a MandatoryValidation in the validations.
   */
  val isRequired: Boolean
    get() = !question.isOptional()
}
