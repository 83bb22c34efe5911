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
import com.calnovex.core.view.DateTimePicker
import com.calnovex.patient.models.bowel.BowelExperience
import com.calnovex.patient.models.bowel.BowelPain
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

class RecordBowelActivity : BaseActivity(), Observer<BowelRecordState> {
    private val viewModel: BowelRecordViewModel by viewModel()

    private val userPreferences: UserPreferences by inject()

    private val bowelDisplayHelper: BowelDisplayHelper by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    private val binding: RecordBowelBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecordBowelBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        addSymptomChips()
        setupListeners()
        // Type buttons are tinted yellow before any color is chosen, so they are never shown
        // untinted.
        tintTypeButtons(StoolColor.YELLOW)
        // The activity is its own observer; onChanged drives the button state, info texts and
        // finishing.
        viewModel.state.observe(this, this)


        // Time changes are tracked as events; the picked time itself is read only at submit.
        analyticsTracker.trackScreen("bowel/home/record")

        binding.dateTimePicker.onTimeUpdatedListener = object : DateTimePicker.OnTimeUpdatedListener {
            override fun onTimeUpdated(selectedDateInMillis: Long) {
                analyticsTracker.trackEvent("bowel_time_update")
            }
        }
    }

    private fun addSymptomChips() {
        for (symptom in BowelPain.values()) {
            val chip = layoutInflater.inflate(LayoutIds.CHIP, binding.symptomsContainer, false) as Chip
            chip.tag = symptom
            chip.text = symptom.displayName
            chip.setOnCheckedChangeListener { _, isChecked ->
                ViewUtils.applyChipState(chip, if (isChecked) ChipStateRes.CHECKED else ChipStateRes.UNCHECKED)
            }
            binding.symptomsContainer.addView(chip)
        }
        for (symptom in BowelExperience.values()) {
            val chip = layoutInflater.inflate(LayoutIds.CHIP, binding.urgencyContainer, false) as Chip
            chip.tag = symptom
            chip.text = symptom.displayName
            chip.setOnCheckedChangeListener { _, isChecked ->
                ViewUtils.applyChipState(chip, if (isChecked) ChipStateRes.CHECKED else ChipStateRes.UNCHECKED)
            }
            binding.urgencyContainer.addView(chip)
        }
    }

    private fun setupListeners() {
        val typeRadioButtons = listOf(
            binding.type1Rb, binding.type2Rb, binding.type3Rb,
            binding.type4Rb, binding.type5Rb, binding.type6Rb, binding.type7Rb
        )
        var currentSelectedBowelTypeRb: RadioButton? = null
        for (rb in typeRadioButtons) {
            rb.setOnClickListener {
                // Each group keeps its own last-clicked button so only one type stays checked; the
                // buttons are not in a RadioGroup, so nothing else unchecks the previous one.
                currentSelectedBowelTypeRb?.isChecked = false
                currentSelectedBowelTypeRb = rb
                rb.isChecked = true
            }
        }

        val colorRadioButtons = listOf(
            binding.colorGrayRb, binding.colorBrownRb, binding.colorYellowRb,
            binding.colorRedRb, binding.colorDarkGreenRb, binding.colorDarkBrownRb, binding.colorBlackRb
        )
        var currentSelectedBowelColorRb: RadioButton? = null
        for (rb in colorRadioButtons) {
            rb.setOnClickListener {
                // Same single-selection rule as the type buttons, tracked separately so a type
                // pick never clears a color pick.
                currentSelectedBowelColorRb?.isChecked = false
                currentSelectedBowelColorRb = rb
                rb.isChecked = true
            }
        }

        for (rb in typeRadioButtons) {
            // Only the newly checked button reports to the view model; the uncheck of the previous
            // button fires with isChecked false and is ignored.
            rb.setOnCheckedChangeListener { cb, isChecked ->
                if (isChecked) {
                    val type = when (cb.id) {
                        ViewIds.TYPE1 -> BristolStoolType.TYPE1
                        ViewIds.TYPE2 -> BristolStoolType.TYPE2
                        ViewIds.TYPE3 -> BristolStoolType.TYPE3
                        ViewIds.TYPE4 -> BristolStoolType.TYPE4
                        ViewIds.TYPE5 -> BristolStoolType.TYPE5
                        ViewIds.TYPE6 -> BristolStoolType.TYPE6
                        ViewIds.TYPE7 -> BristolStoolType.TYPE7
                        else -> return@setOnCheckedChangeListener
                    }

                    viewModel.selectType(type)
                }
            }
        }

        for (rb in colorRadioButtons) {
            rb.setOnCheckedChangeListener { cb, isChecked ->
                if (isChecked) {
                    val color = when (cb.id) {
                        ViewIds.COLOR_GRAY -> StoolColor.GRAY
                        ViewIds.COLOR_BROWN -> StoolColor.BROWN
                        ViewIds.COLOR_YELLOW -> StoolColor.YELLOW
                        ViewIds.COLOR_RED -> StoolColor.RED
                        ViewIds.COLOR_DARK_GREEN -> StoolColor.DARK_GREEN
                        ViewIds.COLOR_DARK_BROWN -> StoolColor.DARK_BROWN
                        ViewIds.COLOR_BLACK -> StoolColor.BLACK
                        else -> return@setOnCheckedChangeListener
                    }
                    viewModel.selectColor(color)
                }
            }
        }

        binding.noBloodMucusChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ViewUtils.applyChipState(binding.noBloodMucusChip, ChipStateRes.CHECKED)
                // Checking "no blood or mucus" clears both blood and mucus; their own listeners
                // then run, syncing the view model and restyling those chips.
                binding.bloodChip.isChecked = false
                binding.mucusChip.isChecked = false
            } else {
                ViewUtils.applyChipState(binding.noBloodMucusChip, ChipStateRes.UNCHECKED)
            }
        }

        listOf(binding.bloodChip, binding.mucusChip).forEach {
            it.setOnCheckedChangeListener { _, isChecked ->
                syncBloodMucus()

                ViewUtils.applyChipState(
                    it,
                    if (isChecked) {
                        // Setting this to false while it is already unchecked does not refire its
                        // listener, so blood and mucus do not clear each other.
                        binding.noBloodMucusChip.isChecked = false
                        ChipStateRes.CHECKED
                    } else {
                        ChipStateRes.UNCHECKED
                    }
                )
            }
        }

        binding.submitBtn.setOnClickListener {
            Analytics.flush()

            vibrate(binding.submitBtn)

            val selectedAbdomen = mutableListOf<BowelPain>()
            // Selected symptoms are read from the chips at submit time rather than tracked per
            // click; a child without a chip or with a tag of the wrong type is skipped, and an
            // empty list is passed on when nothing is checked.
            for (i in 0 until binding.symptomsContainer.childCount) {
                val child = binding.symptomsContainer.getChildAt(i)
                if (child is Chip && child.isChecked && child.tag is BowelPain) {
                    selectedAbdomen.add(child.tag as BowelPain)
                }
            }

            viewModel.setAbdominalSymptoms(selectedAbdomen)

            val selectedUrgency = mutableListOf<BowelExperience>()
            for (i in 0 until binding.urgencyContainer.childCount) {
                val child = binding.urgencyContainer.getChildAt(i)
                if (child is Chip && child.isChecked && child.tag is BowelExperience) {
                    selectedUrgency.add(child.tag as BowelExperience)
                }
            }

            viewModel.setUrgencySymptoms(selectedUrgency)

            // With no stored user id nothing is submitted and no action is tracked; the button
            // simply does nothing.
            userPreferences.userId?.let { patientId ->
                viewModel.submit(patientId, binding.dateTimePicker.timeInMillis)

                analyticsTracker.trackAction("bowel_record")
            }
        }
    }

    private fun syncBloodMucus() {
        viewModel.setMucus(binding.mucusChip.isChecked)
        viewModel.setBlood(binding.bloodChip.isChecked)
    }
    
    private fun tintTypeButtons(stoolColor: StoolColor?) {
        // A null color leaves the current tint in place, so loaded states without a color keep the
        // previous tint.
        if (stoolColor == null) return
        val radioButtons =
            listOf(
                binding.type1Rb,
                binding.type2Rb,
                binding.type3Rb,
                binding.type4Rb,
                binding.type5Rb,
                binding.type6Rb,
                binding.type7Rb
            )
        for (rb in radioButtons) {
            // This cast fails unless every type button's top drawable is a LayerDrawable.
            val drawable = rb.compoundDrawables[1] // Index 1 is the TOP drawable
            // The tinted drawable replaces only the top slot; start, end and bottom are set to
            // null.
            rb.setCompoundDrawablesWithIntrinsicBounds(
                null,
                bowelDisplayHelper.tintLayer(
                    layerDrawable = drawable as LayerDrawable,
                    color = stoolColor.colorInt,
                    context = this,
                ),
                null,
                null
            )
        }
    }

    override fun onChanged(state: BowelRecordState) {
        when (state) {
            is BowelRecordLoading -> {
                binding.submitBtn.setLoading(true)
            }

            is BowelRecordLoaded -> {
                // Only the state decides whether submitting is allowed; the listeners never enable
                // the button themselves.
                binding.submitBtn.setEnable(state.submitEnabled)


                // Info text is shown once a type or color exists but never hidden here, so it
                // stays visible after the first selection.
                state.type?.let {
                    ViewUtils.setVisible(binding.bowelTypeInfoTv, true)
                    binding.bowelTypeInfoTv.text = getString(it.description)
                }

                state.color?.let {
                    ViewUtils.setVisible(binding.bowelColorInfoTv, true)
                    binding.bowelColorInfoTv.text = it.colorName
                    // Choosing a color re-tints all seven type buttons to match it.
                    tintTypeButtons(it)
                }

            }

            is ResponseReceivedState -> {
                val intent = Intent()
                // The caller reads the response under this key when RESULT_OK is returned.
                intent.putExtra("record_bowel_result_key", state.response)
                setResult(Activity.RESULT_OK, intent)
                finish()

                // Flushing after finish still runs, since finish only schedules the activity to
                // close.
                Analytics.flush()
            }

            else -> {

            }
        }

    }



}
