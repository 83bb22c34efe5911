package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import k4.Validation
import app.questionnaire.Question2

@JsonClass(generateAdapter = true)
class RadioQuestion(
  type: QuestionType,

  id: String,

  question: String?,

  title: String?,

  subheader: String?,

  other: Boolean?,

  single: Boolean?,

  @Json(name = "ref_question")
  refQuestion: String?,

  options: List<SelectionOptionV2>?,

  validations: List<Validation>?,

  val start: String?,

  val end: String?,
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single,
    refQuestion) {

  /**
   * Keeps the raw nullable list so withDefaultOptions() can tell "no options" apart from the non-null
   * options view.
   */
  val optionList: List<SelectionOptionV2>? = options

  override val options: List<SelectionOptionV2>
    get() = optionList ?: listOf()

  // Without options, falls back to a 0..4 scale whose ends are labelled with start and end
  override fun withDefaultOptions(): Question2 =
    if (optionList.isNullOrEmpty()) {
      // Builds five options valued "0" to "4"; only 0 and 4 carry labels, taken from start and
      // end. Each option gets a fresh random id, so repeated calls give different ids.
      val scale = (0..4).map {
        SelectionOptionV2(UUID.randomUUID().toString(), it.toString(), when (it) {
          0 -> start
          4 -> end
          else -> null
        })
      }
      // start and end are dropped once folded into the scale labels, and a null question becomes
      // an empty string.
      RadioQuestion(type, id, question ?: "", title, subheader, other, single, refQuestion,
          scale, validations, null, null)
    } else {
      // A non-empty option list is normalized by SelectionQuestion unchanged.
      super.withDefaultOptions()
    }
}
