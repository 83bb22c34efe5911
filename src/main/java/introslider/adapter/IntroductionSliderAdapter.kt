/*
 * Supplies a ViewPager2 with one fragment per intro slide, in list order, building each page's
 * fragment from the slide at that position.
 */
package introslider.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovex.patient.videocall.permissions.introslider.IntroSlide
import com.calnovex.patient.videocall.permissions.introslider.IntroductionSliderFragment

class IntroductionSliderAdapter(
    lifecycle: Lifecycle, fragmentManager: FragmentManager,
    private val fragmentList: List<IntroSlide>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The pager only asks for positions below getItemCount, so the list lookup stays in range.
     */
    override fun createFragment(position: Int): IntroductionSliderFragment {
        val item = fragmentList[position]
        return IntroductionSliderFragment.newInstance(item)
    }

    override fun getItemCount() = fragmentList.size
}
