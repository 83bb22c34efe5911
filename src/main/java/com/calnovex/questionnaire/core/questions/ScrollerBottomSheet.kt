/*
 * Shows a bottom sheet that lets the user pick one SelectionOptionV2 from a list of radio buttons.
 * newInstance stores the current choice and all options in the fragment arguments, and onCreate
 * copies them into selectedOption and options. onViewCreated then turns each option into a button
 * inside the inflated RadioGroup. When the user checks a button, the option held in its tag goes
 * to listener and the sheet dismisses itself. The caller must set listener, and it is not kept in
 * the arguments.
 */
package com.calnovex.questionnaire.core.questions

import android.app.Dialog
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
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import extensions.applyFont as applyTint
import extensions.dpToPx
import questionnaire.mapper.ColorRes
import questionnaire.mapper.DimenRes
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.StringRes

class ScrollerBottomSheet : BottomSheetDialogFragment() {
    /**
     * Called each time a different button becomes checked, just before the sheet is dismissed.
     */
    interface SelectionListener {
        fun onSelected(option: SelectionOptionV2)
    }
    companion object {
        /**
         * The options travel through the arguments so a recreated fragment can rebuild the same
         * list. allOptions is copied into an ArrayList because putParcelableArrayList takes one.
         */
        fun newInstance(selectedOption: SelectionOptionV2?, allOptions: List<SelectionOptionV2>): ScrollerBottomSheet {
            val fragment = ScrollerBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("selected_option_key", selectedOption)
            bundle.putParcelableArrayList("all_option_key", ArrayList(allOptions))
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: RadioGroupBinding? = null
    private var selectedOption: SelectionOptionV2? = null
    /**
     * Filled from the arguments in onCreate; its order is the order of the rows on screen.
     */
    val options = mutableListOf<SelectionOptionV2>()
    var listener: SelectionListener? = null

    /**
     * Full-width divider, dpToPx(1) high and coloured with ColorRes.divider, placed between two
     * option rows.
     */
    private fun createDividerView(): View {
        return View(requireContext()).apply {
            layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)
            )
            setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.divider))
        }
    }


    /**
     * Opens the sheet expanded rather than at its collapsed peek height, so a long list shows as
     * much as fits. The safe cast leaves other dialog types untouched.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        (this as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave selectedOption null and options empty, which yields an empty group.
        arguments?.getParcelable<SelectionOptionV2>("selected_option_key")?.let { optionIn ->
            selectedOption = optionIn
        }
        arguments?.getParcelableArrayList<SelectionOptionV2>("all_option_key")?.let { optionsIn ->
            options.addAll(optionsIn)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadioGroupBinding.inflate(inflater, container, false)
        binding?.label?.text = getString(StringRes.optionsTitle)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; later
        // binding?. calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three options give the group five children (button, divider, button, divider, button),
        // because no divider follows the last one.
        options.forEachIndexed { index, option ->
            MaterialRadioButton(requireContext()).apply {
                layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    val dimen = this@ScrollerBottomSheet.resources.getDimensionPixelOffset(DimenRes.horizontalMargin)
                    it.setMargins(dimen, 0, dimen, 0)
                }
                applyTint(FontRes.normal)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                setButtonDrawable(null)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.radioCheck, 0)
                text = option?.description
                maxLines = 1
                // The tag carries the option back to the group listener below, since a row's index
                // no longer matches its child position once dividers are added.
                tag = option
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(Color.DKGRAY, ContextCompat.getColor(requireContext(), ColorRes.primary))
                )

                // Set before isChecked below so the preselected button also gets FontRes.selected.
                setOnCheckedChangeListener { comp, isChecked ->
                    comp.applyTint(if (isChecked) FontRes.selected else FontRes.normal)
                }
                // Checked before addView because RadioGroup adopts an already checked child as its
                // checked id when adding it. If several options match, the last one added stays
                // checked.
                if (selectedOption?.id == option?.id) {
                    isChecked = true
                }
                binding?.optionGroup?.addView(this)
                if (index != options.size - 1) {
                    binding?.optionGroup?.addView(createDividerView())
                }
            }

        }
        // Registered after the loop, so preselecting a button during the build neither calls
        // listener nor dismisses the sheet. checkedId is the id that RadioGroup generates for each
        // added button that has none.
        binding?.optionGroup?.setOnCheckedChangeListener { _, checkedId ->
            binding?.optionGroup?.findViewById<RadioButton>(checkedId)?.apply {
                // The type check keeps the cast to SelectionOptionV2 from failing on a button with
                // some other tag.
                if (tag is SelectionOptionV2) {
                    listener?.onSelected(tag as SelectionOptionV2)
                    dismiss()
                }
            }
        }
    }
}
