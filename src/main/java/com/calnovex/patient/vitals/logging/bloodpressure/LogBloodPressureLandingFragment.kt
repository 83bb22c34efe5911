/*
 * Shows the blood pressure logging form, pre-fills it and saves a reading through
 * LogBloodPressureViewModel. On create, the counters get default values, which a JSON vital passed
 * in the host activity's intent may overwrite. The entrance animation runs in three stages chained
 * with posted delays. The save button checks the counters and maps the selected posture before
 * calling the view model. The fragment observes the view model's state itself: loading states
 * drive the button spinner, and a received response is handed to the host activity's response
 * screen.
 */
package com.calnovex.patient.vitals.logging.bloodpressure

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.bloodpressure.BloodPressureState
import app.bloodpressure.LoadingState
import app.bloodpressure.LogBloodPressureViewModel
import app.bloodpressure.ResponseReceivedState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.vitals.R
import app.binding.VitalLogFormBinding as FragmentLogBloodPressureLandingBinding
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import app.profile.common.VitalDefaults
import extensions.createViewBindingDelegate
import extensions.fadeAndTranslateIn
import extensions.invisibleIf
import extensions.vibrate
import logging.Logger
import analytics.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import tracking.Analytics

/**
 * Acts as its own Observer, so every state the view model emits lands in onChanged below.
 */
class LogBloodPressureLandingFragment : BaseFragment(R.layout.fragment_log_blood_pressure_landing), Observer<BloodPressureState> {

    private val viewModel: LogBloodPressureViewModel by viewModel()
    private val service: UserPreferences by inject()
    private val analytics: AnalyticsTracker by inject()
    private val json: Moshi by inject()
    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding: FragmentLogBloodPressureLandingBinding by createViewBindingDelegate(FragmentLogBloodPressureLandingBinding::bind)

    /**
     * First animation stage; the blood pressure stage is queued 100 ms later through the systolic
     * counter's message queue.
     */
    private fun animateWeightHeader(binding: FragmentLogBloodPressureLandingBinding) {
        binding.logWeightHeader.binding.vitalTitleTv.fadeAndTranslateIn(show = true, translationY = 30f)
        binding.logWeightHeader.binding.dateTimePicker.fadeAndTranslateIn(show = true, translationY = 30f)
        binding.systolicCounterView.postDelayed({ animateBloodPressureViews(binding) }, 100)
    }

    private fun animateBloodPressureViews(binding: FragmentLogBloodPressureLandingBinding) {
        binding.apply {
            listOf(headerBloodPressure, systolicCounterView, diastolicCounterView).forEach { view ->
                view.fadeAndTranslateIn(show = true, translationY = 30f)
            }
        }

        // Heart rate views and the save button follow 250 ms after the blood pressure views, about
        // 350 ms after the header.
        binding.btnSave.postDelayed({ animateHeartRateViews(binding) }, 250)
    }

    private fun animateHeartRateViews(binding: FragmentLogBloodPressureLandingBinding) {
        binding.apply {
            listOf(headerHeartRate, pulseCounterView, positionQuestionTv, positionRadioGroup, btnSave).forEach { view ->
                view.fadeAndTranslateIn(show = true, translationY = 30f)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Analytics.onCreate()
        analytics.trackScreen("vital/home/log_blood_pressure")
        // Tied to viewLifecycleOwner so state updates stop reaching a destroyed view.
        viewModel.state.observe(viewLifecycleOwner, this)
        binding.apply {
            // Defaults are set before the intent pre-fill below, so any value in the passed vital
            // replaces them.
            systolicCounterView.setCount(VitalDefaults.defaultSystolic())
            diastolicCounterView.setCount(VitalDefaults.defaultDiastolic())
            pulseCounterView.setCount(VitalDefaults.defaultPulse())

            // No entry animation on API 28
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                // Posting waits until the title view is attached before the animation chain
                // starts.
                logWeightHeader.binding.vitalTitleTv.post {
                    animateWeightHeader(this)
                }
            }

            btnSave.setOnClickListener {
                btnSave.vibrate()
                // If any counter is invalid, the click only vibrates; nothing is saved and no
                // message is shown.
                if (systolicCounterView.isValid() && diastolicCounterView.isValid() && pulseCounterView.isValid()) {
                    val heartRate = pulseCounterView.getCount().toDouble()
                    val systolic = systolicCounterView.getCount().toDouble()
                    val diastolic = diastolicCounterView.getCount().toDouble()
                    val timeInMillis = logWeightHeader.time

                    // With no selection or an unrecognised id, the posture falls back to SITTING.
                    val posture = when (positionRadioGroup?.selectedViewId) {
                        R.id.positionSitting -> BloodPressureVital.Posture.SITTING
                        R.id.positionStanding -> BloodPressureVital.Posture.STANDING
                        R.id.positionLyingDown -> BloodPressureVital.Posture.LYING_DOWN
                        R.id.positionSemiRecumbant -> BloodPressureVital.Posture.SEMI_RECUMBANT
                        else -> BloodPressureVital.Posture.SITTING
                    }

                    // A save is only requested when a user id is stored; otherwise the click ends
                    // silently.
                    service.userId?.let {
                        Analytics.onCreate()
                        viewModel.saveBloodPressure(heartRate.toInt(), systolic.toInt(), diastolic.toInt(), timeInMillis, posture, it)
                    }
                }
            }
            // Fields missing from the passed vital leave the defaults in place; for example, JSON
            // carrying only a systolic value keeps the default diastolic and pulse.
            activity?.intent?.getStringExtra("vital_data_bundle_key")?.let {
                try {
                    json.adapter(BloodPressureVital::class.java)
                        .fromJson(it)?.apply {
                            value?.systolic?.let {
                                systolicCounterView?.setCount(it)
                            }

                            value?.diastolic?.let {
                                diastolicCounterView?.setCount(it)
                            }

                            heartRate?.let {
                                pulseCounterView?.setCount(it.toInt())
                            }
                        }

                } catch (e: JsonDataException) {
                    // Only JsonDataException is caught; it is logged, and the form keeps the
                    // values it already has.
                    Logger.i(e, "Exception while trying to deserialize Blood Pressure")
                }
            }
        }
        Analytics.onCreate()
    }

    override fun onChanged(s: BloodPressureState) {
        when (s) {
            is LoadingState -> {
                // The save button mirrors the view model's loading flag while the request runs.
                binding.btnSave.setLoading(s.isLoading)
            }
            is ResponseReceivedState -> {

                analytics.trackEvent("vital_record", "blood_pressure")
                binding.btnSave.setLoading(false)
                // The result screen appears only when the host is a BaseLogVitalActivity and the
                // response carries a vital; otherwise only the event tracking and the loading
                // reset happen.
                if (activity is BaseLogVitalActivity) {
                    s.vital?.let {
                        // For example, systolic 120 and diastolic 80 give "120/80"; a null value
                        // gives "null/null".
                        val bpValue = "${it.value?.systolic}/${it.value?.diastolic}"
                        val heartRate = it.heartRate.toString()
                        (activity as BaseLogVitalActivity).showResponseFrag(it, bpValue, VitalDefaults.bloodPressureUnit(), R.drawable.ic_blood_pressure, heartRate, VitalDefaults.pulseUnit())
                    }
                }
                Analytics.onCreate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views start hidden and are animated in later
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            binding.logWeightHeader.binding.apply {
                // Uses the same API 28 check as onActivityCreated, so these views are only handled
                // when the entrance animation will also run.
                listOf(vitalTitleTv, dateTimePicker, binding.headerBloodPressure, binding.systolicCounterView, binding.diastolicCounterView, binding.headerHeartRate, binding.pulseCounterView, binding.positionQuestionTv, binding.positionRadioGroup, binding.btnSave).forEach {
                    it invisibleIf false
                }
            }
        }
    }
}
