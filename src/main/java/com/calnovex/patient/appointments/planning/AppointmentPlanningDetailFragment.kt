/*
 * Hosts the appointment planning steps in a ViewPager and moves between them in response to the
 * shared view model. When the view model's state is a modules section, it appends one questions
 * page per module, then the other-questions page, then the summary page, and jumps to the step
 * named by the section's label. Next, previous and named-step requests arrive as view model events
 * posted by the child pages. A back-press callback is registered only while the view exists and
 * turns back presses into a step-back request on the view model.
 */
package com.calnovex.patient.appointments.planning

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.appointments.AppointmentModulesSection
import app.appointments.AppointmentViewModel
import app.appointments.AppointmentsBase
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.appointment.R
import app.screens.binding.PagerBinding as FragmentAppointmentPlanningDetailBinding
import extensions.createViewBindingDelegate
import modules.AppointmentModule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.tabs.TabPagerAdapter
import tracking.AnalyticsTracker

class AppointmentPlanningDetailFragment : BaseFragment(R.layout.fragment_appointment_planning_detail),
    Observer<AppointmentsBase>, ViewPager.OnPageChangeListener {

    private val planningViewModel by sharedViewModel<AppointmentViewModel>()
    private val binding by createViewBindingDelegate(FragmentAppointmentPlanningDetailBinding::bind)
    private val pagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }
    private val analytics: AnalyticsTracker by inject()
    /**
     * Enabled from creation, so while registered it replaces the default back behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            planningViewModel.setAppointmentDetail(null, R.id.stepBack)
        }
    }
    /**
     * Holds the previous scroll state so a drag can be told apart from a programmatic page change.
     */
    private var lastScrollState = 0

    /**
     * A module key selects the questions page of that module type; "other" and "summary" select
     * those pages; any other step leaves the pager where it is.
     */
    private fun navigateToStep(step: String) {
        val tag = AppointmentModule.fromKey(step)
        if (tag != null) {
            pagerAdapter.getFragments().forEach {
                if (it is AppointmentModuleQuestionsFragment && it.moduleType == tag)
                    binding.pager.setCurrentItem(pagerAdapter.getItemPosition(it), true)
            }
        } else if (step == "other") pagerAdapter.getFragments().forEach {
            if (it is AppointmentOtherQuestionsFragment)
                binding.pager.setCurrentItem(pagerAdapter.getItemPosition(it), true)
        }
        else if (step == "summary") pagerAdapter.getFragments().forEach {
            if (it is AppointmentSummaryFragment)
                binding.pager.setCurrentItem(pagerAdapter.getItemPosition(it), true)
        }
    }

    override fun onChanged(navState: AppointmentsBase) {
        if (navState is AppointmentModulesSection) {
            navState.apply {
                // Keeps every page alive: with 2 modules there are 4 pages, and a limit of 3
                // covers all others from any position.
                binding.pager.offscreenPageLimit = this.modules.size + 1
                // The fold passes false to the first module page and true to every later one, so
                // only the first page hides its previous button; for modules [A, B], A gets false
                // and B gets true.
                this.modules.fold(false) { previous, current ->
                    pagerAdapter.addFragmentAndNotify(
                        AppointmentModuleQuestionsFragment.newInstance(
                            current.moduleType,
                            previous
                        ), current.name
                    )
                    true
                }
                pagerAdapter.addFragmentAndNotify(
                    AppointmentOtherQuestionsFragment.newInstance(
                        !this.modules.isNullOrEmpty()
                    ), ""
                )
                pagerAdapter.addFragmentAndNotify(
                    AppointmentSummaryFragment(), ""
                )
                label?.let {
                    navigateToStep(it)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        planningViewModel.state.observe(viewLifecycleOwner, this)
        binding.pager.adapter = pagerAdapter
        planningViewModel.countEvent.observe(viewLifecycleOwner) { onNextRequested(it) }
        planningViewModel.indexEvent.observe(viewLifecycleOwner) { onPreviousRequested(it) }
        planningViewModel.messageEvent.observe(viewLifecycleOwner) { onStepRequested(it) }
        binding.pager.addOnPageChangeListener(this)
    }

    /**
     * The event value is ignored; the pager advances one page unless it is already at the last
     * index it checks against.
     */
    private fun onNextRequested(next: Int?) {
        if (binding.pager.currentItem != binding.pager.childCount - 1) binding.pager.setCurrentItem(
            binding.pager.currentItem + 1, true
        )
    }

    private fun onPreviousRequested(previous: Int?) {
        // Does nothing on the first page.
        if (binding.pager.currentItem != 0)
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
    }

    private fun onStepRequested(step: String) = navigateToStep(step)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only a drag followed by settling counts as a swipe; programmatic setCurrentItem calls,
        // which do not start with a drag, are not tracked.
        if (state == ViewPager.SCROLL_STATE_SETTLING && lastScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            analytics.trackEvent("appointment_planning_swipe")
        }
        lastScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
}
