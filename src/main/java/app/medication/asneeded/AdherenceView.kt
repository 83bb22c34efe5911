/*
 * Shows one medication's as-needed doses as four counters (morning, afternoon, evening and night),
 * with a date-time picker, a save button and the medication's name. setAdherenceMap loads the
 * already-recorded amounts into each counter as both its minimum and its count. On save, the view
 * reports each count minus its minimum, plus the picker's time, to
 * onSaveAdherenceClickClickListener. Picker changes are passed on to onDateChangedListner. Saving
 * does nothing until setMedicine has been called.
 */
package app.medication.asneeded

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnovex.core.view.CounterView
import com.calnovex.core.view.DateTimePicker
import com.calnovex.core.view.SaveButton
import com.calnovex.patient.models.medication.Medication
import databinding.AdherenceViewBinding
import extensions.vibrate
import app.ui.controls.CounterListener as CounterChangeListener

class AdherenceView: LinearLayout, DateTimePicker.OnTimeUpdatedListener2, CounterChangeListener {

    /**
     * Inflated straight into this layout on first access. setupListeners touches it from the
     * constructor, so the children exist once construction ends.
     */
    private val binding: AdherenceViewBinding by lazy {
        AdherenceViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Null until setMedicine is called; saveAdherence returns without doing anything while it is
     * null.
     */
    private var medication: Medication? = null

    var onDateChangedListner: DateTimePicker.OnTimeUpdatedListener2? = null

    /**
     * Receives the counter differences, the medication and the picker's time when a save goes
     * through.
     */
    var onSaveAdherenceClickClickListener: MedicationTracker? = null


    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Needs orientation set first, and is the first thing to touch the lazy binding. Counter
        // change listeners are not attached here; only setAdherenceMap attaches them.
        setupListeners()
    }

    private fun setupListeners() {
        binding.morningCounter.count = 0f
        binding.afternoonCounter.count = 0f
        binding.eveningCounter.count = 0f
        binding.nightCounter.count = 0f
        binding.saveBtn.setOnClickListener {
            binding.saveBtn.vibrate()
            saveAdherence()
        }
        // Picker updates come back through onTimeUpdated below, which relays them to
        // onDateChangedListner.
        binding.dateTime.onTimeUpdatedListener = this
    }

    /**
     * Zeroes both minimum and count on all four counters, so a time of day missing from the next
     * map starts at 0 and not at an earlier value.
     */
    private fun resetCounters() {
        binding.apply {
            morningCounter.minValue = 0f
            morningCounter.count = 0f
            afternoonCounter.minValue = 0f
            afternoonCounter.count = 0f
            eveningCounter.minValue = 0f
            eveningCounter.count = 0f
            nightCounter.minValue = 0f
            nightCounter.count = 0f
        }
    }

    /**
     * Passes the state and the optional action straight through to the save button.
     */
    fun setAdherenceState(state: SaveButton.ButtonState, action: ()->Unit = {}) {
        binding.saveBtn.setState(state, action)
    }
    fun getDate(): Long {
        return binding.dateTime.timeInMillis
    }
    fun setDate(time: Long) {
        binding.dateTime.setTime(time)
    }
    override fun onTimeUpdated(time: Long) {
        onDateChangedListner?.onTimeUpdated(time)
    }

    private fun saveAdherence()  {
        // Goes ahead only when every counter is valid and a medication is set. The button shows
        // LOADING before the map is built.
        isComplete().takeIf { it }?.run {
            medication?.let {

                binding.saveBtn.setState(SaveButton.ButtonState.LOADING)

                // The time is read when the user saves, not when the picker last changed.
                val selectedTime = binding.dateTime.timeInMillis

                // Inside run, this is the map and it is the medication. An empty map means the
                // listener is not called.
                getAdherenceMap().takeIf { it.isNotEmpty() }?.run {
                    onSaveAdherenceClickClickListener?.onAdherenceSaved(this, it, selectedTime)
                }
            }
        }
    }

    /**
     * True only if all four counters report isValid.
     */
    fun isComplete() =
        binding.run {
            morningCounter.isValid()
                    && afternoonCounter.isValid()
                    && eveningCounter.isValid()
                    && nightCounter.isValid()
        }

    /**
     * For each counter whose count, truncated to Int, is above 0, stores count minus minimum.
     * Example: min 2, count 5 gives 3. A counter sitting at a nonzero minimum stores 0, so the map
     * can be non-empty and still hold only zeros.
     */
    private fun getAdherenceMap(): MutableMap<Medication.TimeOfDay, Int> {
        val adherenceMap = mutableMapOf<Medication.TimeOfDay, Int>()
        binding.morningCounter.count.toInt().takeIf { it > 0 }?.let {
            adherenceMap[Medication.TimeOfDay.Morning] = it - binding.morningCounter.minValue.toInt()
        }

        binding.afternoonCounter.count.toInt().takeIf { it > 0 }?.let {
            adherenceMap[Medication.TimeOfDay.Afternoon] = it - binding.afternoonCounter.minValue.toInt()
        }

        binding.eveningCounter.count.toInt().takeIf { it > 0 }?.let {
            adherenceMap[Medication.TimeOfDay.Evening] = it - binding.eveningCounter.minValue.toInt()
        }

        binding.nightCounter.count.toInt().takeIf { it > 0 }?.let {
            adherenceMap[Medication.TimeOfDay.Night] = it - binding.nightCounter.minValue.toInt()
        }
        return adherenceMap
    }

    /**
     * Switches the button to DEFAULT as soon as any counter differs from its minimum. If all
     * counters are back at their minimums, the state is left as it was.
     */
    override fun onCounterChanged(view: CounterView?, newData: String) {
        binding.run {
            if (morningCounter.minValue != morningCounter.count
                || afternoonCounter.minValue != afternoonCounter.count
                || eveningCounter.minValue != eveningCounter.count
                || nightCounter.minValue != nightCounter.count) {
                binding.saveBtn.setState(SaveButton.ButtonState.DEFAULT)
            }
        }
    }

    /**
     * Listeners are detached first, so the resets and loads below cannot reach onCounterChanged.
     * Each value is cast to Int?: a missing key leaves that counter at 0, and a non-Int value
     * throws ClassCastException.
     */
    fun setAdherenceMap(schedule: Map<Medication.TimeOfDay, Any>) {
        // Disable listeners
        binding.apply {
            morningCounter.setDataChangeListener(null)
            afternoonCounter.setDataChangeListener(null)
            eveningCounter.setDataChangeListener(null)
            nightCounter.setDataChangeListener(null)
        }

        // Reset UI
        resetCounters()

        // Set values from map
        (schedule[Medication.TimeOfDay.Morning] as Int?)?.run {
            binding.apply {
                morningCounter.minValue = this@run.toFloat()
                morningCounter.count = this@run.toFloat()
            }
        }
        (schedule[Medication.TimeOfDay.Afternoon] as Int?)?.run {
            binding.apply {
                afternoonCounter.minValue = this@run.toFloat()
                afternoonCounter.count = this@run.toFloat()
            }
        }
        (schedule[Medication.TimeOfDay.Evening] as Int?)?.run {
            binding.apply {
                eveningCounter.minValue = this@run.toFloat()
                eveningCounter.count = this@run.toFloat()
            }
        }
        (schedule[Medication.TimeOfDay.Night] as Int?)?.run {
            binding.apply {
                nightCounter.minValue = this@run.toFloat()
                nightCounter.count = this@run.toFloat()
            }
        }

        // Enable listeners
        binding.apply {
            // Reattached only after loading, so from here on only user changes reach
            // onCounterChanged.
            morningCounter.setDataChangeListener(this@AdherenceView)
            afternoonCounter.setDataChangeListener(this@AdherenceView)
            eveningCounter.setDataChangeListener(this@AdherenceView)
            nightCounter.setDataChangeListener(this@AdherenceView)
        }
    }

    /**
     * Setting the medication is what lets saveAdherence proceed.
     */
    fun setMedicine(medicine: Medication) {
        medication = medicine
        binding.apply {
            medicationName.text = medicine.getFullName()
        }
    }
}
