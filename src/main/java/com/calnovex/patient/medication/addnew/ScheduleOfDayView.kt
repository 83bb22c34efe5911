/*
 * Shows four check boxes, each paired with a counter, and turns them into a map from time of day
 * to a count, or fills them from such a map. Each check box shows or hides its counter, and each
 * change of its checked state resets that counter to 1. A counter dropped to "0" unchecks its box.
 * That unchecking hides the counter and resets it to 1 again. The schedule property reads and
 * writes all four pairs through the same view binding.
 */
package com.calnovex.patient.medication.addnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.calnovex.core.view.CounterView
import com.calnovex.patient.medication.R
import com.calnovex.patient.models.medication.Medication
import app.ui.controls.CounterListener as CounterChangeListener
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
     * The layout is inflated and attached to this view the first time the binding is used, which
     * is during initListeners in init.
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

    /**
     * Counters are zeroed before this view registers as their listener, so the zeroing cannot
     * reach onCounterChanged.
     */
    private fun initListeners() {
        binding.apply {
            thirdCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            firstCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            secondCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            fourthCheckBox.setOnCheckedChangeListener(this@ScheduleOfDayView)
            thirdCounter.setCount(0)
            firstCounter.setCount(0)
            secondCounter.setCount(0)
            fourthCounter.setCount(0)
            thirdCounter.setDataChangeListener(this@ScheduleOfDayView)
            firstCounter.setDataChangeListener(this@ScheduleOfDayView)
            secondCounter.setDataChangeListener(this@ScheduleOfDayView)
            fourthCounter.setDataChangeListener(this@ScheduleOfDayView)
        }
    }

    /**
     * Pairs are matched by view id. An unknown id gives no check box, so nothing changes.
     */
    override fun onCounterChanged(view: CounterView?, newData: String) {
        val checkBox = when (view?.id) {
            R.id.thirdCounter -> binding.thirdCheckBox
            R.id.firstCounter -> binding.firstCheckBox
            R.id.secondCounter -> binding.secondCheckBox
            R.id.fourthCounter -> binding.fourthCheckBox
            else -> null
        }
        // A counter brought down to zero unchecks its time of day
        if (newData == "0") checkBox?.isChecked = false
    }

    /**
     * Only checked boxes give an entry, so an unchecked time of day is absent rather than mapped
     * to 0.
     */
    var schedule: Map<Medication.TimeOfDay, Int>
        get() {
            // A linked map keeps the order Morning, Afternoon, Evening, Night, whatever order the
            // boxes were checked in.
            val map = linkedMapOf<Medication.TimeOfDay, Int>()
            binding.apply {
                if (thirdCheckBox.isChecked) map[Medication.TimeOfDay.Morning] = thirdCounter.getCount().toInt()
                if (firstCheckBox.isChecked) map[Medication.TimeOfDay.Afternoon] = firstCounter.getCount().toInt()
                if (secondCheckBox.isChecked) map[Medication.TimeOfDay.Evening] = secondCounter.getCount().toInt()
                if (fourthCheckBox.isChecked) map[Medication.TimeOfDay.Night] = fourthCounter.getCount().toInt()
            }
            return map
        }
        set(value) {
            value.let {
                binding.apply {
                    thirdCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Morning)
                    it[Medication.TimeOfDay.Morning]?.let { count ->
                        thirdCounter.setCount(count)
                    }
                    firstCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Afternoon)
                    it[Medication.TimeOfDay.Afternoon]?.let { count ->
                        firstCounter.setCount(count)
                    }
                    secondCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Evening)
                    it[Medication.TimeOfDay.Evening]?.let { count ->
                        secondCounter.setCount(count)
                    }
                    fourthCheckBox.isChecked = it.containsKey(Medication.TimeOfDay.Night)
                    it[Medication.TimeOfDay.Night]?.let { count ->
                        fourthCounter.setCount(count)
                    }
                }
            }
        }

    /**
     * Unchecking also resets the count to 1, so a box checked again later starts at 1.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.thirdCheckBox -> {
                binding.thirdCounter.setVisible(isChecked)
                binding.thirdCounter.setCount(1)
            }
            R.id.firstCheckBox -> {
                binding.firstCounter.setVisible(isChecked)
                binding.firstCounter.setCount(1)
            }
            R.id.secondCheckBox -> {
                binding.secondCounter.setVisible(isChecked)
                binding.secondCounter.setCount(1)
            }
            R.id.fourthCheckBox -> {
                binding.fourthCounter.setVisible(isChecked)
                binding.fourthCounter.setCount(1)
            }
        }
    }
}
