package app.questionnaire

import app.resources3.Validation
import com.calnovex.models.questionnaire.MandatoryValidation
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.question.SelectionQuestion

abstract class Question2(
  val type: QuestionType,
  val id: String,
  val validations: List<Validation>?,
  val question: String?,
  val title: String?,
  val subheader: String?,
  val other: Boolean?,
  var visible: Boolean? = null
) {
  open fun asQuestion() = this

  /** Whether this question is shown only after an answer to another question. */
  open val hasRefQuestion: Boolean
    get() = false

  /** This question with its options built from its other fields when the JSON gave none. */
  open fun withDefaultOptions(): Question2 = this

  /**
   * The first MandatoryValidation decides; a null list, or one without that kind, gives false.
   */
  val isMandatory
    get() = validations?.find { it is MandatoryValidation }?.let {
      (it as MandatoryValidation).mandatory
    } ?: false

  /** The names under which the question views read isMandatory. */
  val mandatory get() = isMandatory
  val required get() = isMandatory
  fun isRequired() = isMandatory

  open fun isOptional() = false

  /**
   * False for questions that are not SelectionQuestion and for a null or empty questionnaires
   * list.
   */
  fun hasChoices() = (this as? SelectionQuestion)?.questionnaires?.isNotEmpty() == true
}
