/*
 * Runs the heart-rate entry screen: a counter with regular and irregular options, prefilled from
 * JSON passed in the host activity's intent, and a save button that passes the reading to the view
 * model. The fragment observes the view model's state, switching the button's loading indicator
 * and handing a saved vital to the host activity for display. onViewCreated hides the header,
 * counter and button, and onActivityCreated then reveals them in a staggered entrance animation.
 * Both steps skip API level 28, so the views stay visible there without animating.
 */
package com.calnovex.patient.vitals.logging.heartrate

import analytics.Analytics
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.binding.ScrollHeaderBinding as FragmentLogHeartRateLandingBinding
import app.binding.VitalHeaderBinding
import app.heartrate.state.LoadingState
import app.heartrate.state.LogHeartRateViewModel
import app.heartrate.state.ResponseReceivedState
import app.heartrate.state.ViewState
import app.profile.common.VitalDefaults
import app.res.LayoutIds
import app.res.SharedConstants
import app.res.StringIds2
import app.res.ViewIds
import extensions.animateIn
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import app.res.ids.vibrate
import app.storage.UserPreferences
import app.ui.controls.SegmentedOptions
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.models.vitals.HeartRate
import com.calnovex.patient.models.vitals.HeartRateVital
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.AnalyticsTracker

/**
 * The fragment is its own observer, so onChanged receives every state the view model publishes.
 */
class LogHeartRateLandingFragment : BaseFragment(LayoutIds.fragmentLogHeartRateLanding),
    Observer<ViewState> {
    private val landingViewModel by viewModel<LogHeartRateViewModel>()
    private val userSession by inject<UserPreferences>()
    private val tracker by inject<AnalyticsTracker>()
    private val deserializer by inject<Moshi>()

    private val binding by createViewBindingDelegate(FragmentLogHeartRateLandingBinding::bind)



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tracker.trackScreen("vital/home/heart_rate")

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // onChanged never touches a released binding.
        landingViewModel.getState().observe(viewLifecycleOwner, this)

        val regularUnit = getString(StringIds2.regular)
        val irregularUnit = getString(StringIds2.irregular)

        binding.counterView.setUnitOptions(SegmentedOptions(regularUnit, irregularUnit))
        // The default count is set first so it remains if the intent extra below is absent or
        // unreadable.
        binding.counterView.setCount(VitalDefaults.defaultHeartRate())

        // Only animate if not on Android 9 (API level 28)
        if (Build.VERSION.SDK_INT != 28) {
            // This condition must match the one in onViewCreated, because the views hidden there
            // only become visible again through this animation.
            startEntranceAnimation()
        }

        binding.btnSave.setOnClickListener {
            onSaveClicked(binding, this, it)
        }

        // If there is no extra, deserialization yields null, or it throws JsonDataException, the default count
        // stays. The failure is only logged.
        activity?.intent?.getStringExtra("vital_data_bundle_key")?.let {
            try {
                deserializer.adapter(HeartRateVital::class.java)
                    .fromJson(it)
                    ?.let {vital ->
                        binding.counterView.setCount(vital.value)
                    }
            } catch (e: JsonDataException) {
                Logger.error(e, "Exception while trying to deserialize Blood Pressure")
            }
        }
        Analytics.dispatch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val header = binding.header.binding

        // Setup animations only if not on Android 9 (API level 28)
        if (Build.VERSION.SDK_INT != 28) {
            // These are exactly the views the entrance animation reveals, and any view added to
            // the animation must also be hidden here.
            listOf(
                header.vitalTitleTv,
                header.dateTimePicker,
                binding.counterView,
                binding.btnSave
            ).forEach { 
                it.setVisible(false)
            }
        }
    }


    private fun startEntranceAnimation() {
        val header = binding.header.binding
        // Posting queues the animation behind the current setup work instead of starting it inside
        // onActivityCreated.
        header.vitalTitleTv.post {
            animateVitalTitle(header)
        }
    }

    private fun animateVitalTitle(header: VitalHeaderBinding) {
        header.vitalTitleTv.animateIn(true, 30f)
        header.dateTimePicker.animateIn(true, 30f)

        // The animation is staggered: title and picker start together, the counter starts 100 ms
        // later, and the save button starts 150 ms after that, about 250 ms after the title.
        binding.counterView.postDelayed({
            animateCounterView()
        }, 100)
    }

    private fun animateCounterView() {
        binding.counterView.animateIn(true, 30f)

        binding.btnSave.postDelayed({
            animateSaveButton()
        }, 150)
    }

    private fun animateSaveButton() {
        binding.btnSave.animateIn(true, 30f)
    }

    override fun onChanged(state: ViewState?) {
        if (state is LoadingState) {
            binding.btnSave.setLoading(state.isLoading)
        } else if (state is ResponseReceivedState) {
            tracker.trackEvent("vital_record", "heart_rate")
            binding.btnSave.setLoading(false)

            // A detached fragment has no activity. The loading state has already been cleared, so
            // returning here only skips showing the result.
            val activity = activity ?: return
            // The result is shown only when the host is LogHeartRateActivity and the response
            // carries a vital. The unit text joins HeartRate.unit() with the counter's current
            // selection.
            if (activity is LogHeartRateActivity) {
                state.vital?.let {
                    activity.showVitalResult(
                        it,
                        it.value.toString(),
                        "${HeartRate.unit()} / ${binding.counterView.selection}",
                        SharedConstants.heartRate
                    )
                }
            }
        }
    }

    /**
     * The second parameter is this fragment and is used only to read the stored user id.
     */
    private fun onSaveClicked(
        binding: FragmentLogHeartRateLandingBinding,
        it: LogHeartRateLandingFragment,
        view: View
        ) {
        binding.btnSave.vibrate()

        // An invalid count still vibrates but saves nothing and shows no loading state.
        if (!binding.counterView.isValid()) return

        val count = binding.counterView.getCount()
        val unitView = binding.counterView
            .findViewById<SegmentedControlView?>(ViewIds.unitSegmentedControl)
        // True only when the first option (regular) is checked. A missing control gives null,
        // which counts as irregular.
        val isRegularSpeed = unitView?.checkedId == ViewIds.firstUnitOption
        val recordedAt = binding.header.time
        val userId = it.userSession.userId

        // Without a user id nothing is saved and no feedback follows.
        if (userId != null) {
            landingViewModel.save(count.toInt(), "beats/min", isRegularSpeed, recordedAt, userId)
        }
        Analytics.dispatch()
    }
}
