/*
 * Shows a page of extra free-text questions for the appointment held by the shared view model, one
 * selectable row per question with a divider after each. Rows come from the appointment's saved
 * questions when the activity is created, or from text the user types into the input field. Each
 * tap on a row or each added question sends the full list of currently selected rows to the view
 * model as a patch. The next and previous buttons do not move pages themselves: they post to the
 * view model's count and index events, which the enclosing pager fragment observes.
 */
package com.calnovex.patient.appointments.planning

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.appointments.AppointmentViewModel
import app.appointments.EditableTextView
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.EditTextWithButton
import com.calnovex.patient.appointment.R
import com.calnovex.patient.appointment.databinding.FragmentAppointmentOtherQuestionsBinding
import com.calnovex.patient.models.appointment.PatchAppointmentBody
import indicator.IncludedIndicatorBinding
import extensions.createViewBindingDelegate
import extensions.dpToPx
import extensions.setVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.storage.UserPreferences
import tracking.AnalyticsTracker

class AppointmentOtherQuestionsFragment : BaseFragment(R.layout.fragment_appointment_other_questions),
    EditTextWithButton.OnTextAddedListener {
    private val planningViewModel by sharedViewModel<AppointmentViewModel>()
    private val appointmentStore: UserPreferences by inject()
    private val dateFormatter: WeekDates by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Read from the fragment arguments in onCreate, so it is set before onActivityCreated decides
     * whether to wire or hide the previous button.
     */
    private var showPrevious: Boolean = true
    private val binding by createViewBindingDelegate(FragmentAppointmentOtherQuestionsBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.inputField.onTextAddedListener = this
        binding.inputField.binding.editText.gravity = Gravity.TOP
        val padding =
            resources.getDimension(R.dimen.dimenSpacingSmall).toInt()
        binding.inputField.binding.editText.setPadding(padding, padding, padding, padding)
        binding.primaryButton.setOnClickListener(::onNextClicked)
        // When there is no earlier page, the previous button is hidden and the primary button's
        // start margin is zeroed; this cast only holds while the button sits in a LinearLayout.
        if (showPrevious) {
            binding.previousBtn.setOnClickListener(::onPreviousClicked)
        } else {
            binding.previousBtn.setVisible(false)
            (binding.primaryButton.layoutParams as LinearLayout.LayoutParams).marginStart = 0
        }
        // Restored questions are added as selected but are not saved again, because only a row
        // click or onTextAdded calls saveAnswers.
        planningViewModel.appointment?.let {
            it.otherQuestion?.forEach { data ->
                addQuestionRow(data, true)
                addSpacer()
            }
        }
    }

    private fun onNextClicked(v: View) {
        // The posted value is not read by the observing pager fragment; any emission moves it one
        // page forward.
        planningViewModel.countEvent.value = 1
        analytics.trackEvent("appointment_planning_next_btn")
    }

    private fun onPreviousClicked(v: View) {
        planningViewModel.indexEvent.value = 1
        analytics.trackEvent("appointment_planning_previous_btn")
    }

    private fun addQuestionRow(text: String, selected: Boolean) {
        val padding =
            resources.getDimension(R.dimen.dimenSpacingMedium).toInt()
        val row = EditableTextView(requireContext())
        row.binding.textView.text = text
        row.setPadding(padding, padding, padding, padding)
        // A tap flips the row's selection and then saves at once, so the stored list always
        // mirrors what is selected on screen.
        row.setOnClickListener {
            row.isSelected = !row.isSelected
            saveAnswers()
        }
        binding.layout.addView(row)
        // Selection is applied after the row is attached; setting it does not trigger the click
        // listener, so nothing is saved here.
        row.isSelected = selected
    }

    private fun addSpacer() {
        val spacing = resources.getDimension(R.dimen.dimenSpacingXLarge).toInt()
        val divider = IncludedIndicatorBinding.inflate(
            LayoutInflater.from(context),
            binding.layout,
            false
        )
        // The divider is a 1 dp line with the extra-large spacing above and below it.
        divider.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(1)
        ).apply { topMargin = spacing; bottomMargin = spacing }
        binding.layout.addView(divider.root)
    }

    override fun onTextAdded(text: String) {
        // Whitespace-only input is ignored; other input is trimmed, so "  pain  " becomes a
        // selected row reading "pain" and is saved immediately.
        if (text.isNotEmpty() && text.trim().isNotEmpty()) {
            addQuestionRow(text.trim(), true)
            addSpacer()
            saveAnswers()
            analytics.logEvent("appointment_planning_add_other_question")
        }
    }

    private fun saveAnswers() {
        val answers = arrayListOf<String>()
        // Walks every child of the container, dividers included; only selected EditableTextView
        // rows contribute, so an entry with no selected rows saves an empty list.
        for (i in 0..binding.layout.childCount) {
            val child = binding.layout.getChildAt(i)
            if (child is EditableTextView && child.isSelected) answers.add(child.data)
        }
        // Without a stored user id nothing is patched.
        appointmentStore.userId?.let {
            planningViewModel.patchAppointment(
                PatchAppointmentBody(otherQuestion = answers),
                it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showPrevious = it.getBoolean(PREVIOUS_KEY)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The title and screen event are only applied when the page becomes visible while attached
        // to an activity, e.g. the title shows the appointment date formatted as "MMM d".
        if (activity != null && isAdded && isVisibleToUser) {
            planningViewModel.appointment?.let { appointment ->
                activity?.title = getString(R.string.appointment_s)
                    .format(dateFormatter.formatDate(appointment.time, "MMM d"))
            }
            analytics.trackScreen("appointment/home/planning/other_question")
        }
    }

    companion object {
        fun newInstance(showPrevious: Boolean): AppointmentOtherQuestionsFragment {
            return AppointmentOtherQuestionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PREVIOUS_KEY, showPrevious)
                }
            }
        }

        private const val PREVIOUS_KEY = "show_previous"
    }
}
