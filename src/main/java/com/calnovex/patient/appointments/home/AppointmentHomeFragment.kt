/*
 * Shows the patient's appointment list, switching between loading, empty and list views. The
 * shared appointments view model's state goes to handleState, which passes loaded appointments to
 * the home view model and works out whether any of them lies in the past. The home view model's
 * state then comes back through onChanged, which picks the visible view and diffs the new list
 * into the adapter. A flag drives the past-appointments menu item, refreshed through
 * invalidateOptionsMenu. Item clicks and that menu item report to the shared view model with the
 * home screen id.
 */
package com.calnovex.patient.appointments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import app.appointments.home.AppointmentHomeState
import app.appointments.home.AppointmentHomeViewModel
import app.appointments.home.AppointmentListAdapter
import app.appointments.home.AppointmentsLoaded
import app.appointments.home.EmptyTypeToken
import app.appointments.home.NoneToken
import app.appointments.AppointmentDiffCallback
import app.appointments.AppointmentViewModel
import app.appointments.AppointmentsBase
import app.appointments.AppointmentsLoadingState
import app.appointments.AppointmentsWithCount
import app.resources2.DimenIds
import app.resources2.DrawableRes
import app.resources2.IdRes
import app.resources2.RawIds
import extensions.setVisible
import app.screens.binding.RecyclerButtonBinding
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.appointment.Appointment
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentHomeFragment :
    BaseFragment(),
    Observer<AppointmentHomeState>,
    ItemClickListener<Appointment> {
    private val homeViewModel: AppointmentHomeViewModel by viewModel()
    /**
     * Scoped to the hosting activity by sharedViewModel, so its state is shared with other
     * fragments in that activity.
     */
    private val appointmentsViewModel: AppointmentViewModel by sharedViewModel()
    private val timeProvider: WeekDates by inject()
    private lateinit var binding: RecyclerButtonBinding
    /**
     * Held on the fragment rather than the view, so a recreated view reuses the adapter and its
     * old items become the starting point for the next diff.
     */
    private val adapter: AppointmentListAdapter by lazy {
        AppointmentListAdapter(
            timeProvider
        )
    }
    private var optionsMenuItem: MenuItem? = null
    /**
     * Starts false, so the menu item stays hidden until a loaded list contains a past appointment.
     */
    private var hasPastAppointments = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerButtonBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed;
        // onCreateView adds them again for each new view.
        homeViewModel.state.observe(viewLifecycleOwner, this)
        appointmentsViewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        binding.appointmentsRv.adapter = adapter
        adapter.listener = this
        binding.appointmentsRv.addItemDecoration(
            SpacingItemDecoration(
                bottom = DimenIds.dimenSpacingXLarge
            )
        )

        return binding.root
    }

    override fun onItemClick(data: Appointment, position: Int, view: View?) {
        appointmentsViewModel.setAppointmentDetail(data, IdRes.appointmentHome)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onChanged(state: AppointmentHomeState?) {
        when (state) {
            is NoneToken -> showLoading()
            is EmptyTypeToken -> showEmptyState()
            is AppointmentsLoaded -> {
                showAppointments()
                // Captured before the update so the diff callback compares the previous items with
                // the new ones.
                val initialList = adapter.items
                adapter.updateItemsWithDiff(
                    state.appointments.toMutableList(),
                    AppointmentDiffCallback(
                        initialList,
                        state.appointments.toMutableList()
                    )
                )
            }
        }
    }


    /**
     * Any other AppointmentsBase subtype is ignored and leaves the current view as it is.
     */
    private fun handleState(state: AppointmentsBase) {
        if (state is AppointmentsLoadingState) {
            showLoading()
        } else if (state is AppointmentsWithCount) {
            homeViewModel.onAppointmentsReceived(state.appointments)
            // The menu item is shown only when at least one appointment lies in the past
            hasPastAppointments =
                state.appointments?.find { it.time < timeProvider.currentTime() } != null
            // Makes the activity rebuild its menu, so onPrepareOptionsMenu applies the new flag.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(RawIds.rawResource, menu)
        // Visibility is set here for the first inflation; later changes go through
        // onPrepareOptionsMenu.
        optionsMenuItem = menu.findItem(IdRes.pastAppointments)?.apply { isVisible = hasPastAppointments }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdRes.pastAppointments) {
            // The superclass result is still returned, so this branch does not mark the item as
            // handled.
            appointmentsViewModel.setSelectedIndex(IdRes.appointmentHome)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(IdRes.pastAppointments)?.isVisible = hasPastAppointments
    }

    private fun showAppointments() {
        binding.appointmentsRv.setVisible(true)
        binding.appointHomeProgressBar.setVisible(false)
        binding.emptyView.setVisible(false)
    }

    private fun showEmptyState() {
        binding.appointmentsRv.setVisible(false)
        binding.appointHomeProgressBar.setVisible(false)
        binding.emptyView.setVisible(true)
        // Places the empty-state image above the title; when the fragment has no context, no image
        // is set.
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
            null, context?.let { ContextCompat.getDrawable(it, DrawableRes.emptyAppointments) }, null, null
        )
        binding.actionButton.setOnClickListener { onEmptyButtonClick(it) }
    }

    private fun showLoading() {
        binding.appointHomeProgressBar.setVisible(true)
        binding.appointmentsRv.setVisible(false)
        binding.emptyView.setVisible(false)
    }

    private fun onEmptyButtonClick(it: View) {
        // The empty state's button closes the hosting activity rather than navigating inside it.
        activity?.finish()
    }

}
