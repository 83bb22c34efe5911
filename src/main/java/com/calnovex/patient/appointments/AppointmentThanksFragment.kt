/*
 * Shows a thank-you screen that uses the same appointment view model instance as its hosting
 * activity. When a details state arrives, the text shows the doctor's name. A button click reports
 * thanksDoneId back to the view model, and a screen view is tracked each time the activity is
 * created.
 */
package com.calnovex.patient.appointments

import android.os.Bundle
import analytics.AnalyticsTracker
import appointments.AppointmentDetailsState
import app.appointments.AppointmentViewModel
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.appointment.R
import app.screens.binding.LoaderBinding as FragmentAppointmentThanksBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.createViewBindingDelegate

class AppointmentThanksFragment : BaseFragment(R.layout.fragment_appointment_thanks) {

    private val appointmentViewModel: AppointmentViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()

    private val binding by createViewBindingDelegate(FragmentAppointmentThanksBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so the binding is never touched after the view is
        // destroyed.
        appointmentViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is AppointmentDetailsState) binding.textView.text =
                getString(R.string.your_doctor_before_your_appointment)
                    .format(state.appointment?.doctor?.name)
        }

        binding.loaderButton.setOnClickListener {
            // The id is handed to the shared view model rather than navigating from here.
            appointmentViewModel.setCountState(R.id.thanksDoneId)
        }

        analytics.trackScreen("appointment/home/planning/thanks")
    }
}
