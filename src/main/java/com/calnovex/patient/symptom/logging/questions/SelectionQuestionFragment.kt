/*
 * Shows a question as a two-column grid of chips, which may be single-choice or include an other
 * option, and forwards each toggle to the view model. The base class's setupOptions builds the
 * chips, taking their labels from the question's choices.
 */
package com.calnovex.patient.symptom.logging.questions

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calnovex.patient.models.response.Question
import com.calnovex.patient.symptom.R

class SelectionQuestionFragment :
    BaseSelectionQuestionFragment() {

    private val question by lazy {
        arguments?.get(
            BaseQuestionFragment.questionArgKey
        ) as? Question
    }
    private val initialSelection by lazy {
        arguments?.getInt(
            BaseQuestionFragment.indexArgKey
        ) ?: 0
    }

    override fun getColumnCount(): Int = 2

    override fun getChipBackground(): Int = R.drawable.selection_chip_background

    override fun getChipTextColor(): ColorStateList? {
        // requireContext makes this throw if it is called while the fragment has no context.
        return ContextCompat.getColorStateList(requireContext(), R.color.chip_text_color)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the first non-null of option size, select size and max: with no option list but
        // four select entries this gives 4, and 0 if all three are missing.
        val itemCount = question?.option?.size ?: question?.select?.size ?: question?.max ?: 0
        // Single and other are on only when their flag is exactly true, and a label falls back to
        // an empty string when the question has no choices.
        question?.question?.let {
            setupOptions(
                it,
                itemCount,
                initialSelection,
                question?.single == true,
                question?.other == true,
                resolveLabelBlock = { question?.getChoices()?.get(it).orEmpty() }
            )
        }
    }

    override fun onAnswerChanged(
        selected: Boolean,
        selectedAnswer: String,
        tag: String
    ) {
        // Passes the selected label text, not its index, together with whether it is now selected.
        question?.let { question ->
            questionViewModel.toggleOption(question, selectedAnswer, selected)
        }
    }
}
