/*
 * Serves fragments and their tab titles to a fragment pager by index. They are kept in two
 * parallel lists, and both add methods append to both lists so the lists stay in step.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val fragments = ArrayList<androidx.fragment.app.Fragment>()
    private val titles = ArrayList<String>()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
    override fun getPageTitle(position: Int) = titles[position]

    override fun getItemPosition(fragment: Any): Int {
        // Reports each fragment's current index, or POSITION_NONE when the fragment is absent, so
        // the pager knows where each page stands after notifyDataSetChanged.
        return if (fragments.contains(fragment)) fragments.indexOf(fragment) else POSITION_NONE
    }

    /**
     * Does not notify the pager, so it suits setup before the adapter is attached.
     */
    fun addFragment(fragment: androidx.fragment.app.Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun addFragmentAndNotify(fragment: androidx.fragment.app.Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun getFragments(): List<androidx.fragment.app.Fragment> = fragments
}
