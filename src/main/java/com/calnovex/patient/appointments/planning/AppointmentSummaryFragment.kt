/*
 * Builds the summary screen listing an appointment's answered topics. It runs when the activity is
 * created and again when the fragment becomes visible while resumed. refreshContent clears the
 * container, then shows one of two states. With no answered modules it shows an empty state whose
 * link sends the shared view model to topic selection. Otherwise it adds one TagListView per
 * answered topic, each followed by a divider, plus an "other" item when free-text questions exist.
 * Edit taps publish the tapped view's tag through the view model's messageEvent.
 */
package com.calnovex.patient.appointments.planning

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.appointments.AppointmentViewModel
import app.appointments.TagListView
import app.res.ids.createViewBindingDelegate
import app.res.ids.dpToPx
import extensions.hideKeyboard
import app.res.ids.setVisible
import app.res.ids.vibrate
import app.resources2.ColorIds
import app.resources2.DimenIds
import app.resources2.HistoryLayoutIds
import app.resources2.IdRes
import app.resources2.StringIds
import app.setup.ConfigureFeatureStore
import modules.AppointmentModule
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.appointment.databinding.FragmentAppointmentSummaryBinding
import com.calnovex.patient.models.appointment.Appointment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AppointmentSummaryFragment : BaseFragment(HistoryLayoutIds.fragmentAppointmentSummary),
    TagListView.OnEditClickListener {

    /**
     * Scoped to the host activity through Koin, so the appointment and its events are shared with
     * the other screens that use the same view model.
     */
    private val viewModel: AppointmentViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()
    private val topicProvider: ConfigureFeatureStore by inject()
    private val binding: FragmentAppointmentSummaryBinding by createViewBindingDelegate(FragmentAppointmentSummaryBinding::bind)

    /**
     * The when has no else branch, so it compiles only while every AppointmentModule value has a
     * branch here; adding a module means adding its question list.
     */
    private fun getTopicItems(
        topic: AppointmentModule,
        appointment: Appointment
    ): List<String>? =
        when (topic) {
            AppointmentModule.SYMPTOMS -> appointment.symptomQuestion
            AppointmentModule.VITALS -> appointment.vitalQuestion
            AppointmentModule.MEDICATION -> appointment.medicationQuestion
            AppointmentModule.LIFESTYLE -> appointment.lifestyleQuestion
            AppointmentModule.ACTIVITIES -> appointment.activityQuestion
            AppointmentModule.CAUSES_RISK_FACTORS -> appointment.causeRiskQuestion
            AppointmentModule.DIAGNOSIS_TREATMENT -> appointment.diagnosisTreatmentQuestion
            AppointmentModule.COPING_LIVING -> appointment.copingLivingQuestion
        }

    /**
     * Rebuilds the whole list from the view model each call. If viewModel.appointment is null, the
     * container is left empty and the visibility of the content and empty views stays as it was.
     */
    private fun refreshContent() {
        if (isAdded && activity != null) {
            activity?.title = getString(StringIds.summaryTitle)
        }
        // Without clearing first, each repeated call (activity created, then made visible) would
        // append a second copy of every item.
        binding.layout.removeAllViews()
        viewModel.appointment?.let { appointment ->
            val modules = viewModel.modulesWithAnswers(appointment)
            if (modules.isNullOrEmpty()) {
                binding.contentView.setVisible(false)
                binding.actionBtn.setVisible(false)
                binding.emptyView.setVisible(true)
                val content = getString(StringIds.noTopicsAction)
                val spannable = SpannableString(content)
                // Underlines the whole text so it reads as a tappable link; both this text and
                // secondLoaderButton open topic selection with no detail.
                spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                binding.textView.text = spannable
                binding.textView.setOnClickListener {
                    viewModel.setAppointmentDetail(null, IdRes.topicSelection)
                    analytics.trackButtonClick("appointment_summary_no_topics_btn")
                }
                binding.secondLoaderButton.setOnClickListener {
                    viewModel.setAppointmentDetail(null, IdRes.topicSelection)
                }
            } else {
                binding.contentView.setVisible(true)
                binding.actionBtn.setVisible(true)
                binding.emptyView.setVisible(false)
                // Always holds the divider added last, so after the loop it is the trailing
                // divider.
                var viewToRemove: View? = null
                // Position in the layout for the next topic view and its divider
                var index = 0
                // Each shown topic adds two views, so after topics A and B the index is 4, which
                // is where the "other" item goes, after B's divider.
                val space = resources.getDimension(DimenIds.dimenSpacingMedium).toInt()
                // Display order follows the feature store's list, not the order of modules. An
                // answered module missing from that list is not shown.
                topicProvider.getAppointments().forEach { topic ->
                    if (modules.contains(topic)) {
                        TagListView(requireContext()).apply {
                            bind(
                                topic.icon,
                                topic.titleRes,
                                getTopicItems(topic, appointment),
                                topic.colorRes
                            )
                            // The tag is what onEditClick sends on, so it must identify the topic.
                            tag = topic.key
                            layoutParams = createItemLayoutParams()
                            onEditClickListener = this@AppointmentSummaryFragment
                        }.also { view ->
                            viewToRemove = layoutInflater.inflate(
                                HistoryLayoutIds.dividerItem,
                                binding.layout,
                                false
                            )
                            // The divider is 1 dp high with medium spacing above and below, which
                            // separates items whose own top margin is 0.
                            viewToRemove?.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1.dpToPx
                            ).apply {
                                topMargin = space
                                bottomMargin = space
                            }
                            binding.layout.addView(view, index++)
                            binding.layout.addView(viewToRemove, index++)
                        }
                    }
                }
                if (appointment.otherQuestion.isNullOrEmpty().not()) {
                    TagListView(requireContext()).apply {
                        bind(
                            null,
                            StringIds.otherTopicsTitle,
                            appointment.otherQuestion,
                            ColorIds.colorSurface,
                        )
                        layoutParams = createItemLayoutParams()
                        tag = "other"
                        onEditClickListener = this@AppointmentSummaryFragment
                    }.also {
                        // Added after the last divider, so that divider stays as the separator
                        // before this item.
                        binding.layout.addView(it, index)
                    }
                } else if (viewToRemove != null) {
                    binding.layout.removeView(viewToRemove)
                }
            }
        }
    }

    /**
     * Views without a tag are ignored; otherwise the message is the topic key or "other".
     */
    override fun onEditClick(view: TagListView) {
        view.tag?.let {
            viewModel.messageEvent.value = it.toString()
            analytics.trackButtonClick("appointment_summary_edit_btn")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks the shared view model to refresh its state and records the save event.
        binding.actionBtn.setOnClickListener {
            binding.actionBtn?.vibrate()
            viewModel.refreshState()
            analytics.trackEvent("appointment_save")
            it?.vibrate()
        }
        refreshContent()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skipped before the view exists, since binding needs it, and while not resumed.
        if (view != null && isVisibleToUser && isResumed) {
            refreshContent()
            activity?.hideKeyboard()
            analytics.trackScreen("appointment/home/planning/summary")
        }
    }

    /**
     * Gives each item full width with medium side margins and no top margin, leaving vertical
     * spacing to the dividers.
     */
    private fun createItemLayoutParams(): ConstraintLayout.LayoutParams {
        val spaceMedium = resources.getDimension(DimenIds.dimenSpacingMedium).toInt()
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        params.leftMargin = spaceMedium
        params.rightMargin = spaceMedium
        params.topMargin = 0
        return params
    }
}
