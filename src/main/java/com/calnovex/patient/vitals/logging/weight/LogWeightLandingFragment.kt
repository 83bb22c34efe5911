/*
 * Runs the weight-logging screen: a counter with an lbs/kg toggle, a header with a date/time
 * picker, and a save button. Setup observes the view model's WeightState, gives the counter its
 * starting value and lbs bounds, and may prefill the count from JSON passed in the activity
 * intent. Save validates the counter and sends the weight, unit, header time and stored user id to
 * the view model. State updates then drive the button's loading indicator and, on a response, the
 * result view in the hosting LogWeightActivity.
 */
package com.calnovex.patient.vitals.logging.weight

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import extensions.animateIn
import app.res.ids.createViewBindingDelegate
import extensions.invisibleIf
import app.res.ids.vibrate
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.SegmentedControlView
import app.ui.controls.SegmentedOptions
import com.calnovex.patient.models.WeightUnit
import com.calnovex.patient.models.vitals.BodyWeightVital
import app.binding.CounterLogBinding as FragmentLogWeightLandingBinding
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import weight.logging.LoadingState
import weight.logging.LogWeightViewModel
import weight.logging.ResponseReceivedState as SuccessState
import weight.logging.WeightState
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.AnalyticsTracker
import y3.Analytics

class LogWeightLandingFragment : BaseFragment(LayoutIds.fragmentLogWeightLanding), Observer<WeightState>,
    SegmentedControlView.OnCheckChangedListener {

    private val viewModel by viewModel<LogWeightViewModel>()
    private val sessionStore by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val jsonParser by inject<Moshi>()
    private val binding by createViewBindingDelegate(FragmentLogWeightLandingBinding::bind)
    /**
     * Holds the unit the toggle last selected; onCheckChanged overwrites it and handleSaveClick
     * sends it with the weight.
     */
    private var unit = WeightUnit.defaultUnit()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.trackScreen("vital/home/log_weight")
        viewModel.state.observe(viewLifecycleOwner, this)
        with(binding) {
            counterView.setCount(WeightUnit.defaultUnit().defaultValue)
            counterView.setUnitOptions(SegmentedOptions(WeightUnit.LBS.displayString, WeightUnit.KG.displayString))
            counterView.setUnitChangedListener(this@LogWeightLandingFragment)
            // Calling the listener directly applies the lbs bounds and sets unit to LBS, whatever
            // defaultUnit returns.
            onCheckChanged(ViewIds.unitLbs)
            // The entrance animation is skipped on Android P only; on that release the views stay
            // as laid out.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                startEntranceAnimation()
            }
            btnSave.setOnClickListener { view -> handleSaveClick(this, view) }

            // A positive value from the intent's JSON replaces the default count, without bounds
            // or unit being re-applied. A null or non-positive value keeps the default. A
            // JsonDataException is logged and the screen carries on.
            activity?.intent?.getStringExtra("vital_data_bundle_key")?.let {
                try {
                    val weightVital = jsonParser.adapter(BodyWeightVital::class.java).fromJson(it)
                    if (weightVital != null && weightVital.value > 0) {
                        binding.counterView.setCount(weightVital.value)
                    }
                } catch (e: JsonDataException) {
                    Logger.error(e, "Exception while trying to deserialize Blood Pressure")
                }
            }
        }

        Analytics.flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every release except Android P, matching the check that starts the entrance
        // animation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            with(binding) {
                listOf<View>(
                    logWeightHeader.binding.vitalTitleTv,
                    logWeightHeader.binding.dateTimePicker,
                    counterView,
                    binding.btnSave
                ).forEach { it invisibleIf false }
            }
        }
    }

    /**
     * Nothing is saved unless the counter validates. If no user id is stored, save is skipped
     * silently, but Analytics is still flushed. The count goes through its string form to become a
     * Double.
     */
    private fun handleSaveClick(binding: FragmentLogWeightLandingBinding, view: View) {
        with(binding) {
            btnSave.vibrate()

            if (counterView.validate()) {
                val weight = counterView.count
                val time = logWeightHeader.time
                sessionStore.userId?.let { loggedInUserId ->
                    viewModel.save(
                        weight.toString().toDouble(),
                        unit,
                        time,
                        loggedInUserId
                    )
                }

                Analytics.flush()
            }
        }
    }

    /**
     * An index of -1 means nothing is selected and is ignored. Any index other than unitLbs is
     * treated as kg. The count is not converted: after a switch, validate only re-checks the same
     * number against the new unit's bounds.
     */
    override fun onCheckChanged(index: Int) {
        if (index == -1) return
        val weightUnit =
            if (index == ViewIds.unitLbs) {
                binding.counterView to WeightUnit.LBS
            } else {
                binding.counterView to WeightUnit.KG
            }
        unit = weightUnit.second
        with(weightUnit.first) {
            setMinValue(weightUnit.second.minValue)
            setMaxValue(weightUnit.second.maxValue)
            validate()
        }
    }

    private fun startEntranceAnimation() {
        with(binding) {
            // Posting to the title view waits until it is laid out. The chain then runs: the
            // header animates first, the counter 100 ms later, and the save button 150 ms after
            // that, each with a 30f translation.
            binding.logWeightHeader.binding.vitalTitleTv.post {
                animateHeader(this)
            }
        }
    }

    private fun animateHeader(binding: FragmentLogWeightLandingBinding) {
        with(binding) {
            val translation = 30f
            logWeightHeader.binding.vitalTitleTv.animateIn(true, translation)
            logWeightHeader.binding.dateTimePicker.animateIn(true, translation)
            counterView.postDelayed({
                animateCounter(binding)
            }, 100)
        }
    }

    private fun animateCounter(binding: FragmentLogWeightLandingBinding) {
        with(binding) {
            val translation = 30f
            counterView.animateIn(true, translation)
            btnSave.postDelayed({
                animateSaveButton(binding)
            }, 150)
        }
    }

    private fun animateSaveButton(binding: FragmentLogWeightLandingBinding) {
        with(binding) {
            val translation = 30f
            btnSave.animateIn(true, translation)
        }
    }

    /**
     * Loading mirrors isLoading onto the save button, and any other unknown state is ignored.
     */
    override fun onChanged(t: WeightState?) {
        when (t) {
            is LoadingState -> {
                binding.btnSave.setLoading(t.isLoading)
            }
            is SuccessState -> {
                // The event is tracked and loading cleared even when the response carries no
                // vital. The result screen appears only when the host is LogWeightActivity and the
                // vital is non-null.
                analytics.trackEvent("vital_record", "weight")
                binding.btnSave.setLoading(false)
                val ctx = activity
                if (ctx is LogWeightActivity) {
                    t.vital?.let { weight ->
                        ctx.showVitalResult(
                            weight,
                            weight.value.toString(),
                            weight.unit.displayString,
                            DrawableIds.weightIcon
                        )
                    }
                }
            }
            else -> {
            }
        }
    }
}
