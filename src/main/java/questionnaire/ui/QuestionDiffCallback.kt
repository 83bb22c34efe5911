/*
 * Tells DiffUtil how two lists of QuestionItem line up, so an adapter can update only the changed
 * pages. Two positions match, and also count as unchanged, when both the event's typeSuffix and
 * the question are equal.
 */
package questionnaire.ui

import androidx.recyclerview.widget.DiffUtil
import model.QuestionItem

class QuestionDiffCallback(
    private val oldList: List<QuestionItem>,
    private val newList: List<QuestionItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].event.typeSuffix == newList[newItemPosition].event.typeSuffix
                && oldList[oldItemPosition].question == newList[newItemPosition].question
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].event.typeSuffix == newList[newItemPosition].event.typeSuffix
                && oldList[oldItemPosition].question == newList[newItemPosition].question
    }
}
