/*
 * Shows a body-part question as front and back body maps, switched by a segmented control, and
 * keeps one combined list of the chosen parts. Each map's selection listener replaces that side's
 * entries in selectedBodyParts, refreshes that side's bullet list of part names and sends the
 * whole list on as SelectionOptionV2 answers. bindQuestion attaches both listeners and restores a
 * saved response into the maps, so it must run before the maps report selections. Validity goes to
 * questionActionListener only from onResume.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import android.widget.TextView
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.view.humanmap.BodyPart
import com.calnovex.view.humanmap.BodyPartSelectorLayout
import com.calnovex.view.humanmap.BodySide
import com.calnovex.views.flowlayout.FlowLayoutV2
import app.binding2.PainIndicatorBinding as BodyPartQuestionBinding
import extensions.dpToPx
import extensions.setFont
import extensions.setTextSize
import extensions.setVisible
import model.Answer
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.R
import questionnaire.mapper.ResponseChangeListener

class BodyPartQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QuestionView {

    override var responseChangeListener: ResponseChangeListener? = null
    override var questionActionListener: QuestionActionListener? = null
    /**
     * Assigned in init by setupBinding; the listeners below read it only when a selection changes,
     * by which point it is set.
     */
    private lateinit var binding: BodyPartQuestionBinding

    init {
        setupBinding()
    }

    private var question: SelectionQuestion? = null
    /**
     * Holds the parts from both sides together, re-sorted into BodyPart declaration order after
     * each listener update, and is the source of every emitted response.
     */
    private val selectedBodyParts by lazy { mutableListOf<BodyPart>() }

    /**
     * Front map listener: its chosen parts are listed in secondaryFlowLayout beside noteText, and
     * both are hidden when the selection is empty.
     */
    private val frontSelectionListener = object : BodyPartSelectorLayout.OnSelectionChangedListener {
        override fun onSelectionChanged(selection: List<BodyPart>) {
            binding.secondaryFlowLayout.setVisible(selection.isNotEmpty())
            binding.noteText.setVisible(selection.isNotEmpty())
            populateFlowLayout(selection, binding.secondaryFlowLayout)
            // Swaps out only the front-side entries so back-side choices survive; sorting by
            // ordinal then gives the same order whichever side changed last, so picking a front
            // part after a back part still yields declaration order.
            selectedBodyParts.removeAll { it.side == BodySide.FRONT }
            selectedBodyParts.addAll(selection)
            selectedBodyParts.sortBy { it.ordinal }
            emitResponse()
        }
    }

    /**
     * Back map counterpart, which uses flowLayout and label instead and replaces only BACK
     * entries.
     */
    private val backSelectionListener = object : BodyPartSelectorLayout.OnSelectionChangedListener {
        override fun onSelectionChanged(selection: List<BodyPart>) {
            binding.flowLayout.setVisible(selection.isNotEmpty())
            binding.label.setVisible(selection.isNotEmpty())
            populateFlowLayout(selection, binding.flowLayout)
            selectedBodyParts.removeAll { it.side == BodySide.BACK }
            selectedBodyParts.addAll(selection)
            selectedBodyParts.sortBy { it.ordinal }
            emitResponse()
        }
    }

    private fun setupBinding() {
        orientation = VERTICAL
        // With attachToRoot true the layout's views are added under this LinearLayout and inflate
        // returns this view, which bind then reads.
        val view = LayoutInflater.from(context).inflate(R.layout.pain_indicator, this, true)
        binding = BodyPartQuestionBinding.bind(view)
        binding.segmentedControl.setOnCheckChangedListener {
            onSideChecked(it)
        }
    }

    private fun onSideChecked(checkedId: Int) {
        val front = context.getString(R.string.front)
        // Decides by the segmented control's selected text rather than checkedId: the front label
        // shows the previous child, any other selection shows the next.
        if (binding.segmentedControl.selection.contentEquals(front)) {
            binding.viewSwitcher.showPrevious()
        } else {
            binding.viewSwitcher.showNext()
        }
    }

    fun bindQuestion(que: SelectionQuestion, response: QuestionResponse<List<Answer>>?) {
        binding.painFront.onSelectionChangedListener = frontSelectionListener
        binding.painBack.onSelectionChangedListener = backSelectionListener
        question = que
        // Only SelectionOptionV2 answers count, and a value is kept only if it equals some
        // BodyPart key, so an unknown stored key is dropped while the rest are restored.
        response?.answer?.let { answer ->
            val keys = answer.mapNotNull {
                (it as? SelectionOptionV2)?.value
            }
            selectedBodyParts.addAll(
                keys.mapNotNull { key -> BodyPart.values().find { it.key == key } }
            )
        }
        // Pushes the restored parts into each map and its bullet list directly, split by side; a
        // side with nothing restored is left untouched.
        if (selectedBodyParts.isNotEmpty()) {
            val frontSelection = selectedBodyParts.filter { it.side == BodySide.FRONT }
            val backSelection = selectedBodyParts.filter { it.side == BodySide.BACK }
            if (frontSelection.isNotEmpty()) {
                binding.painFront.setSelection(frontSelection)
                binding.secondaryFlowLayout.setVisible(frontSelection.isNotEmpty())
                binding.noteText.setVisible(frontSelection.isNotEmpty())
                populateFlowLayout(frontSelection, binding.secondaryFlowLayout)
            }
            if (backSelection.isNotEmpty()) {
                binding.painBack.setSelection(backSelection)
                binding.flowLayout.setVisible(backSelection.isNotEmpty())
                binding.label.setVisible(backSelection.isNotEmpty())
                populateFlowLayout(backSelection, binding.flowLayout)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reportValidity()
    }

    /**
     * Invalid only when the question is required and nothing is chosen; with no bound question it
     * always continues.
     */
    private fun reportValidity() {
        if (question?.isRequired() == true && selectedBodyParts.isEmpty()) {
            questionActionListener?.onAction(InvalidAnswerAction())
        } else {
            questionActionListener?.onAction(ContinueAction)
        }
    }

    /**
     * Each part becomes a SelectionOptionV2 with its key in both arguments; bindQuestion restores
     * parts by matching an answer's value against BodyPart.key.
     */
    private fun emitResponse() {
        responseChangeListener?.onResponseChanged(
            selectedBodyParts.map { SelectionOptionV2(it.key, it.key) }
        )
    }

    /**
     * Reconciles the flow layout's children with bodyParts instead of rebuilding: a child stays
     * only if its tag is a BodyPart in the list, and a TextView is appended for each listed part
     * not yet shown. For children tagged [A, B] and a list [B, C], A is removed, B stays and C is
     * appended after it.
     */
    private fun populateFlowLayout(bodyParts: List<BodyPart>, flowLayout: FlowLayoutV2) {
        flowLayout.setItemSpacing(20.dpToPx())

        // Remove any views we don't want
        val addedParts = mutableListOf<BodyPart>()
        // Removal waits until the scan ends, because removing while indexing children would shift
        // later indices and skip views; untagged children are removed as well.
        val viewsToRemove = (0 until flowLayout.childCount).mapNotNull {
            val view = flowLayout.getChildAt(it)
            val part = view?.tag as? BodyPart
            if (part != null && bodyParts.contains(part)) {
                addedParts.add(part)
                null
            } else {
                view
            }
        }
        for (view in viewsToRemove) {
            flowLayout.removeView(view)
        }
        // Add any views we don't have yet
        val partsNotAdded = mutableListOf<BodyPart>()
        for (part in bodyParts) {
            if (!addedParts.contains(part)) {
                partsNotAdded.add(part)
            }
        }
        for (bodyPart in partsNotAdded) {
            val textView = TextView(context).apply {
                text = context?.getString(bodyPart.viewId)
                // This tag is how later calls recognise the view as already showing the part.
                tag = bodyPart
                compoundDrawablePadding = 8.dpToPx()
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_small_bullet_point, 0, 0, 0
                )
                gravity = Gravity.START
                setFont(R.font.font)
                setTextSize(R.dimen.font_sub_heading)
            }
            flowLayout.addView(textView)
        }
    }
}
