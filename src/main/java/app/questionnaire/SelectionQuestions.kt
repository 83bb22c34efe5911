/*
 * Finds the ids of selection questions that refer to the given parent question.
 */
package app.questionnaire

import com.calnovex.models.questionnaire.question.SelectionQuestion

fun List<Question2>.getChildQuestionIds(parentId: String): List<String> {
  return filterIsInstance<SelectionQuestion>().filter {
    it.hasRefQuestion && it.refQuestion == parentId
  }.map { it.id }
}
