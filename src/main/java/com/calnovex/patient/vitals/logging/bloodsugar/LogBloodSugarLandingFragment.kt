/*
 * Drives the blood sugar entry form, where the user sets a reading on the counter, picks a meal
 * and a before or after option, and taps save. Save passes the count, a reading-time label, the
 * header time and the stored user id to the view model. The fragment observes the view model's
 * state: loading toggles the save button, a response hands the saved vital to the hosting result
 * activity, and an error shows meal or time validation messages. Views are hidden in onViewCreated
 * and revealed by a chain of posted animations; both steps are skipped on API 28. A vital passed
 * as JSON in the activity intent can prefill the counter.
 */
package com.calnovex.patient.vitals.logging.bloodsugar

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import logging.Logger
import app.profile.common.VitalDefaults
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import extensions.animateIn
import extensions.createViewBindingDelegate
import app.res.ids.setVisible
import app.res.ids.vibrate
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.toggleviews.ImageTextToggleView
import com.calnovex.patient.models.vitals.BloodGlucose
import com.calnovex.patient.models.vitals.BloodSugarVital
import app.binding.RadioLogFormBinding as FragmentLogBloodSugarLandingBinding
import app.bloodsugar.logging.ErrorState
import app.bloodsugar.logging.LoadingState
import app.bloodsugar.logging.ResponseReceivedState
import app.bloodsugar.logging.ViewState as BloodSugarState
import app.bloodsugar.logging.LogBloodSugarViewModel as BloodSugarViewModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import vitals.BaseVitalResultActivity

/**
 * The fragment is its own state observer, registered against the view lifecycle owner so updates
 * stop when the view is destroyed.
 */
class LogBloodSugarLandingFragment : BaseFragment(LayoutIds.fragmentLogBloodSugarLanding), Observer<BloodSugarState> {

    private val bindingDelegate = createViewBindingDelegate(this, FragmentLogBloodSugarLandingBinding::bind)
    private val binding by bindingDelegate
    private val viewModel by viewModel<BloodSugarViewModel>()
    private val session by inject<UserPreferences>()
    private val tracker by inject<AnalyticsTracker>()
    private val serializer by inject<Moshi>()

    /**
     * Both groups must have a selection, since -1 means nothing is checked; otherwise the label is
     * null. For example, a toggle whose text is "Dinner" with the after button checked gives
     * "after dinner".
     */
    private fun buildReadingTimeLabel(): String? {
        val checkedMealId = binding.mealRadioGroup.selectedViewId
        val checkedTimeId = binding.readingTimeRadioGroup.checkedRadioButtonId
        if (checkedMealId == -1 || checkedTimeId == -1) return null
        val meal = when (checkedMealId) {
            // The generic meal toggle maps to the fixed word "meal", and any other toggle
            // contributes its own text in lower case.
            ViewIds.genericMealToggle -> "meal"
            else -> {
                val view = binding.mealRadioGroup.findViewById<ImageTextToggleView>(checkedMealId)
                view.text.lowercase()
            }
        }
        // Any checked id other than the before button counts as "after".
        val mealTime = when (checkedTimeId) {
            ViewIds.beforeMealRadioButton -> "before"
            else -> "after"
        }
        return "$mealTime $meal"
    }

    /**
     * For a missing temporal relationship the meal error takes priority, and the time error
     * appears only when a meal is chosen but no time is.
     */
    private fun showValidationErrors(state: ErrorState) {
        when (state.errorCode) {
            BloodSugarVital.ValidationError.TEMPORAL_RELATIONSHIP_NOT_PRESENT -> {
                if (binding.mealRadioGroup.selectedViewId == -1) {
                    binding.mealSelectionErrorTv.setVisible(true)
                    binding.mealSelectionErrorTv.setText(StringIds2.selectMealError)
                    tracker.logEvent("log_vital", "meal_not_selected", "blood_sugar")
                } else {
                    // Both selections are present, so nothing is flagged.
                    if (binding.readingTimeRadioGroup.checkedRadioButtonId != -1) return
                    binding.mealTimeErrorTv.setVisible(true)
                    binding.mealSelectionErrorTv.setVisible(false)
                    binding.mealTimeErrorTv.setText(StringIds2.selectTimeError)
                    tracker.logEvent("log_vital", "meal_time_not_selected", "blood_sugar")
                }
            }
            BloodSugarVital.ValidationError.NO_ERROR -> {
                binding.mealSelectionErrorTv.setVisible(false)
                binding.mealTimeErrorTv.setVisible(false)
            }
            else -> {
            }
        }
    }

    /**
     * Posting to the title view delays the chain until after its pending layout. Each stage then
     * schedules the next: header first, counter 100 ms later, remaining fields 250 ms after that.
     */
    private fun scheduleEntryAnimations() {
        binding.logBloodSugarHeader.binding
                .vitalTitleTv
                .post { animateHeader(binding) }
    }

    private fun animateHeader(binding: FragmentLogBloodSugarLandingBinding) {
        binding.logBloodSugarHeader.binding.vitalTitleTv.animateIn(true, 30f)
        binding.logBloodSugarHeader.binding.dateTimePicker.animateIn(true, 30f)
        binding.bloodSugarCounterView.postDelayed({ animateCounter(binding) }, 100)
    }

    private fun animateCounter(binding: FragmentLogBloodSugarLandingBinding) {
        binding.bloodSugarCounterView.animateIn(true, 30f)
        binding.btnSave.postDelayed({ animateFields(binding) }, 250)
    }

    private fun animateFields(binding: FragmentLogBloodSugarLandingBinding) {
        val views = listOf<View>(binding.timeQuestionTv, binding.mealRadioGroup, binding.readingTimeRadioGroup, binding.btnSave)
        views.forEach { it.animateIn(true, 30f) }
    }

    /**
     * The hint appears only once a meal is selected, with the meal toggle's lowercased text
     * formatted into the before or after string. Ids other than those two buttons leave the text
     * unchanged.
     */
    private fun updateReadingTimeInfo(checkedTimeId: Int) {
        if (binding.mealRadioGroup.selectedViewId != -1) {
            binding.readingTimeInfoTv.setVisible(true)
            val checkedMealId = binding.mealRadioGroup.selectedViewId
            val view = binding.mealRadioGroup.findViewById<ImageTextToggleView>(checkedMealId)
            val meal = view.text.lowercase()
            when (checkedTimeId) {
                ViewIds.beforeMealRadioButton -> binding.readingTimeInfoTv.text = String.format(getString(StringIds2.takenBeforeS), meal)
                ViewIds.afterMealRadioButton -> binding.readingTimeInfoTv.text = String.format(getString(StringIds2.taken1To2HrsAfterS), meal)
            }
        }
    }

    override fun onChanged(newState: BloodSugarState) {
        when (newState) {
            is LoadingState -> {
                // Both validation errors are cleared while a save is in flight.
                binding.btnSave.setLoading(newState.isLoading)
                binding.mealSelectionErrorTv.setVisible(false)
                binding.mealTimeErrorTv.setVisible(false)
            }
            is ResponseReceivedState -> {
                tracker.logEvent("vital_record", "blood_sugar")
                binding.btnSave.setLoading(false)
                // The result is shown only when the host is a BaseVitalResultActivity and the
                // state carries a vital. A null value displays as an empty string, and a null unit
                // as an empty unit.
                val activity = activity
                if (activity is BaseVitalResultActivity) {
                    val vital = newState.vital ?: return
                    val display = vital.value?.toString() ?: ""
                    activity.showVitalResult(vital, display, vital.unit.orEmpty(), DrawableIds.bloodSugar)
                }
            }
            is ErrorState -> {
                showValidationErrors(newState)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.trackScreen("vital/home/log_blood_sugar")
        viewModel.state.observe(viewLifecycleOwner, this)
        // This is skipped on API 28, where onViewCreated also leaves the views visible.
        if (Build.VERSION.SDK_INT != 28) scheduleEntryAnimations()
        binding.bloodSugarCounterView.setCount(VitalDefaults.defaultCount())
        // Choosing a meal restores full alpha on the time group and its hint, enables radioNo and
        // radioYes, and clears the meal error. It also refreshes the hint if a time is already
        // checked.
        binding.mealRadioGroup.setSelectionChangeListener { _, _, _ ->
            binding.readingTimeInfoTv.alpha = 1.0f
            binding.readingTimeRadioGroup.alpha = 1.0f
            binding.radioNo.isEnabled = true
            binding.radioYes.isEnabled = true
            binding.mealSelectionErrorTv.setVisible(false)
            if (binding.readingTimeRadioGroup.checkedRadioButtonId != -1) {
                updateReadingTimeInfo(binding.readingTimeRadioGroup.checkedRadioButtonId)
            }
        }
        // Changing the time clears its error and rewrites the hint; that rewrite does nothing
        // until a meal is selected.
        binding.readingTimeRadioGroup.setOnCheckedChangeListener { _, id ->
            binding.mealTimeErrorTv.setVisible(false)
            updateReadingTimeInfo(id)
        }
        binding.btnSave.setOnClickListener {
            binding.btnSave.vibrate()
            // Taps are ignored while the counter reports an invalid value.
            if (!binding.bloodSugarCounterView.isValid) return@setOnClickListener
            val time = binding.logBloodSugarHeader.time
            val count = binding.bloodSugarCounterView.count
            val timeTaken = buildReadingTimeLabel()
            val userId = session.userId
            // Nothing is sent when no user id is stored, but the flush below still runs.
            if (userId != null) {
                viewModel.save(count.toInt(), timeTaken, time, userId)
            }
            Analytics.flush()
        }
        // If the host intent carries a vital as JSON under this key, its value, converted to Int
        // and back to Double, replaces the default count set above.
        val bundleAsJson: String? = this.activity?.intent?.getStringExtra("vital_data_bundle_key")
        bundleAsJson?.let {
            try {
                val bloodSugarVital = serializer.adapter(BloodSugarVital::class.java).fromJson(bundleAsJson)
                bloodSugarVital?.value?.toInt()?.let { binding.bloodSugarCounterView.setCount(it.toDouble()) }
            } catch (exception: JsonDataException) {
                Logger.error(exception, "Exception while trying to deserialize Blood Pressure")
            }
        }
        Analytics.flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views start hidden and are revealed by the entry animations, which do not run on API 28.
        if (Build.VERSION.SDK_INT != 28) {
            with(binding) {
                val header = logBloodSugarHeader.binding
                // These are the same seven views the header, counter and fields stages run
                // animateIn on, so each hidden view is later revealed.
                val views = listOf<View>(header.vitalTitleTv, header.dateTimePicker, bloodSugarCounterView, timeQuestionTv, mealRadioGroup, readingTimeRadioGroup, btnSave)
                views.forEach { it.setVisible(false) }
            }
        }
    }
}
