/*
 * Shows a counter for entering a body temperature and saves it through LogTemperatureViewModel.
 * The counter can be prefilled from a JSON vital passed in the host activity's intent. The
 * fragment observes the view model's ViewState: loading states drive the save button's spinner,
 * and a response hands the saved vital to LogTemperatureActivity's result screen. onViewCreated
 * hides the views so that onActivityCreated can animate them in one after another, and both steps
 * are skipped on API 28.
 */
package com.calnovex.patient.vitals.logging.temperature

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import app.res.LayoutIds
import app.res.SharedConstants
import extensions.animateIn
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import app.res.ids.vibrate
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.TemperatureUnit
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import app.binding.ScrollCounterBinding as FragmentLogTemperatureLandingBinding
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.Analytics
import nb.LoadingState
import nb.LogTemperatureViewModel
import nb.ResponseReceivedState
import nb.ViewState

class LogTemperatureLandingFragment : BaseFragment(LayoutIds.fragmentLogTemperatureLanding), Observer<ViewState> {

    //region Declarations
    private val binding by createViewBindingDelegate(FragmentLogTemperatureLandingBinding::bind)
    private val viewModel: LogTemperatureViewModel by viewModel()
    private val session by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val deserializer by inject<Moshi>()
    //endregion

    //region Lifecycle Methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.trackScreen("vital/home/log_temperature")
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.state.observe(viewLifecycleOwner, this)
        // The counter starts at the default unit's default value, and an intent-supplied vital
        // below overrides it.
        binding.counterView.setCount(TemperatureUnit.defaultUnit().defaultValue)

        // This condition must match the one in onViewCreated, because views hidden there are shown
        // again only by animateViews.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            animateViews()
        }
        binding.btnSave.setOnClickListener {

            // Haptic feedback fires before validation, so even a rejected tap vibrates.
            binding.btnSave.vibrate()

            if (binding.counterView.isValid().not()) return@setOnClickListener

            val counterValue = binding.counterView.getCount()

            val captureTime = binding.logTemperatureHeader.time
            Analytics.track()
            // Without a user id nothing is saved, and no error is shown.
            val userId = session.userId ?: return@setOnClickListener
            // The value is saved with the Fahrenheit unit and the time chosen in the header
            // picker.
            viewModel.saveTemperature(counterValue.toString().toDouble(), TemperatureUnit.FAHRENHEIT, captureTime, userId)
        }

        // A vital passed by the launcher as JSON prefills the counter with its value, and a null
        // parse result leaves the counter unchanged.
        val deserializedJson = activity?.intent?.getStringExtra("vital_data_bundle_key")
        if (deserializedJson != null) {
            try {
                deserializer
                    .adapter(BodyTemperatureVital::class.java)
                    .fromJson(deserializedJson)?.let { temperatureVital ->
                        val temperature = temperatureVital.value
                        binding.counterView.setCount(temperature)
                    }
            } catch (e: JsonDataException) {
                Logger.logException(
                    e,
                    "Exception while trying to deserialize Body Temperature"
                )
            }
        }
        Analytics.track()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden here so that animateViews() can bring them in
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            listOf(
                binding.logTemperatureHeader.binding.vitalTitleTv,
                binding.logTemperatureHeader.binding.dateTimePicker,
                binding.counterView,
                binding.btnSave
            ).forEach {
                it.setVisible(false)
            }
        }
    }
    //endregion

    //region Observer

    override fun onChanged(state: ViewState) {
        when (state) {
            is LoadingState -> binding.btnSave.setLoading(state.isLoading)
            is ResponseReceivedState -> {
                analytics.trackEvent("vital_record", "temperature")
                binding.btnSave.setLoading(false)
                // The result screen is reached only when the host is LogTemperatureActivity; in
                // any other host the response just stops the spinner.
                if (activity is LogTemperatureActivity) {
                    // For example, a vital of 98.6 gives the header text "98.6", with the unit's
                    // display string beneath it.
                    val vital = state.vital as BodyTemperatureVital
                    (activity as? LogTemperatureActivity)?.showVitalResult(
                        vital,
                        headerText = vital.value.toString(),
                        headerSubText = vital.unit.displayString,
                        headerInitialImage = SharedConstants.temperatureIcon
                    )
                }
            }
        }
    }
    //endregion

    //region Functions
    private fun animateViews() {
        with(binding) {
            // Posting waits until the title view has been laid out before the staggered animation
            // starts.
            logTemperatureHeader.binding.vitalTitleTv.post {
                animateHeader(this)
            }
        }
    }

    private fun animateHeader(binding: FragmentLogTemperatureLandingBinding) {
        binding.logTemperatureHeader.binding.vitalTitleTv.animateIn(true, 30f)
        binding.logTemperatureHeader.binding.dateTimePicker.animateIn(true, 30f)
        // The counter follows 100 ms after the header, and the button follows 150 ms after that,
        // about 250 ms after the header starts.
        binding.counterView.postDelayed({
            animateCounter(binding)
        }, 100)
    }

    private fun animateCounter(binding: FragmentLogTemperatureLandingBinding) {
        binding.counterView.animateIn(true, 30f)
        binding.btnSave.postDelayed({
            animateSaveButton(binding)
        }, 150)
    }

    private fun animateSaveButton(binding: FragmentLogTemperatureLandingBinding) {
        binding.btnSave.animateIn(true, 30f)
    }
    //endregion
}
