/*
 * Supplies one QuestionFragment per QuestionItem to a ViewPager2 and keeps its own copy of the
 * list. submitQuestions diffs the old list against the new one with QuestionDiffCallback, replaces
 * the contents, then dispatches the changes. getItemId and containsItem both build ids from the
 * same typeSuffix-plus-question key, so a page keeps its id when its position changes.
 */
package questionnaire.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovex.questionnaire.core.detail.QuestionFragment
import model.QuestionItem

class QuestionPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    private val questions = ArrayList<QuestionItem>()

    private var brandName : String? = null

    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): Fragment {
        val question = questions[position]
        return QuestionFragment.newInstance(question, brandName ?: "")
    }

    override fun getItemId(position: Int): Long = itemIdAt(position)

    override fun containsItem(itemId: Long): Boolean {
        return questions.any { stableIdOf(it) == itemId }
    }

    fun getQuestion(position: Int): QuestionItem = questions[position]

    fun setBrandName(brandName : String?) {
        this.brandName = brandName
    }

    fun submitQuestions(newListQuestion: List<QuestionItem>) {
        val diffUtilCallback = QuestionDiffCallback(questions, newListQuestion)
        // The callback holds this same ArrayList, so the diff must be computed before the list is
        // cleared below. Passing false skips move detection.
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback, false)
        this.questions.clear()
        this.questions.addAll(newListQuestion)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun itemIdAt(position: Int): Long = stableIdOf(questions[position])

    private fun stableIdOf(item: QuestionItem): Long {
        return (item.event.typeSuffix + " " + item.question).hashCode().toLong()
    }
}
