package questionpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages the questions of a symptom log: the first [size] of the fragments the caller made, one a page.
 */
class QuestionPagerAdapter<T : Fragment>(
    fragmentManager: FragmentManager,
    private val size: Int,
    private val fragments: List<T>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count is size, not fragments.size. If size is larger than the list, getItem throws for
     * the extra pages.
     */
    override fun getCount(): Int = size

    /**
     * This hands back the caller's fragment instead of making a new one each time the pager asks.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
