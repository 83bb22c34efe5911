/*
 * Lets the patient mark painful body parts on front and back body maps and records them as the
 * answer to a question. onActivityCreated inflates the pain indicator, and every later step goes
 * through painBinding. Each side's selection listener merges its parts into one sorted list. It
 * then writes their keys into a stripped copy of the question held in the view model's request
 * model and syncs a row of chips for that side.
 */
package com.calnovex.patient.symptom.logging.questions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.calnovex.patient.models.response.Question
import com.calnovex.view.humanmap.BodyPart
import com.calnovex.view.humanmap.BodyPartSelectorLayout
import com.calnovex.view.humanmap.BodySide
import com.calnovex.views.flowlayout.FlowLayoutV2
import app.binding2.ScrollLinearBinding as FragmentSelectionQuestionBinding
import app.binding2.PainIndicatorBinding
import extensions.createViewBindingDelegate
import extensions.setFont
import extensions.setTextStyle
import extensions.setVisible
import org.koin.android.ext.android.inject
import app.symptoms2.Drawables
import app.symptoms2.Fonts
import app.symptoms2.LayoutIds
import app.symptoms2.Strings
import resources.TextStyles
import app.util.DensityConverter

class HumanMapQuestionFragment : BaseQuestionFragment(LayoutIds.fragmentSelectionQuestion) {
    private val questionLazy = lazy { arguments?.get(questionArgKey) as Question }
    private val question by questionLazy

    /**
     * The copy keeps only the text, type and id, with an empty select map and a null value and
     * answer. It is created once, and this same instance is the one appended to the request list.
     */
    private val questionCopyLazy = lazy {
        Question(
            question = question.question,
            type = question.type,
            id = question.id,
            value = null,
            select = mutableMapOf(),
            answer = null
        )
    }

    private val questionCopy by questionCopyLazy

    private val indexLazy = lazy { arguments?.getInt(indexArgKey) ?: 0 }
    private val index by indexLazy

    /**
     * Holds the parts of both sides together; each update replaces only the entries of one side.
     */
    private val selectedPartsLazy = lazy { mutableListOf<BodyPart>() }
    private val selectedParts by selectedPartsLazy

    private val binding by createViewBindingDelegate(FragmentSelectionQuestionBinding::bind)

    private var painBinding: PainIndicatorBinding? = null

    private val serviceLazy = inject<DensityConverter>()
    private val dpConverter by serviceLazy

    /**
     * Handles segmented control selection to change body sides using ViewSwitcher.
     */
    private fun onBodyFacingChanged(position: Int) {
        // The side comes from the segmented control's selected text matched against the front
        // string, not from position. Front shows the switcher's previous child; anything else
        // shows its next child.
        val isFront =
            painBinding?.segmentedControl?.selection?.contentEquals(getString(Strings.front)) == true
        val viewSwitcher = painBinding?.viewSwitcher

        when {
            isFront -> viewSwitcher?.showPrevious()

            else -> viewSwitcher?.showNext()
        }
    }

    /**
     * Handle selections on the front body side.
     */
    private val frontListener = object : BodyPartSelectorLayout.OnSelectionChangedListener {
        override fun onSelectionChanged(selection: List<BodyPart>) {
            updateSelection(selection, BodySide.FRONT)
            // The front side drives the secondary flow layout and the note, while the back side
            // drives the main flow layout and the label. When a selection empties, its container
            // is hidden and its chips are left as they were.
            painBinding?.secondaryFlowLayout?.setVisible(selection.isNotEmpty())
            painBinding?.noteText?.setVisible(selection.isNotEmpty())
            if (selection.isNotEmpty()) painBinding?.secondaryFlowLayout?.let {
                updateChips(
                    selection,
                    it
                )
            }
        }
    }

    /**
     * Handle selections on the back body side.
     */
    private val backListener = object : BodyPartSelectorLayout.OnSelectionChangedListener {
        override fun onSelectionChanged(selection: List<BodyPart>) {
            updateSelection(selection, BodySide.BACK)
            painBinding?.flowLayout?.setVisible(selection.isNotEmpty())
            painBinding?.label?.setVisible(selection.isNotEmpty())
            if (selection.isNotEmpty()) painBinding?.flowLayout?.let {
                updateChips(
                    selection,
                    it
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.label.text = getString(Strings.sDotS).format(index, question.question)
        // Inflates the pain indicator straight into the layout
        painBinding = PainIndicatorBinding.inflate(LayoutInflater.from(context), binding.layout)

        painBinding?.segmentedControl?.setOnCheckChangedListener { position ->
            onBodyFacingChanged(position)
        }
        painBinding?.painFront?.onSelectionChangedListener = frontListener
        painBinding?.painBack?.onSelectionChangedListener = backListener
    }

    /**
     * Updates the stored selected body parts.
     *
     * @param selectedParts the selected body parts
     * @param bodyType the side of the body from which the parts are selected
     */
    fun updateSelection(
        selectedParts: List<BodyPart>,
        bodyType: BodySide,
    ) {
        // Example: stored [front A, back B] with a new front selection [C] becomes [back B, C].
        // Sorting by ordinal then fixes the key order, whatever order the parts were tapped in.
        this.selectedParts.removeAll { it.side == bodyType }
        this.selectedParts.addAll(selectedParts)
        this.selectedParts.sortBy { it.ordinal }
        questionCopy.option = this.selectedParts.map { it.key }.toMutableList()

        // If the request model has no entry with this id, the copy itself is appended through a
        // cast to MutableList. Otherwise the existing entry takes the new option list.
        with(questionViewModel.state.value?.requestModel?.question?.find { it.id == questionCopy.id }) {
            when (this) {
                null -> (questionViewModel.state.value?.requestModel?.question as MutableList?)?.add(
                    questionCopy
                )

                else -> this.option = questionCopy.option
            }
            // Clears any earlier value or answer on a found entry so that only the option list
            // counts. When nothing was found, these null-safe calls do nothing.
            this?.value = null
            this?.answer = null
        }
    }

    private fun updateChips(
        selectedParts: List<BodyPart>,
        selectedPartsContainer: FlowLayoutV2
    ) {
        with(selectedPartsContainer) Fl@{
            this.setItemSpacing(dpConverter.dpToPx(20f).toInt())
            val chipsMapped = mutableListOf<BodyPart>()

            // Chips whose tag is not in the new selection are collected for removal. Kept chips
            // are noted in chipsMapped so they are not created again.
            val viewsToRemove = buildList {
                repeat(childCount) { childIndex ->
                    val chip = getChildAt(childIndex)
                    val selectedPart = chip?.tag as? BodyPart
                    if (!selectedParts.contains(selectedPart)) add(chip)
                    else if (selectedPart != null) chipsMapped.add(selectedPart)
                }
            }

            viewsToRemove.forEach { view -> this@Fl.removeView(view) }

            // Missing parts are inserted at their index in the selection. With selection [A, B, C]
            // and existing chips [A, C], B is added at position 1, giving [A, B, C].
            buildList {
                selectedParts.forEachIndexed { index, part ->
                    if (!chipsMapped.contains(part)) add(index to part)
                }
            }.forEach { (index, bodyPart) ->
                val chip = TextView(this@HumanMapQuestionFragment.context)
                with(chip) {
                    text = context?.getString(bodyPart.viewId)
                    // The tag carries the BodyPart so that the next sync can match this chip
                    // against the selection.
                    tag = bodyPart
                    compoundDrawablePadding = dpConverter.dpToPx(8f).toInt()
                    setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.bodyPartChipIcon, 0, 0, 0)
                    gravity = Gravity.START
                    setFont(Fonts.chipFont)
                    setTextStyle(TextStyles.chipTextStyle)
                }
                addView(chip, index)
            }
        }
    }
}
