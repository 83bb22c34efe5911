/*
 * Shows the appointment-planning dashboard, where the user picks which topic modules to prepare.
 * The fragment itself observes the shared view model's state. Loading shows the spinner. An
 * AppointmentTopicSection builds one selectable card per configured module that has questions in
 * the schema, asks for topic counts if they are missing, and then reveals the content and wires
 * the buttons. Selection lives only in the cards' isSelected flags, so submitSelection recovers
 * the chosen modules by scanning the content view and reading each card's module tag. The back
 * callback is added in onViewCreated and removed in onDestroyView.
 */
package com.calnovex.patient.appointments.planning

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.appointments.AppointmentTopicSection
import app.appointments.AppointmentViewModel
import app.appointments.AppointmentsBase
import appointments.Loading
import app.appointments.SelectableCardView
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.appointment.AppointmentSchema
import modules.AppointmentModule
import databinding.FragmentAppointmentModuleSelectionBinding
import extensions.createViewBindingDelegate
import extensions.setVisible
import html.fromHtml
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources2.DimenIds
import app.resources2.HistoryLayoutIds
import app.resources2.IdRes
import res.StringIds
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import tracking.AnalyticsTracker

class AppointmentModuleSelectionFragment : BaseFragment(HistoryLayoutIds.fragmentAppointmentModuleSelection),
    Observer<AppointmentsBase> {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so its state and saved
     * answers are shared with the activity's other fragments that use it.
     */
    private val viewModel: AppointmentViewModel by sharedViewModel()
    private val planningStore: UserPreferences by inject()
    private val moduleConfig: ConfigureFeatureStore by inject()
    private val analytics: AnalyticsTracker by inject()

    private val binding by createViewBindingDelegate(FragmentAppointmentModuleSelectionBinding::bind)
    /**
     * Enabled from construction, so every back press goes to the view model as backDestination
     * instead of the default pop.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.setCountState(IdRes.backDestination)
        }
    }

    /**
     * True only when the schema is present and the module's question list is non-null and
     * non-empty. Because the when is used as an expression, a new AppointmentModule value will not
     * compile until it gets a branch here.
     */
    private fun hasModuleItems(module: AppointmentModule, schema: AppointmentSchema?): Boolean {
        if (schema == null) return false
        val list = when (module) {
            AppointmentModule.VITALS -> schema.vitalQuestion
            AppointmentModule.SYMPTOMS -> schema.symptomQuestion
            AppointmentModule.MEDICATION -> schema.medicationQuestion
            AppointmentModule.LIFESTYLE -> schema.lifestyleQuestion
            AppointmentModule.ACTIVITIES -> schema.activityQuestion
            AppointmentModule.CAUSES_RISK_FACTORS -> schema.causeRiskQuestion
            AppointmentModule.DIAGNOSIS_TREATMENT -> schema.diagnosisTreatmentQuestion
            AppointmentModule.COPING_LIVING -> schema.copingLivingQuestion
        }
        return !list.isNullOrEmpty()
    }

    private fun renderModules(appointment: AppointmentTopicSection) {
        val doctorName = appointment.appointment?.doctor?.name
        // Takes the text before the first space; an empty full name yields an empty first name
        // rather than an exception.
        val firstName = planningStore.userFullName.split(" ").first()

        // Without a doctor name both labels keep their layout text.
        if (doctorName != null) {
            val format = getString(StringIds.appointment_dashboard_info1)
            binding.firstLabel.text = fromHtml(format.format(firstName, doctorName))

            val format2 = getString(StringIds.appointment_dashboard_info2)
            binding.secondLabel.text = fromHtml(format2.format(doctorName))
        }

        val xLarge = resources.getDimension(DimenIds.dimenSpacingXLarge).toInt()
        val small = resources.getDimension(DimenIds.dimenSpacingSmall).toInt()
        val medium = resources.getDimension(DimenIds.dimenSpacingMedium).toInt()

        val list = moduleConfig.getAppointments()
        // Counted on the full configured list, not the filtered one.
        val moduleCount = list.size
        // Cards and their dividers go after the first two children of the content view
        var insertIndex = 2
        list.filter { hasModuleItems(it, appointment.schema) }
            .filter { context != null }
            .forEach { module ->
                val card = SelectableCardView(requireContext())
                card.bind(
                    module.iconRes,
                    module.backgroundRes(),
                    AppointmentModule.titleFor(module, requireContext()),
                    module.tintRes()
                )
                // submitSelection reads the module back from this tag.
                card.tag = module

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, xLarge, 0, xLarge)
                card.layoutParams = params
                card.setPadding(medium, small, medium, small)

                // Post-increment keeps each card and its divider in order after the first two
                // children.
                binding.contentView.addView(card, insertIndex++)

                // Compared against the last entry of the unfiltered list, so a divider follows
                // each card except one whose module is that entry.
                if (module != list[moduleCount - 1]) {
                    val inflatedView = layoutInflater
                        .inflate(HistoryLayoutIds.moduleDivider, binding.contentView, false)
                    binding.contentView.addView(inflatedView, insertIndex++)
                }

                // Selecting only logs an event. Deselecting clears the module's saved answers when
                // a user id exists, then shows actionBtn1 only if another card is still selected.
                card.setOnClickListener {
                    card.isSelected = !card.isSelected
                    if (!card.isSelected) {
                        planningStore.userId?.let {
                            viewModel.saveModuleQuestions(module, emptyList(), it)
                        }
                        var hasSelectedItem = false
                        for (i in 0 until binding.contentView.childCount) {
                            val child = binding.contentView.getChildAt(i)
                            if (child is SelectableCardView && child.isSelected) {
                                hasSelectedItem = true
                                break
                            }
                        }
                        binding.actionBtn1.setVisible(hasSelectedItem)
                    } else {
                        analytics.trackEvent("appointment_module_select", module.trackingName())
                    }
                }

                // Restores selection from answers already held by the view model. Setting
                // isSelected does not fire the click listener, so nothing is cleared or tracked
                // here.
                val savedAnswers = viewModel.getModuleAnswers(module)
                if (!savedAnswers.isNullOrEmpty()) {
                    card.isSelected = true
                }
            }
    }

    private fun showContent() {
        binding.contentView.setVisible(true)
        binding.progressBar.setVisible(false)
    }

    /**
     * Modules are collected in on-screen order.
     */
    private fun submitSelection() {
        val selectedModules = mutableListOf<AppointmentModule>()
        for (i in 0 until binding.contentView.childCount) {
            val child = binding.contentView.getChildAt(i)
            if (child is SelectableCardView && child.isSelected) {
                selectedModules.add(child.tag as AppointmentModule)
            }
        }
        viewModel.setModules(selectedModules)
    }

    private fun showProgress() {
        binding.contentView.setVisible(false)
        binding.progressBar.setVisible(true)
    }

    override fun onChanged(state: AppointmentsBase) {
        when (state) {
            is Loading -> showProgress()
            is AppointmentTopicSection -> {
                // Module cards are only added while the content view still holds its initial children
                if (binding.contentView.childCount == 3) {
                    // With three initial children, rendering two cards and one divider raises the
                    // count to six, so later states skip this and no duplicate cards appear.
                    renderModules(state)
                }

                // Without stats, content stays hidden while counts are fetched, and a later state
                // carrying them continues below. With no user id nothing is fetched.
                if (state.topicStats == null) {
                    planningStore.userId?.let { viewModel.fetchTopicCount(it) }
                    return
                }

                showContent()
                // Reassigned on each state; the new listener replaces the old one.
                binding.secondButton.setOnClickListener { submitSelection() }

                val appointment = state.appointment
                // Shown only when the appointment has questions; this branch never hides the
                // button.
                if (appointment != null && appointment.hasQuestions) {
                    binding.actionBtn1.setVisible(true)
                    binding.actionBtn1.setOnClickListener {
                        viewModel.setStats(state.topicStats, "summary")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the activity-level callback so it does not outlive this view, which would
        // otherwise stack another registration when the view is recreated.
        backCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(backCallback)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and never touch
        // a released binding.
        viewModel.state.observe(viewLifecycleOwner, this)
        analytics.trackScreen("appointment/home/planning/dashboard")
    }
}
