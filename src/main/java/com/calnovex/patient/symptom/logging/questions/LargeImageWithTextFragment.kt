/*
 * Shows one question as a two-column grid of image options that can be toggled, and writes the
 * picks into the shared question view model. When the activity is created, it fills in the
 * numbered label and inserts a SelectionFlowLayout. It then posts one option per choice, so each
 * option is built only when its width can be read from that layout. Each option's tag is its
 * choice index, and that index is the key for both image URL maps and the answer map. A click
 * updates a private copy of the question that holds the answers, and that copy is either added to
 * the view model's request or passes its answers to the matching entry already there.
 */
package com.calnovex.patient.symptom.logging.questions

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calnovex.patient.models.response.Question
import com.calnovex.patient.symptom.R
import app.binding2.ScrollLinearBinding as FragmentSelectionQuestionBinding
import com.calnovex.views.flowlayout.SelectionFlowLayout
import app.ui.controls.ToggleOptionView
import extensions.createViewBindingDelegate as viewBinding

class LargeImageWithTextFragment :
    BaseQuestionFragment(layout = R.layout.fragment_selection_question) {

    /**
     * Options per row; itemWidth in createOptionView divides the flow layout's width by this.
     */
    private val columnCount = 2
    /**
     * Arguments must hold a Question under questionArgKey, or this non-null cast fails on first
     * access.
     */
    private val questionArg by lazy {
        arguments?.get(
            BaseQuestionFragment.questionArgKey
        ) as Question
    }
    /**
     * Shown before the question text; 0 when the fragment has no arguments.
     */
    private val indexArg by lazy {
        arguments?.getInt(
            BaseQuestionFragment.indexArgKey
        ) ?: 0
    }
    /**
     * Answer carrier for the view model, with the same id, type and text as the argument but an
     * empty insertion-ordered answer map that clicks fill.
     */
    private val emptyQuestion by lazy {
        Question(
            question = questionArg.question,
            type = questionArg.type,
            id = questionArg.id,
            answer = linkedMapOf()
        )
    }
    private val binding by viewBinding(FragmentSelectionQuestionBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.label.text = String.format(
            getString(R.string.s_dot_s),
            indexArg,
            questionArg.question
        )
        val layout = SelectionFlowLayout(requireContext()).apply {
            setSingleSelection(questionArg.single)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The top margin truncates the dimension, while the spacings below use the rounded
                // pixel size.
                topMargin = this@LargeImageWithTextFragment.resources.getDimension(R.dimen.option_spacing).toInt()
            }
            setItemSpacing(this@LargeImageWithTextFragment.resources.getDimensionPixelSize(R.dimen.option_spacing))
            setLineSpacing(this@LargeImageWithTextFragment.resources.getDimensionPixelSize(R.dimen.option_spacing))
            layoutTransition = LayoutTransition()
        }
        // Placed at child position 1, so it comes after the first child of binding.layout.
        binding.layout.addView(layout, 1)
        // Options are added in posted runnables rather than inline, because createOptionView sizes
        // each one from flowLayout.width. Tags follow list order (0, 1, 2 and so on), and a null
        // choice list adds nothing.
        questionArg.getChoices()?.forEachIndexed { index, s ->
            layout.post {
                addOptionView(
                    option = s,
                    flowLayout = layout,
                    index = index
                )
            }
        }
    }

    private fun addOptionView(
        option: String,
        flowLayout: SelectionFlowLayout,
        index: Int
    ) {
        // Images are looked up by the index as a string, so the third choice uses key "2".
        val activeUrl = questionArg.activeImage?.get(index.toString())
        val inactiveUrl = questionArg.inactiveImage?.get(index.toString())
        val optionView = createOptionView(option, flowLayout, activeUrl = activeUrl, inactiveUrl = inactiveUrl)?.apply {
            tag = index
        }
        flowLayout.addView(optionView)
    }

    /**
     * Deselects every selected toggle and shows its inactive image again, rebuilding the URL keys
     * from the Int tag.
     */
    private fun clearSelections(flowLayout: ViewGroup) {
        val count = flowLayout.childCount
        if (count > 0) {
            for (index in 0 until count) {
                val view = flowLayout.getChildAt(index)
                if (view is ToggleOptionView && view.isSelected) {
                    view.isSelected = false
                    updateImage(
                        optionView = view,
                        activeUrl = questionArg.activeImage?.get(view.tag.toString()),
                        inactiveUrl = questionArg.inactiveImage?.get(view.tag.toString())
                    )
                }
            }
        }
    }

    private fun createOptionView(
        option: String,
        flowLayout: ViewGroup,
        activeUrl: String?,
        inactiveUrl: String?
    ): View? {
        // With a 1000 px layout and 16 px spacing, itemWidth below is (1000 - 2 * 16) / 2 = 484
        // px.
        val horizontalItemGap = resources.getDimension(R.dimen.option_spacing).toInt()
        // Width of one column of the flow layout
        val itemWidth by lazy { (flowLayout.width - columnCount * horizontalItemGap) / columnCount }
        // Null when the fragment has no context.
        return context?.let {
            ToggleOptionView(it).apply {
                layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                setText(option)
                setSelectedBgColor(R.color.option_selected_background)
                setUnSelectedBgColor(R.color.option_unselected_background)
                setUnselectedStrokeColor(R.color.option_unselected_background)
                updateImage(
                    optionView = this,
                    activeUrl = activeUrl,
                    inactiveUrl = inactiveUrl
                )
                setOnClickListener { view ->
                    if (view !is ToggleOptionView) return@setOnClickListener
                    // For single-answer questions, earlier picks are dropped first. This also
                    // deselects the clicked option, so the toggle below selects it again: tapping
                    // a selected option leaves it selected.
                    if (questionArg.single == true) {
                        clearSelections(flowLayout)
                        (emptyQuestion.answer as MutableMap?)?.clear()
                    }
                    view.isSelected = !view.isSelected
                    updateImage(
                        optionView = view,
                        activeUrl = activeUrl,
                        inactiveUrl = inactiveUrl
                    )
                    // Keyed by the index string and holding the option's text, e.g. "1" mapped to
                    // the second choice's label.
                    if (view.isSelected) {
                        (emptyQuestion.answer as MutableMap?)?.put(view.tag.toString(), view.getText())
                    } else {
                        (emptyQuestion.answer as MutableMap?)?.remove(view.tag.toString())
                    }
                    val question = questionViewModel.state.value?.requestModel?.question?.firstOrNull { it.id == emptyQuestion.id }
                    // On the first answer for this id, the carrier itself is appended to the
                    // request's question list.
                    if (question == null) {
                        (questionViewModel.state.value?.requestModel?.question as MutableList?)?.add(emptyQuestion)
                        return@setOnClickListener
                    }
                    question.answer = emptyQuestion.answer
                }
            }
        }
    }

    private fun updateImage(
        optionView: ToggleOptionView,
        activeUrl: String?,
        inactiveUrl: String?
    ) {
        // If the URL for the new state is missing, the current image stays.
        if (optionView.isSelected) {
            activeUrl?.let(optionView::setImageUrl)
        } else {
            inactiveUrl?.let(optionView::setImageUrl)
        }
    }
}
