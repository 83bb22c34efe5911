/*
 * Shows a bottom sheet listing UnitOption values as radio buttons and reports the one the user
 * picks. newInstance puts the current unit and all units into the arguments, and onCreate restores
 * them into selectedUnit and units. onViewCreated builds one button per unit inside the RadioGroup
 * binding, with dividers between them. Checking a button hands its tagged UnitOption to listener
 * and dismisses the sheet; the caller sets listener, and it lives only on this instance.
 */
package com.calnovex.questionnaire.core.questions

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.ui.binding8.RadioGroupBinding
import com.calnovex.models.questionnaire.question.UnitOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import extensions.applyFont as applyTint
import extensions.getColorCompat
import questionnaire.mapper.ColorRes
import questionnaire.mapper.DimenRes
import questionnaire.mapper.FontRes

class UnitBottomSheet : BottomSheetDialogFragment() {

    private var binding: RadioGroupBinding? = null
    private var selectedUnit: UnitOption? = null
    val units = mutableListOf<UnitOption>()

    var listener: UnitSelectionListener? = null

    companion object {
        fun newInstance(
            selectedUnit: UnitOption?,
            allUnits: List<UnitOption>
        ) = UnitBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("selected_unit_key", selectedUnit)
                putParcelableArrayList("all_unit_key", ArrayList(allUnits))
            }
        }
    }

    private fun createDividerView(): View = View(requireContext()).apply {
        // Converts 1 dp using screen density and truncates the result: at density 2.75 the line is
        // 2 px, and at 0.75 it is 0 px and shows nothing.
        val dpToPx = 1 * this@UnitBottomSheet.resources.displayMetrics.density
        layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx.toInt())
        setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.divider))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<UnitOption>("selected_unit_key")?.let {
            selectedUnit = it
        }

        // Absent arguments leave units empty, so onViewCreated adds no rows.
        arguments?.getParcelableArrayList<UnitOption>("all_unit_key")?.let {
            units.addAll(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadioGroupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views held by binding once the view hierarchy is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        units.forEachIndexed { index, unit ->

            MaterialRadioButton(requireContext()).apply {
                layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // Each row gets vertical and horizontal margins, both read from DimenRes as
                    // pixel offsets.
                    val dp2 = this@UnitBottomSheet.resources.getDimensionPixelOffset(DimenRes.verticalMargin)
                    val dp4 = this@UnitBottomSheet.resources.getDimensionPixelOffset(DimenRes.horizontalMargin)
                    it.setMargins(dp4, dp2, dp4, dp2)
                }
                // Right-to-left layout moves the radio circle to the right of the label. The
                // circle is then tinted by buttonTintList below: dark gray until checked,
                // ColorRes.primary once checked.
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                applyTint(FontRes.normal)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                text = unit.displayText
                maxLines = 1
                tag = unit
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(Color.DKGRAY, view.getColorCompat(ColorRes.primary))
                )
                // Set before the preselection so the initially checked unit also gets
                // FontRes.selected.
                setOnCheckedChangeListener { comp, isChecked ->
                    comp.applyTint(if (isChecked) FontRes.selected else FontRes.normal)
                }
                // Done before addView so RadioGroup takes this button as its checked one while
                // adding it. Units are matched by id.
                if (selectedUnit?.id == unit.id) {
                    isChecked = true
                }
                binding?.optionGroup?.addView(this)
            }
            // No divider follows the last unit, so two units give three children.
            if (index != units.size - 1) {
                binding?.optionGroup?.addView(createDividerView())
            }
        }
        // Attached only after all rows are added, so the preselected unit neither triggers
        // listener nor closes the sheet.
        binding?.optionGroup?.setOnCheckedChangeListener { _, checkedId ->
            binding?.optionGroup?.findViewById<RadioButton>(checkedId)?.apply {
                if (tag is UnitOption) {
                    listener?.onSelected(tag as UnitOption)
                    // Qualified with the fragment because this block runs with the RadioButton as
                    // its receiver.
                    this@UnitBottomSheet.dismiss()
                }
            }
        }
    }

    interface UnitSelectionListener {
        fun onSelected(unit: UnitOption)
    }
}
