/*
 * Records one bowel entry: the user picks a stool type and a stool color from two sets of seven
 * radio buttons, toggles symptom chips and blood/mucus chips, and sets a time before submitting.
 * Type, color, blood and mucus are pushed into BowelRecordViewModel as soon as they change. The
 * two symptom chip lists are only read from the views when the submit button is clicked. The
 * activity observes the view model's state to update the button, show the chosen labels and retint
 * the type icons. When a response arrives it hands that response back to the caller and finishes.
 */
package com.calnovex.patient.bowel.record

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.widget.RadioButton
import androidx.lifecycle.Observer
import analytics.Analytics
import app.res.ids2.BaseActivity
import app.bowel.BowelDisplayHelper
import app.bowel.ChipStateRes
import app.bowel.LayoutIds
import app.bowel.ViewIds
import app.bowel.applyChipState
import com.calnovex.core.view.DateTimePicker
import com.calnovex.patient.models.bowel.BowelUrgencySymptom as BowelExperience
import com.calnovex.patient.models.bowel.AbdominalSymptom as BowelPain
import com.calnovex.patient.models.bowel.BristolStoolType
import com.calnovex.patient.models.bowel.StoolColor
import com.google.android.material.chip.Chip
import app.binding3.RecordBowelBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bowel.state.BowelRecordLoaded
import app.bowel.state.BowelRecordLoading
import app.bowel.state.BowelRecordState
import app.bowel.state.BowelRecordViewModel
import app.bowel.state.ResponseReceivedState
import app.storage.UserPreferences
import tracking.AnalyticsTracker
import app.res.ids.ViewUtils
import ui.vibrate

/**
 * The activity is its own state observer, so onChanged below is the callback registered in
 * onCreate.
 */
class RecordBowelActivity : BaseActivity(), Observer<BowelRecordState> {
    private val viewModel: BowelRecordViewModel by viewModel()

    private val userPreferences: UserPreferences by inject()

    private val bowelDisplayHelper: BowelDisplayHelper by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, which is
     * acceptable because the binding is only touched from onCreate and view callbacks.
     */
    private val binding: RecordBowelBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecordBowelBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        addSymptomChips()
        setupListeners()
        // Gives the type icons a starting tint before any color is chosen; onChanged retints them
        // once the state carries a color.
        tintTypeButtons(StoolColor.YELLOW)
        // Observation starts only after the chips and listeners exist, so the first emitted state
        // lands on fully set-up views.
        viewModel.state.observe(this, this)


        analyticsTracker.trackScreen("bowel/home/record")

        // Time changes are only tracked here; the chosen time is read from the picker when
        // submitting.
        binding.dateTimePicker.onTimeUpdatedListener = object : DateTimePicker.OnTimeUpdatedListener2 {
            override fun onTimeUpdated(selectedDateInMillis: Long) {
                analyticsTracker.trackEvent("bowel_time_update")
            }
        }
    }

    /**
     * One chip per enum constant, with the constant stored as the tag so the submit handler can
     * map checked chips back to values; the listeners only restyle the chips and never notify the
     * view model.
     */
    private fun addSymptomChips() {
        for (symptom in BowelPain.values()) {
            val chip = layoutInflater.inflate(LayoutIds.CHIP, binding.chipGroup, false) as Chip
            chip.tag = symptom
            chip.setText(symptom.displayName)
            chip.setOnCheckedChangeListener { _, isChecked ->
                ViewUtils.applyChipState(chip, if (isChecked) ChipStateRes.CHECKED else ChipStateRes.UNCHECKED)
            }
            binding.chipGroup.addView(chip)
        }
        for (symptom in BowelExperience.values()) {
            val chip = layoutInflater.inflate(LayoutIds.CHIP, binding.chipGroup1, false) as Chip
            chip.tag = symptom
            chip.setText(symptom.displayName)
            chip.setOnCheckedChangeListener { _, isChecked ->
                ViewUtils.applyChipState(chip, if (isChecked) ChipStateRes.CHECKED else ChipStateRes.UNCHECKED)
            }
            binding.chipGroup1.addView(chip)
        }
    }

    /**
     * The radio buttons are exclusive only through these click handlers: each closure remembers
     * the last clicked button and unchecks it first. Example: clicking radioButton2 and then
     * radioButton5 leaves only radioButton5 checked.
     */
    override fun setupListeners() {
        val typeRadioButtons = listOf(
            binding.radioButton1, binding.radioButton2, binding.radioButton3,
            binding.radioButton4, binding.radioButton5, binding.radioButton6, binding.radioButton7
        )
        var currentSelectedBowelTypeRb: RadioButton? = null
        for (rb in typeRadioButtons) {
            rb.setOnClickListener {
                currentSelectedBowelTypeRb?.isChecked = false
                currentSelectedBowelTypeRb = rb
                rb.isChecked = true
            }
        }

        val colorRadioButtons = listOf(
            binding.radioButton8, binding.radioButton9, binding.radioButton10,
            binding.radioButton11, binding.radioButton12, binding.radioButton13, binding.radioButton14
        )
        var currentSelectedBowelColorRb: RadioButton? = null
        for (rb in colorRadioButtons) {
            rb.setOnClickListener {
                currentSelectedBowelColorRb?.isChecked = false
                currentSelectedBowelColorRb = rb
                rb.isChecked = true
            }
        }

        // These listeners are separate from the click handlers and report only the transition to
        // checked, so unchecking the previous button sends nothing to the view model.
        for (rb in typeRadioButtons) {
            rb.setOnCheckedChangeListener { cb, isChecked ->
                if (isChecked) {
                    val type = when (cb.id) {
                        ViewIds.radioButton1 -> BristolStoolType.TYPE1
                        ViewIds.radioButton2 -> BristolStoolType.TYPE2
                        ViewIds.radioButton3 -> BristolStoolType.TYPE3
                        ViewIds.radioButton4 -> BristolStoolType.TYPE4
                        ViewIds.radioButton5 -> BristolStoolType.TYPE5
                        ViewIds.radioButton6 -> BristolStoolType.TYPE6
                        ViewIds.radioButton7 -> BristolStoolType.TYPE7
                        else -> return@setOnCheckedChangeListener
                    }

                    viewModel.selectType(type)
                }
            }
        }

        for (rb in colorRadioButtons) {
            rb.setOnCheckedChangeListener { cb, isChecked ->
                if (isChecked) {
                    // Maps each color button's view id to a color; any other id returns without
                    // calling selectColor.
                    val color = when (cb.id) {
                        ViewIds.radioButton8 -> StoolColor.GRAY
                        ViewIds.radioButton9 -> StoolColor.BROWN
                        ViewIds.radioButton10 -> StoolColor.YELLOW
                        ViewIds.radioButton11 -> StoolColor.RED
                        ViewIds.radioButton12 -> StoolColor.DARK_GREEN
                        ViewIds.radioButton13 -> StoolColor.DARK_BROWN
                        ViewIds.radioButton14 -> StoolColor.BLACK
                        else -> return@setOnCheckedChangeListener
                    }
                    viewModel.selectColor(color)
                }
            }
        }

        // This chip excludes chip1 and chip2. Clearing them fires their own listeners, which sync
        // blood and mucus to false, so this chip's state never reaches the view model directly.
        binding.chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ViewUtils.applyChipState(binding.chip, ChipStateRes.CHECKED)
                binding.chip1.isChecked = false
                binding.chip2.isChecked = false
            } else {
                ViewUtils.applyChipState(binding.chip, ChipStateRes.UNCHECKED)
            }
        }

        // chip1 drives blood and chip2 drives mucus; checking either one clears the exclusive chip
        // above.
        listOf(binding.chip1, binding.chip2).forEach {
            it.setOnCheckedChangeListener { _, isChecked ->
                syncBloodMucus()

                ViewUtils.applyChipState(
                    it,
                    if (isChecked) {
                        binding.chip.isChecked = false
                        ChipStateRes.CHECKED
                    } else {
                        ChipStateRes.UNCHECKED
                    }
                )
            }
        }

        binding.loaderButton.setOnClickListener {
            Analytics.flush()

            vibrate(binding.loaderButton)

            val selectedAbdomen = mutableListOf<BowelPain>()
            // Only checked Chip children whose tag has the expected enum type are collected; any
            // other child is skipped.
            for (i in 0 until binding.chipGroup.childCount) {
                val child = binding.chipGroup.getChildAt(i)
                if (child is Chip && child.isChecked && child.tag is BowelPain) {
                    selectedAbdomen.add(child.tag as BowelPain)
                }
            }

            viewModel.setAbdominalSymptoms(selectedAbdomen)

            val selectedUrgency = mutableListOf<BowelExperience>()
            for (i in 0 until binding.chipGroup1.childCount) {
                val child = binding.chipGroup1.getChildAt(i)
                if (child is Chip && child.isChecked && child.tag is BowelExperience) {
                    selectedUrgency.add(child.tag as BowelExperience)
                }
            }

            viewModel.setUrgencySymptoms(selectedUrgency)

            // Without a user id nothing is submitted or tracked, though the flush and vibration
            // above have already run.
            userPreferences.userId?.let { patientId ->
                viewModel.submit(patientId, binding.dateTimePicker.timeInMillis)

                analyticsTracker.trackAction("bowel_record")
            }
        }
    }

    /**
     * Both flags are sent on every change, so the view model matches both chips no matter which
     * one was toggled.
     */
    private fun syncBloodMucus() {
        viewModel.setMucus(binding.chip2.isChecked)
        viewModel.setBlood(binding.chip1.isChecked)
    }
    
    /**
     * A null color leaves the icons as they are. Each type button's top drawable must be a
     * LayerDrawable for the cast to succeed. The tinted result replaces it, so the next call tints
     * the already-tinted drawable.
     */
    private fun tintTypeButtons(stoolColor: StoolColor?) {
        if (stoolColor == null) return
        val radioButtons =
            listOf(
                binding.radioButton1,
                binding.radioButton2,
                binding.radioButton3,
                binding.radioButton4,
                binding.radioButton5,
                binding.radioButton6,
                binding.radioButton7
            )
        for (rb in radioButtons) {
            val drawable = rb.compoundDrawables[1] // Index 1 is the TOP drawable
            rb.setCompoundDrawablesWithIntrinsicBounds(
                null,
                bowelDisplayHelper.tintLayer(
                    drawable = drawable as LayerDrawable,
                    colorInt = stoolColor.colorInt,
                    context = this,
                ),
                null,
                null
            )
        }
    }

    /**
     * Loaded sets the button's enabled state from submitEnabled. The type and color labels become
     * visible once a value is present, and nothing here hides them again. ResponseReceived returns
     * the response under "record_bowel_result_key" with RESULT_OK and finishes. Any other state is
     * ignored.
     */
    override fun onChanged(state: BowelRecordState) {
        when (state) {
            is BowelRecordLoading -> {
                binding.loaderButton.setLoading(true)
            }

            is BowelRecordLoaded -> {
                binding.loaderButton.setEnable(state.submitEnabled)


                state.type?.let {
                    ViewUtils.setVisible(binding.labelText, true)
                    binding.labelText.text = getString(it.description)
                }

                state.color?.let {
                    ViewUtils.setVisible(binding.valueText, true)
                    binding.valueText.text = it.colorName
                    tintTypeButtons(it)
                }

            }

            is ResponseReceivedState -> {
                val intent = Intent()
                intent.putExtra("record_bowel_result_key", state.response)
                setResult(Activity.RESULT_OK, intent)
                finish()

                Analytics.flush()
            }

            else -> {

            }
        }

    }



}
