package com.calnovex.patient.medication.addnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.calnovex.core.view.CounterView
import com.calnovex.patient.medication.R
import com.calnovex.patient.models.medication.Medication
import counter.CounterChangeListener
import app.ui.binding7.CheckBoxCounterBinding
import extensions.setVisible

class ScheduleOfDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyle, defStyleRes),
    CompoundButton.OnCheckedChangeListener,
    CounterChangeListener {

    /**
     * Lazy, so the layout is inflated into this view on first use, which is the initListeners call
     * made from init.
     */
    private val binding by lazy { CheckBoxCounterBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        initListeners()
    }

    private fun initListeners() {
        binding.apply {
            thirdCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            firstCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            secondCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            fourthCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            // Counters start at zero; this runs before the listeners below are attached, so it
            // cannot uncheck anything.
            morningCounterView.setCount(0)
            afternoonCounterView.setCount(0)
            eveningCounterView.setCount(0)
            nightCounterView.setCount(0)
            morningCounterView.setDataChangeListener(this@ScheduleOfDayView)
            afternoonCounterView.setDataChangeListener(this@ScheduleOfDayView)
            eveningCounterView.setDataChangeListener(this@ScheduleOfDayView)
            nightCounterView.setDataChangeListener(this@ScheduleOfDayView)
        }
    }

    override fun onCounterDataChanged(view: CounterView?, newData: String) {
        val checkBox = when (view?.id) {
            // Counter ids map to checkboxes by time of day: the morning counter drives
            // thirdCheckBox and the afternoon counter drives firstCheckBox, so the binding names
            // do not follow the day order.
            R.id.morningCounterId -> binding.thirdCheckBox
            R.id.afternoonCounterId -> binding.firstCheckBox
            R.id.eveningCounterId -> binding.secondCheckBox
            R.id.nightCounterId -> binding.fourthCheckBox
            else -> null
        }
        // A counter brought down to zero unchecks its time of day
        if (newData == "0") checkBox?.isChecked = false
    }

    /**
     * Only checked times of day appear as keys, in Morning, Afternoon, Evening, Night order
     * because of the linked map; an empty map means nothing is checked.
     */
    var schedule: Map<Medication.TimeOfDay, Int>
        get() {
            val map = linkedMapOf<Medication.TimeOfDay, Int>()
            binding.apply {
                if (thirdCheckBox.isChecked) map[Medication.TimeOfDay.Morning] = morningCounterView.getCount().toInt()
                if (firstCheckBox.isChecked) map[Medication.TimeOfDay.Afternoon] = afternoonCounterView.getCount().toInt()
                if (secondCheckBox.isChecked) map[Medication.TimeOfDay.Evening] = eveningCounterView.getCount().toInt()
                if (fourthCheckBox.isChecked) map[Medication.TimeOfDay.Night] = nightCounterView.getCount().toInt()
            }
            return map
        }
        set(value) {
            value.let {
                binding.apply {
                    // Checking a box fires onCheckedChanged, which resets its counter to 1, so the
                    // stored count has to be applied after the checked state or it would be
                    // overwritten.
                    thirdCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Morning)
                    // A time of day missing from the map is unchecked and keeps its previous
                    // count, which the getter ignores because the box is unchecked.
                    it[Medication.TimeOfDay.Morning]?.let { count ->
                        morningCounterView.setCount(count)
                    }
                    firstCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Afternoon)
                    it[Medication.TimeOfDay.Afternoon]?.let { count ->
                        afternoonCounterView.setCount(count)
                    }
                    secondCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Evening)
                    it[Medication.TimeOfDay.Evening]?.let { count ->
                        eveningCounterView.setCount(count)
                    }
                    fourthCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Night)
                    it[Medication.TimeOfDay.Night]?.let { count ->
                        nightCounterView.setCount(count)
                    }
                }
            }
        }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            // Both checking and unchecking reset the counter to 1, so a freshly checked time of
            // day always starts at one dose.
            R.id.morningCheckBoxId -> {
                binding.morningCounterView.setVisible(isChecked)
                binding.morningCounterView.setCount(1)
            }
            R.id.afternoonCheckBoxId -> {
                binding.afternoonCounterView.setVisible(isChecked)
                binding.afternoonCounterView.setCount(1)
            }
            R.id.eveningCheckBoxId -> {
                binding.eveningCounterView.setVisible(isChecked)
                binding.eveningCounterView.setCount(1)
            }
            R.id.nightCheckBoxId -> {
                binding.nightCounterView.setVisible(isChecked)
                binding.nightCounterView.setCount(1)
            }
        }
    }
}
