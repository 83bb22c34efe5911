/*
 * Backs a ViewPager2 with the medication screen's pages, using the tabs list as the one source of
 * page count, order and identity. Callers add or remove Tab values, every change notifying the
 * pager, and each page's fragment is built from the Tab at its position.
 */
package com.calnovex.patient.medication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.medication.adherence.asneeded.AsNeededAdherenceFragment
import com.calnovex.patient.medication.adherence.scheduled.ScheduledAdherenceFragment
import com.calnovex.patient.medication.prescription.MyMedicationFragment
import com.calnovex.patient.medication.prescription.PastMedicationsFragment

/**
 * Provides different fragments for different views from the medications screen.
 * The visibility of the fragments is controlled by the tabs field.
 *
 */
class MedicationTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val tabs = mutableListOf<Tab>()

    enum class Tab {
        MY_MEDICATION, SCHEDULED_MEDICATION, AS_NEEDED_MEDICATION, PAST_MEDICATIONS
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Ids come from the Tab ordinal, not the position, so a page keeps its id when tabs before it
     * are added or removed; e.g. PAST_MEDICATIONS at position 1 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].ordinal.toLong()
    }

    /**
     * Maps an id back to its Tab so the pager can tell which saved fragments still belong to a
     * shown tab.
     */
    override fun containsItem(itemId: Long): Boolean {
        val tab = Tab.values()[itemId.toInt()]
        return tabs.contains(tab)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment = when (tabs[position]) {
            Tab.MY_MEDICATION -> MyMedicationFragment()
            Tab.SCHEDULED_MEDICATION -> ScheduledAdherenceFragment()
            Tab.AS_NEEDED_MEDICATION -> AsNeededAdherenceFragment()
            Tab.PAST_MEDICATIONS -> PastMedicationsFragment()
        }
        return fragment
    }

    fun addTab(position: Int, fragment: Tab) {
        tabs.add(position, fragment)
        notifyDataSetChanged()
    }

    fun addTab(fragment: Tab) {
        tabs.add(fragment)
        notifyDataSetChanged()
    }

    fun removeTab(position: Int) {
        tabs.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first matching tab; an absent tab leaves the list unchanged but the pager
     * is still notified.
     */
    fun removeTab(name: Tab) {
        tabs.remove(name)
        notifyDataSetChanged()
    }

}
