/*
 * Shows the answered sections of one appointment, taken from a view model shared with the host
 * activity, as a vertical list of tag rows. The list is rebuilt each time the observed state
 * becomes a loaded state that carries an appointment. showAppointment asks the view model which
 * modules have answers and maps each module to the matching answer list on the appointment. It
 * adds one row and one divider per module, then a final row for other topics when there are any. A
 * back-press callback is added in onCreate, switched on in onViewCreated and switched off in
 * onDestroyView.
 */
package com.calnovex.patient.appointments.history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.appointments.AppointmentLoadedState
import app.appointments.AppointmentViewModel
import app.appointments.AppointmentsBase
import app.appointments.TagListView
import app.res.ids.ViewUtils
import extensions.createViewBindingDelegate
import app.res.ids.dpToPx
import app.resources2.ColorIds
import app.resources2.DimenIds
import app.resources2.HistoryLayoutIds
import app.resources2.StringIds
import app.resources2.IdRes
import com.calnovex.patient.appointment.databinding.FragmentAppointmentHistoryDetailBinding
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.appointment.Appointment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import modules.AppointmentModule
import tracking.AnalyticsTracker

class AppointmentHistoryDetailFragment : BaseFragment(HistoryLayoutIds.detail) {
    private val analytics: AnalyticsTracker by inject()
    private val binding : FragmentAppointmentHistoryDetailBinding by createViewBindingDelegate(FragmentAppointmentHistoryDetailBinding::bind)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the list fragment and this
     * fragment see the same state.
     */
    val viewModel: AppointmentViewModel by sharedViewModel()

    /**
     * A new params object is built for each row because each view keeps its own layout params. The
     * vertical gaps come from the divider margins, not from this.
     */
    private fun createSummaryLayoutParams() : LinearLayout.LayoutParams {
        // getDimension returns pixels as a float, and toInt truncates them.
        val spacing = resources.getDimension(DimenIds.dimenSpacingMedium).toInt()
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = spacing
            rightMargin = spacing
            topMargin = 0
        }
    }

    /**
     * The when has no else branch, so it compiles only while these eight cases cover
     * AppointmentModule. A new module must be mapped here. A null list is passed on unchanged to
     * the row's bind call.
     */
    private fun getSectionItems(section: AppointmentModule, appointment: Appointment) : List<String>? {
        return when(section) {
            AppointmentModule.SYMPTOMS -> appointment.symptomQuestion
            AppointmentModule.VITALS -> appointment.vitalQuestion
            AppointmentModule.MEDICATION -> appointment.medicationQuestion
            AppointmentModule.LIFESTYLE -> appointment.lifestyleQuestion
            AppointmentModule.ACTIVITIES -> appointment.activityQuestion
            AppointmentModule.CAUSES_RISK_FACTORS -> appointment.causeRiskQuestion
            AppointmentModule.DIAGNOSIS_TREATMENT -> appointment.diagnosisTreatmentQuestion
            AppointmentModule.COPING_LIVING -> appointment.copingLivingQuestion
        }
    }

    private fun showAppointment(appointment : Appointment) {
        val sections = viewModel.modulesWithAnswers(appointment)
        // When no module has answers, the old rows stay in the container but are hidden, and the
        // empty view is shown instead.
        if(sections.isNullOrEmpty()) {
            ViewUtils.setVisible(binding.summaryContainer, false)
            ViewUtils.setVisible(binding.emptyView, true)
            return
        }
        ViewUtils.setVisible(binding.summaryContainer, true)
        ViewUtils.setVisible(binding.emptyView, false)

        val spacing = resources.getDimension(DimenIds.dimenSpacingMedium).toInt()

        // The existing children are removed first, so every state that reaches this method shows
        // exactly one set of rows.
        binding.summaryContainer.removeAllViews()
        // Each section adds a row followed by a divider. For example, two sections give row,
        // divider, row, divider, and then the optional other-topics row.
        sections.forEach { section ->
            val summaryView = TagListView(requireContext()).apply {
                bind(
                    section.iconRes,
                    section.titleRes,
                    getSectionItems(section, appointment),
                    section.colorRes
                )
                layoutParams = createSummaryLayoutParams()
                ViewUtils.hideView(binding.editBtn)
            }
            // The divider is inflated against the container so its layout params can be resolved,
            // but it is attached only by the addView call below.
            val divider = layoutInflater.inflate(HistoryLayoutIds.divider, binding.summaryContainer, false).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.dpToPx
                ).apply {
                    topMargin = spacing
                    bottomMargin = spacing
                }
            }

            binding.summaryContainer.addView(summaryView)
            binding.summaryContainer.addView(divider)
        }

        val otherItems = appointment.otherQuestion
        // The other-topics row comes last and has no divider after it.
        if(!otherItems.isNullOrEmpty()) {
            val otherSummaryView = TagListView(requireContext()).apply {
                // This row passes no icon and uses the surface color instead of a module color.
                bind(null, StringIds.otherTopicsTitle, appointment.otherQuestion, ColorIds.colorSurface)
                layoutParams = createSummaryLayoutParams()
                ViewUtils.hideView(binding.editBtn)
            }
            binding.summaryContainer.addView(otherSummaryView)
        }
    }

    /**
     * The callback starts enabled. Its enabled flag is then managed by the view lifecycle methods
     * below.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val state = viewModel.state.value
            if (state is AppointmentLoadedState) {
                // If both the intent extra and the appointment id are null, they compare equal and
                // the activity finishes.
                val bundleId = activity?.intent?.getStringExtra("appointment_bundle_key")
                val stateId = state.appointment?.id

                // The detail was opened directly for this appointment, so leave the screen
                if (bundleId == stateId) {
                    activity?.finish()
                }
            }
            // This runs on every back press, even after finish has been requested.
            viewModel.setSelectedIndex(IdRes.historyDetail)
        }
    }

    /**
     * States that are not loaded, and loaded states without an appointment, are ignored, so the
     * screen keeps whatever it last showed.
     */
    private fun onAppointmentStateChanged(fragment: AppointmentHistoryDetailFragment,state: AppointmentsBase?) {
        val loadedState = state as? AppointmentLoadedState ?: return
        loadedState.appointment?.let {
            fragment.showAppointment(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed. Disabling it in onDestroyView stops it from handling back presses.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        // This is tracked once per fragment creation, not each time the view is recreated.
        analytics.trackScreen("appointment/home/history/detail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is re-enabled here because onDestroyView turned it off when a previous view
        // was destroyed.
        backPressedCallback.isEnabled = true
        // Observed with the view's lifecycle, so each new view receives the current state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            onAppointmentStateChanged(this, state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.isEnabled = false
    }

}
