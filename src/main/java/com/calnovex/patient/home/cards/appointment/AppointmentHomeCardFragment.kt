/*
 * Shows one appointment as a home-screen card, driven by the view model's appointment LiveData.
 * The header is hidden when there is no appointment, and otherwise shows the doctor's name and an
 * adaptively formatted date. onCreateView inflates the binding first, and the observer is attached
 * later in onActivityCreated, so each update finds the binding already set. Tapping the card opens
 * the appointment home for that appointment's id, while the action strip opens it with no id.
 */
package com.calnovex.patient.home.cards.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DashboardViewModel
import app.binding.medication.MedicationHeaderBinding
import calendar.WeekDates
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.appointment.Appointment
import app.home.DashboardAppointmentViewModel
import extensions.setVisible
import html.fromHtml
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di.StringRes

class AppointmentHomeCardFragment : HomeCardFragment() {

    private val viewModel: DashboardAppointmentViewModel by viewModel()

    private val dateFormatter: WeekDates by inject()
    private val navigator: Navigator by inject()

    /**
     * Exposes the appointment view model as the card's content for the HomeCardFragment base.
     */
    override val cardContent: DashboardViewModel get() = viewModel

    /**
     * Set in onCreateView; every other use of it runs after that.
     */
    private lateinit var binding: MedicationHeaderBinding

    private fun onAppointmentChanged(appointment: Appointment?) {
        if (appointment == null) {
            binding.root.setVisible(false)
        } else {
            binding.root.setVisible(true)
            // The localized template is filled with the doctor's name and the formatted date, then
            // parsed as HTML so markup in it is rendered.
            binding.headerText.text = getString(StringRes.yourTopicsToDiscuss).format(
                appointment.doctor?.name,
                dateFormatter.formatDateAdaptive(appointment.time)
            ).fromHtml()
            // The listener is replaced on each update, so a tap always opens the appointment shown
            // last.
            binding.root.setOnClickListener {
                onViewDetailsClick(appointment, it)
            }
        }
    }

    private fun onViewDetailsClick(appointment: Appointment, view: View) {
        navigator.openAppointmentHome(requireContext(), appointment.id)
    }

    /**
     * Passes no appointment id, unlike onViewDetailsClick, which passes the shown appointment's
     * id.
     */
    private fun onScheduleClick(v: View) {
        navigator.openAppointmentHome(requireContext(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.appointment.observe(viewLifecycleOwner) { onAppointmentChanged(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedicationHeaderBinding.inflate(inflater, container, false)
        binding.actionStrip.setOnClickListener { onScheduleClick(it) }
        return binding.root
    }
}
