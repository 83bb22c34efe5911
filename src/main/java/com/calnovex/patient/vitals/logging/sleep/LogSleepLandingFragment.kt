/*
 * Lets the user log a night's sleep: a TimeRangeSelector sets bedtime and wake time, a
 * DateTimePicker in the header sets the day, star ratings give quality, and rows open bottom
 * sheets for per-habit details. Every input change goes through updateSleepSummary, which
 * recomputes the duration, refreshes the labels and pushes start and end epochs into the shared
 * LogSleepViewModel. The fragment observes the view model's state. A draft state fills the
 * controls, a loading state disables saving, and a response state either shows the result in the
 * host activity or returns it and finishes. onViewCreated must register the observer before
 * loadFromJson so the first draft reaches onChanged.
 */
package com.calnovex.patient.vitals.logging.sleep

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.DateTimePicker
import com.calnovex.core.view.StarRatingView
import com.calnovex.patient.models.vitals.HabitType
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.VitalType
import com.calnovex.patient.vitals.TimeRangeSelector
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity
import app.binding.SleepLogBinding
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import res.R
import sleep.LoadingState
import sleep.LogSleepViewModel
import sleep.SleepDraftState
import sleep.ResponseReceivedState as SleepResponseReceivedState
import sleep.SleepViewState
import app.storage.UserPreferences
import text.join
import tracking.Analytics
import extensions.animateIn
import extensions.setVisible
import extensions.vibrate
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as its own observer of SleepViewState, so onChanged holds all state-driven UI updates.
 */
class LogSleepLandingFragment : BaseFragment(), Observer<SleepViewState> {

    private lateinit var binding: SleepLogBinding
    private val viewModel: LogSleepViewModel by sharedViewModel()
    private val userPreferences by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val calendar: Calendar by inject()
    private val weekDates: WeekDates by inject()
    /**
     * Becomes true after the first draft has set the range selector, so later drafts leave the
     * user's chosen times alone.
     */
    private var manualSet: Boolean = false

    /**
     * Rebuilt from binding on every access, so it is only usable after onCreateView;
     * hideOtherViews and animateEntrance both rely on it listing the same views.
     */
    private val otherViews: List<View>
        get() = listOf(
            binding.wakeText,
            binding.wakeRow,
            binding.bedtimeRow,
            binding.sleepRow,
            binding.napRow,
            binding.awakeRow,
            binding.dividerOne,
            binding.dividerTwo,
            binding.dividerThree,
            binding.dividerFour
        )

    // Hours from start to end, wrapping past midnight
    private fun sleepHours(
        startHours: Int,
        startMins: Int,
        endHours: Int,
        endMins: Int
    ): Float = ((endHours + endMins / 60f) - (startHours + startMins / 60f) + 24) % 24

    /**
     * Lazy, so it looks up the header view on first use, which must come after binding is
     * inflated.
     */
    private val dateTimePicker: DateTimePicker by lazy {
        binding.header.findViewById(R.id.dateTimePicker)
    }

    /**
     * Hides the title, picker, save button, quality question, rating and all otherViews before
     * animateEntrance runs on them.
     */
    private fun hideOtherViews() {
        (listOf(
            binding.header.findViewById<View>(R.id.vitalTitleTv),
            dateTimePicker,
            binding.btnSave,
            binding.qualityQuestionTv,
            binding.ratingLayout
        ) + otherViews).forEach {
            it.setVisible(false)
        }
    }

    private fun setupListeners() {
        binding.btnSave.setOnClickListener {
            binding.btnSave.vibrate()
            // With no user id nothing is saved, but Analytics.flush below still runs.
            userPreferences.userId?.let {
                // Example: start 23:30, end 07:15 gives (7.25 - 23.5 + 24) % 24 = 7.75 hours;
                // equal start and end give 0.
                val sleepHours = sleepHours(
                    binding.rangeSelector.startTime.first,
                    binding.rangeSelector.startTime.second,
                    binding.rangeSelector.endTime.first,
                    binding.rangeSelector.endTime.second
                )
                // The result lies in [0, 24), so only a zero-length range is refused here, and it
                // shows the error text instead of saving.
                if (sleepHours > 0.0f) viewModel.save(it)
                else binding.sleepErrorTv.setVisible(true)
            }
            Analytics.flush()
        }
        // Every change on the selector recomputes the summary, which also sends the new epochs to
        // the view model.
        binding.rangeSelector.timeRangeChangedListener = (object :
            TimeRangeSelector.OnTimeRangeChangedListener {
            override fun onTimeRangeChanged(
                startHours: Int,
                startMins: Int,
                endHours: Int,
                endMins: Int
            ) {
                updateSleepSummary(startHours, startMins, endHours, endMins)
            }
        })

        binding.ratingView.onProgressChangedListener =
            object : StarRatingView.ProgressListener {
                override fun onProgressChanged(progress: Int) {
                    viewModel.setSleepQuality(progress)
                }

            }

        // A new day moves the sleep end in the view model, then the summary is recomputed from the
        // selector's current times so the shown dates follow the picked day.
        dateTimePicker?.onTimeUpdatedListener = (object :
            DateTimePicker.OnTimeUpdatedListener2 {
            override fun onTimeUpdated(millis: Long) {
                viewModel.setSleepEnd(millis)
                binding.rangeSelector.apply {
                    updateSleepSummary(
                        startTime.first,
                        startTime.second,
                        endTime.first,
                        endTime.second,
                    )
                }

            }
        })

        // Each row opens the sheet for a fixed HabitType; onChanged maps the same types back to
        // these rows, so both mappings must change together.
        binding.wakeRow.setOnClickListener {
            openTimeSlotSheet(HabitType.CAFFEINE)
        }
        binding.bedtimeRow.setOnClickListener {
            openTimeSlotSheet(HabitType.ALCOHOL)
        }
        binding.sleepRow.setOnClickListener {
            openTimeSlotSheet(HabitType.MEDICINE)
        }
        binding.napRow.setOnClickListener {
            openTimeSlotSheet(HabitType.EXERCISE)
        }
        binding.awakeRow.setOnClickListener {
            openTimeSlotSheet(HabitType.NAP)
        }
    }

    private fun animateEntrance() {
        // Runs only if the header has a title view; post defers the animation until the view has
        // been laid out.
        binding.header.findViewById<View>(R.id.vitalTitleTv)?.let { view ->
            view.post {
                view.animateIn(true, 30f)
                dateTimePicker?.animateIn(true, 30f)
                // The remaining views animate 150 ms after the title and picker, giving a
                // staggered entrance.
                binding.btnSave.postDelayed({
                    (listOf(binding.qualityQuestionTv, binding.ratingLayout, binding.btnSave) + otherViews)
                        .forEach { it.animateIn(true, 30f) }
                }, 150L)
            }
        }
    }

    private fun openTimeSlotSheet(habitType: HabitType) {
        val bottomSheet = TimeSlotBottomSheet()
        val args = Bundle()
        // Passes the picker's time minus weekDates.getDayMillis() as a millisecond value, with the
        // habit as its enum ordinal, so reordering HabitType changes what the sheet receives.
        args.putLong("detail_time_arg_key", dateTimePicker.timeInMillis - weekDates.getDayMillis())
        args.putInt("detail_type_arg_key", habitType.ordinal)
        bottomSheet.arguments = args
        bottomSheet.show(parentFragmentManager, "bottom-sheet")
    }

    private fun updateSleepSummary(startHours: Int, startMins: Int, endHours: Int, endMins: Int) {
        val sleepHours = sleepHours(startHours, startMins, endHours, endMins)

        // Since the duration is never negative, the error shows only when start equals end, and
        // that case is also reported as an analytics event.
        binding.sleepErrorTv.setVisible(sleepHours <= 0.0f)

        if (sleepHours <= 0.0f) {
            analytics.trackEvent("log_vital", "enter_min_sleep", "sleep")
        }

        // Rounding to whole minutes before splitting avoids float residue, e.g. 7.75 h becomes 465
        // min, then 7 hours and 45 minutes.
        val totalMinutes = (sleepHours * 60).roundToInt()
        val hours = totalMinutes / 60
        val sleepMinutes = totalMinutes % 60

        // A zero part hides its label, so a 45-minute nap shows minutes only.
        binding.hoursTv.setVisible(hours > 0)
        binding.hoursTv.text = String.format(
            resources.getQuantityText(
                R.plurals.hours,
                hours
            ).toString(),
            hours
        )
        binding.minutesTv.setVisible(sleepMinutes > 0)
        binding.minutesTv.text = String.format(
            resources.getText(R.string.minutes_format).toString(),
            sleepMinutes
        )
        // Only hour and minute are set on the injected Calendar, so the rest of its date stays as
        // it was; it is used here just to format clock text.
        calendar[Calendar.HOUR_OF_DAY] = startHours
        calendar[Calendar.MINUTE] = startMins
        binding.bedtimeValue.text =
            weekDates.formatDate(calendar.timeInMillis, "h:mm a").uppercase(Locale.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = endHours
        calendar[Calendar.MINUTE] = endMins
        binding.footerText.text =
            weekDates.formatDate(calendar.timeInMillis, "h:mm a").uppercase(Locale.getDefault())

        // The end epoch is built from the header's time and the end clock time; the start epoch
        // comes from the end and the duration, not from startHours, so a bedtime before midnight
        // can fall on an earlier date than the wake time.
        val endTimeMillis = viewModel.withTime(endHours, endMins, binding.header.time)
        val startTimeMillis = viewModel.minusHours(endTimeMillis, sleepHours)
        binding.summaryText.text = weekDates.formatDate(endTimeMillis, "EEE, MMM d")
        binding.bedtimeText.text = weekDates.formatDate(startTimeMillis, "EEE, MMM d")
        viewModel.setTimes(startTimeMillis, endTimeMillis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SleepLogBinding.inflate(inflater, container, false)
        analytics.trackScreen("vital/home/log_sleep")
        return binding.root
    }

    override fun onChanged(state: SleepViewState) {
        when (state) {
            is SleepDraftState -> {
                Logger.forTag("TRS").info("Manual Set")
                // The log line is written for every draft, whether or not the range is applied.
                if (!isManualSet()) {
                    binding.rangeSelector.setStartEpoch(state.startTime)
                    binding.rangeSelector.setEndEpoch(state.endTime)
                    setManualSet(true)
                }
                // A draft restored after a failed save can be sent again.
                binding.btnSave.setLoading(false)
                dateTimePicker.setTime(state.time)
                // Quality and habit details are applied only when the draft has them, so null
                // leaves the current rating and subtitles as they are.
                state.quality?.let { binding.ratingView.progress = it }
                state.sleepDetail?.forEach { entry ->
                    when (entry.key) {
                        HabitType.CAFFEINE -> binding.wakeRow
                        HabitType.ALCOHOL -> binding.bedtimeRow
                        HabitType.MEDICINE -> binding.sleepRow
                        HabitType.EXERCISE -> binding.napRow
                        HabitType.NAP -> binding.awakeRow

                        else -> null
                    }?.setSubtitle(entry.value.map { it.formatRange(weekDates) }.join())
                }
                // In edit mode the day can no longer be changed, and the title and button text
                // switch to the edit wording.
                if (state.isEditMode) {
                    dateTimePicker.isEnabled = false
                    activity?.setTitle(R.string.edit_sleep)
                    val saveText = getString(R.string.save_changes)
                    binding.btnSave.setText(saveText)
                    binding.btnSave.centerContent()
                }

            }

            is LoadingState -> binding.btnSave.setLoading(true)
            is SleepResponseReceivedState -> {
                analytics.trackAction("vital_record", "sleep")
                binding.btnSave.setLoading(false)
                // A new record in a BaseLogVitalActivity host is shown there and the fragment
                // stays. Edit mode or any other host returns the vital as a result and finishes,
                // which needs state.vital to be a SleepVital.
                if (!state.isEditMode && activity is BaseLogVitalActivity) {
                    state.vital?.let {
                        (activity as BaseLogVitalActivity).showResult(
                            it,
                            it.getDescription(requireActivity()) ?: "",
                            "",
                            R.drawable.ic_sleep
                        )
                    }
                } else {
                    val intent = Intent()
                    intent.putExtra("bundle_result_vital", state.vital as SleepVital)
                    intent.putExtra("bundle_result_type", VitalType.Sleep)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
        Analytics.flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 28 the entrance animation is skipped and the views keep their layout visibility.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            hideOtherViews()
            animateEntrance()
        }

        // The observer is tied to the view lifecycle and registered before loadFromJson, so the
        // state that load produces is delivered here.
        viewModel.state.observe(viewLifecycleOwner, this)
        setupListeners()
        // Missing activity or extras fall back to create mode with null data.
        val bundle: Boolean? = activity?.intent?.getBooleanExtra("is_edit_mode_bundle_key", false)
        val data: String? = activity?.intent?.getStringExtra("vital_data_bundle_key")
        viewModel.loadFromJson(data, bundle ?: false)
    }

    fun isManualSet(): Boolean {
        return manualSet
    }

    fun setManualSet(value: Boolean) {
        manualSet = value
    }
}
