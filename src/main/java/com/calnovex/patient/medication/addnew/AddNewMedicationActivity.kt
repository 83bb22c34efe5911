/*
 * Form screen for adding a new medication or, when a Medication arrives as JSON in the intent,
 * editing it. onCreate sets up the views and listeners, decides the mode and then observes the
 * view model's state. Saving runs from the button through an optional confirmation dialog to
 * submitMedication, and onChanged reacts to the resulting loading, success or error states,
 * finishing with RESULT_OK on success. The schedule-type control switches which form sections are
 * visible, while the all-days checkbox and the week-day picker keep each other in sync by
 * detaching the other's listener during each update.
 */
package com.calnovex.patient.medication.addnew

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import app.medication.addnew.AddMedicationState
import app.medication.addnew.AddMedicationViewModel
import app.medication.addnew.ErrorState
import app.medication.addnew.LoadingState
import app.medication.addnew.ResponseReceivedState
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import app.ui.controls.SegmentedOptions
import databinding.AddNewMedicationBinding
import monitoring.Analytics
import resources.R
import app.storage.UserPreferences
import extensions.setVisible

import com.calnovex.core.dialog.SimpleConfirmationDialog
import com.calnovex.core.models.Weekday
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.medication.WeekDayPicker
import com.calnovex.patient.models.medication.Medication

import com.squareup.moshi.Moshi

import kotlin.LazyThreadSafetyMode.NONE

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddNewMedicationActivity : BaseActivity(),
                                 Observer<AddMedicationState>,
                                 CompoundButton.OnCheckedChangeListener,
                                 SegmentedControlView.OnCheckChangedListener,
                                 WeekDayPicker.OnSelectionChangedListener {

    private val viewModel by viewModel<AddMedicationViewModel>()
    private val binding by lazy(NONE) { AddNewMedicationBinding.inflate(layoutInflater) }
    private val userSession by inject<UserPreferences>()
    private val tracker by inject<AnalyticsTracker>()
    private val jsonConverter by inject<Moshi>()

    /**
     * Held in a field so that an ErrorState arriving after confirmation can dismiss a dialog that
     * is still visible.
     */
    private var confirmationDialog: SimpleConfirmationDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        binding.scheduleTypeControl.setOptions(SegmentedOptions(
            getString(R.string.on_schedule),
            getString(R.string.as_needed)
        ))
        bindListeners()
        // A missing extra, or JSON that Moshi parses to null, leaves medication null and the
        // screen in add mode.
        val medicationJson = intent.getStringExtra("medication_key")
        if (medicationJson != null) {
            viewModel.medication = jsonConverter.adapter(Medication::class.java).fromJson(medicationJson)
        }

        // Edit mode is decided by whether a medication was parsed; in that case the button, title
        // and fields are switched to editing and the edit screen name is tracked instead of the
        // add one.
        val screenName = if (viewModel.medication != null) {
            viewModel.editMode = true
            val buttonText = getString(R.string.update_medication)
            binding.saveButton.setText(buttonText)
            setTitle(R.string.edit_medication)
            populateForm(viewModel.medication!!)
            "medication/home/my_medication/edit"
        } else {
            "medication/home/my_medication/add_new"
        }

        tracker.trackScreen(screenName)
        viewModel.state.observe(this, this)
        Analytics.track()
    }

    /**
     * In edit mode the save waits for the user to confirm in a dialog; a new medication is
     * submitted straight away.
     */
    private fun onSaveRequested() {

        if (viewModel.editMode) {
            val dialogTitle = getString(R.string.edit_medication_confirmation_text)
            val dialogMessage = getString(R.string.update_medication)
            confirmationDialog = SimpleConfirmationDialog.newInstance(dialogTitle, dialogMessage, R.string.confirm, R.string.cancel)
            confirmationDialog?.show(supportFragmentManager, "")
            // Confirming submits and then dismisses; cancelling only dismisses, leaving the form
            // as it was.
            confirmationDialog?.positiveListener = View.OnClickListener {
                saveMedication()
                confirmationDialog?.dismiss()
            }
            confirmationDialog?.negativeListener = View.OnClickListener {
                confirmationDialog?.dismiss()
            }
        } else {
            saveMedication()
        }
    }

    /**
     * Schedule views are shown only when the checked id is R.id.third_option; otherwise the
     * as-needed note is shown instead and any schedule error labels are hidden along with their
     * section.
     */
    private fun updateScheduleVisibility() {
        val checkedId = binding.scheduleTypeControl.checkedId
        val showSchedule = checkedId == R.id.third_option
        setVisible(binding.timesOfDayQuestionTv, showSchedule)
        setVisible(binding.scheduleOfDayView, showSchedule)
        setVisible(binding.daysOfWeekQuestionTv, showSchedule)
        setVisible(binding.allDaysCb, showSchedule)
        setVisible(binding.weekDayPicker, showSchedule)

        setVisible(binding.asNeededInfoTv, !showSchedule)

        if (!showSchedule && binding.scheduleTimeErrorTv.isVisible) {
            setVisible(binding.scheduleTimeErrorTv, false)
        }

        if (!showSchedule && binding.scheduleDaysErrorTv.isVisible) {
            setVisible(binding.scheduleDaysErrorTv, false)
        }
    }

    /**
     * Fills the form from an existing medication; a null isAsNeeded is treated as not as-needed,
     * and null notes, days or schedule leave those views as they are.
     */
    private fun populateForm(medication: Medication) {
        binding.nameInput.setText(medication.name)
        binding.doseInput.setText(medication.dose)
        binding.scheduleTypeControl.binding.secondOption.isChecked = medication.isAsNeeded ?: false
        medication.notes?.let { binding.notesInput.setText(it) }

        // Schedule and days only apply to medication that is not taken as needed
        if (medication.isAsNeeded != true) {
            medication.day?.let { binding.weekDayPicker.setSelection(it) }
            medication.schedule?.let { binding.scheduleOfDayView.schedule = it }
        }
    }

    /**
     * Does nothing when no user id is stored, so neither a request nor an analytics event happens.
     * Blank dose and notes are sent as null, and as-needed is read from whether R.id.second_option
     * is checked. Schedule and days are read even for as-needed medication.
     */
    private fun saveMedication() {
        val userId = userSession.userId
        if (userId != null) {

            Analytics.track()

            val schedule = binding.scheduleOfDayView.schedule
            val days = binding.weekDayPicker.getSelection()

            viewModel.submitMedication(
                name = binding.nameInput.text.toString(),
                dose = binding.doseInput.text.toString().takeIf { it.isNotEmpty() },
                asNeeded = binding.scheduleTypeControl.checkedId == R.id.second_option,
                frequencies = schedule,
                recurrence = days,
                notes = binding.notesInput.text.toString().takeIf { it.isNotEmpty() },
                patientId = userId
            )

            // The event is tracked right after the request is handed to the view model, before its
            // outcome is known.
            val trackEvent = if (viewModel.editMode) {
                "medication_edit"
            } else {
                "medication_add_new"
            }
            tracker.trackEvent(trackEvent)
        }
    }

    private fun bindListeners() {
        binding.scheduleTypeControl.setOnCheckChangedListener(this)
        binding.saveButton.setOnClickListener {
            onSaveRequested()
        }
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            // Editing the name hides the name-required error shown by an earlier failed save.
            override fun afterTextChanged(s: Editable?) {
                setVisible(binding.nameErrorTv, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.allDaysCb.setOnCheckedChangeListener(this)
        binding.weekDayPicker.setSelectionChangedListener(this)
    }

    /**
     * Success sets RESULT_OK and closes the screen; an error stops the button's loading indicator,
     * shows the field errors and closes a confirmation dialog if one is still showing.
     */
    override fun onChanged(t: AddMedicationState) {
        when (t) {
            is LoadingState -> binding.saveButton.setLoading(t.isLoading)
            is ResponseReceivedState -> {
                Analytics.track()
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ErrorState -> {
                binding.saveButton.setLoading(false)
                showValidationErrors(t)
                if (confirmationDialog?.isVisible == true) {
                    confirmationDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Clears all error labels first so errors fixed since the previous attempt disappear. The name
     * error gets its text here, the time error is shown and filled in its own branch and skips the
     * shared setVisible via continue, the days error is shown with its existing text, and any
     * other validation error is ignored.
     */
    private fun showValidationErrors(errorState: ErrorState) {
        clearErrorMessages()
        for (error in errorState.errors) {
            val tv = when (error) {
                Medication.ValidationError.NAME_NOT_PRESENT -> {
                    binding.nameErrorTv.text = getString(R.string.medication_name_required)
                    binding.nameErrorTv
                }
                Medication.ValidationError.SCHEDULE_TIME_OF_DAY_NOT_PRESENT -> {
                    setVisible(binding.scheduleTimeErrorTv, true)
                    binding.scheduleTimeErrorTv.text = getString(R.string.schedule_time_required)
                    continue
                }
                Medication.ValidationError.SCHEDULE_DAYS_OF_WEEK_NOT_PRESENT -> {
                    binding.scheduleDaysErrorTv
                }
                else -> continue
            }
            setVisible(tv, true)
        }
    }

    private fun clearErrorMessages() {
        setVisible(binding.nameErrorTv, false)
        setVisible(binding.scheduleTimeErrorTv, false)
        setVisible(binding.scheduleDaysErrorTv, false)
    }

    /**
     * The checkbox is ticked only when every Weekday value is selected; with one day removed it
     * unticks.
     */
    override fun onSelectionChanged(days: List<Weekday>) {
        val cb = binding.allDaysCb
        // Detached so that syncing the checkbox does not reset the picker selection
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = days.size == Weekday.values().size
        cb.setOnCheckedChangeListener(this)
    }

    override fun onCheckChanged(checkedId: Int) {
        updateScheduleVisibility()
    }

    /**
     * Ticking all days selects every Weekday in the picker; unticking clears the selection
     * entirely.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView?.id == R.id.all_days_cb) {
            // Detached so that selecting all days does not update the checkbox again
            binding.weekDayPicker.setSelectionChangedListener(null)
            binding.weekDayPicker.setSelection(if (isChecked) Weekday.values().toList() else emptyList())
            binding.weekDayPicker.setSelectionChangedListener(this)
        }
    }

    companion object

}
