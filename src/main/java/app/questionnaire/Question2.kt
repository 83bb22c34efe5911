package app.questionnaire

import app.resources3.Validation
import com.calnovex.models.questionnaire.MandatoryValidation
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.question.SelectionQuestion

sealed class Question2(
  val questionnaire: QuestionType,
  val id: String,
  val validations: List<Validation>?,
  val title: String,
  val helpText: String,
  val description: String,
  var visible: Boolean?
) {
  open fun asQuestion() = this

  /**
   * The first MandatoryValidation decides; a null list, or one without that kind, gives false.
   */
  val isMandatory
    get() = validations?.find { it is MandatoryValidation }?.let {
      (it as MandatoryValidation).mandatory
    } ?: false

  open fun isOptional() = false

  /**
   * False for questions that are not SelectionQuestion and for a null or empty questionnaires
   * list.
   */
  fun hasChoices() = (this as? SelectionQuestion)?.questionnaires?.isNotEmpty() == true
}
