/*
 * Runs the stress-logging screen. The user picks one of four chips, the chip sets the level shown
 * by StressIndicatorView, and Save sends that level, the header time and the session user id to
 * LogStressViewModel. The fragment observes the view model's StressState to drive the Save
 * button's loading state and to hand the saved vital to LogStressActivity's response screen. A
 * JSON vital in the host intent preselects a chip. On every API level except 28, onViewCreated
 * hides the main views and onActivityCreated reveals them with staggered animations.
 */
package com.calnovex.patient.vitals.logging.stress

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.vitals.R
import app.binding.BrareLixBinding as FragmentLogStressLandingBinding
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import extensions.animateIn
import extensions.hideKeyboard
import extensions.setFontRes
import extensions.setVisible
import extensions.vibrate
import extensions.viewBinding
import logging.Logger
import monitoring.Analytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import brarelix.LoadingState
import brarelix.LogStressViewModel
import brarelix.ResponseReceivedState
import brarelix.StressState
import app.utils.formatTitleCase
import tracking.AnalyticsTracker

class LogStressLandingFragment : BaseFragment(R.layout.fragment_log_stress_landing), Observer<StressState> {

    private val viewModel: LogStressViewModel by viewModel()

    private val analytics: AnalyticsTracker by inject()

    private val serializer: Moshi by inject()

    private val session: UserPreferences by inject()

    private val binding by viewBinding(FragmentLogStressLandingBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.trackScreen("vital/home/log_stress")
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so onChanged
        // does not reach binding after that.
        viewModel.state.observe(viewLifecycleOwner, this)
        // Entry animations are skipped on API 28.
        if (Build.VERSION.SDK_INT != 28) {
            scheduleEntryAnimations()
        }
        with(binding) {
            btnSave.setOnClickListener {
                btnSave.hideKeyboard()
                val time = logStressHeader.time
                // With no chip checked, checkedChipId matches none of the ids, so level stays null
                // and nothing is saved.
                val level = when (chipGroup.checkedChipId) {
                    R.id.none_chip -> StressVital.StressLevel.NONE_AT_ALL
                    R.id.normal_chip -> StressVital.StressLevel.NORMAL
                    R.id.moderate_chip -> StressVital.StressLevel.MODERATELY_HIGH
                    R.id.unbearable_chip -> StressVital.StressLevel.UNBEARABLE
                    else -> null
                }
                // Saving needs both a level and a user id; if either is missing, the view model is
                // not called and no message is shown.
                if (level != null) {
                    val userId = session.userId
                    if (userId != null) {
                        viewModel.saveStress(level, time, userId)
                    }
                }
                Analytics.track()
            }
            setupChipListeners()
            // Chips map to indicator levels 0, 2, 5 and 9, and StressIndicatorView clamps 9 down
            // to 8. This listener also fires for the programmatic preselection below, so the
            // indicator and vibration follow it.
            chipGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.none_chip -> stressIndicator.setProgress(0)
                    R.id.normal_chip -> stressIndicator.setProgress(2)
                    R.id.moderate_chip -> stressIndicator.setProgress(5)
                    R.id.unbearable_chip -> stressIndicator.setProgress(9)
                }
                chipGroup.vibrate()
            }
            // Preselects the chip of a vital passed in by the host activity.
            view?.post {
                // Posting runs this on a later main-thread pass, after the listeners above are in
                // place.
                val vitalJson = activity?.intent?.getStringExtra("vital_data_bundle_key")
                if (vitalJson != null) {
                    try {
                        val vital = serializer.adapter(StressVital::class.java).fromJson(vitalJson)
                        if (vital != null) {
                            val value = vital.value
                            // A value of 0 or below checks the none chip. A positive value is used
                            // directly as the StressLevel ordinal.
                            if (value > 0) {
                                when (StressVital.StressLevel.values()[value]) {
                                    StressVital.StressLevel.NONE_AT_ALL -> chipGroup.check(R.id.none_chip)
                                    StressVital.StressLevel.NORMAL -> chipGroup.check(R.id.normal_chip)
                                    StressVital.StressLevel.MODERATELY_HIGH -> chipGroup.check(R.id.moderate_chip)
                                    StressVital.StressLevel.UNBEARABLE -> chipGroup.check(R.id.unbearable_chip)
                                }
                            } else {
                                noneChip.isChecked = true
                            }
                        }
                    } catch (e: JsonDataException) {
                        // Only JsonDataException is caught. In that case no chip is checked, so
                        // Save does nothing until the user picks one.
                        Logger.error(e, "Exception while trying to deserialize stress")
                    }
                } else {
                    // Without the extra, the none chip becomes the default.
                    noneChip.isChecked = true
                }
            }
        }
        Analytics.track()
    }

    /**
     * Runs once the header title's queued post executes. The title and date picker animate
     * together, the chip area 100 ms later, and the Save button 150 ms after that, 250 ms after
     * the title.
     */
    private fun scheduleEntryAnimations() {
        with(binding) {
            logStressHeader.binding.vitalTitleTv.post {
                logStressHeader.binding.vitalTitleTv.animateIn(show = true, offset = 30.0f)
                logStressHeader.binding.dateTimePicker.animateIn(show = true, offset = 30.0f)
                stressLl.postDelayed({
                    stressLl.animateIn(show = true, offset = 30.0f)
                    btnSave.postDelayed({
                        btnSave.animateIn(show = true, offset = 30.0f)
                    }, 150L)
                }, 100L)
            }
        }
    }

    /**
     * Every chip starts in the unchecked font and swaps fonts on its own check changes, separately
     * from the group listener that moves the indicator.
     */
    private fun setupChipListeners() {
        with(binding) {
            for (chip in listOf(unbearableChip, moderateChip, normalChip, noneChip)) {
                chip.setFontRes(R.font.chip_unchecked_font)
                chip.setOnCheckedChangeListener { _, isChecked ->
                    chip.setFontRes(if (isChecked) R.font.chip_checked_font else R.font.chip_unchecked_font)
                }
            }
        }
    }

    /**
     * LoadingState copies the loading flag onto Save. ResponseReceivedState ends loading and opens
     * the response screen only when the host is LogStressActivity and the value is a valid
     * StressLevel ordinal.
     */
    override fun onChanged(state: StressState?) {
        if (state is LoadingState) {
            binding.btnSave.setLoading(state.isLoading)
        } else if (state is ResponseReceivedState) {
            analytics.trackEvent("vital_record", "stress")
            binding.btnSave.setLoading(false)
            if (activity is LogStressActivity) {
                val vital = state.vital as StressVital
                if (vital.value < StressVital.StressLevel.values().size) {
                    val stressLevel = StressVital.StressLevel.values()[vital.value]
                    val logStressActivity = activity as LogStressActivity
                    val title = getString(stressLevel.displayString)
                    logStressActivity.showResponseFrag(vital, title.formatTitleCase(), "", R.drawable.ic_stress)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views start hidden and are revealed by the entry animations.
        if (Build.VERSION.SDK_INT != 28) {
            // This check must match the one in onActivityCreated, because views hidden here are
            // shown again only by scheduleEntryAnimations.
            val headerBinding = binding.logStressHeader.binding
            for (animatedView in listOf(headerBinding.vitalTitleTv, headerBinding.dateTimePicker, binding.stressLl, binding.btnSave)) {
                animatedView.setVisible(false)
            }
        }
    }
}
