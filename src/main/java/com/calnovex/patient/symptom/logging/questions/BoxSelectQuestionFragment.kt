/*
 * Renders a question from the fragment arguments as a grid of selectable chips and forwards each
 * toggle to the shared question view model. The base class builds the options through
 * setupOptions, takes each label from the lambda, and reports changes through onAnswerChanged.
 */
package com.calnovex.patient.symptom.logging.questions

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calnovex.patient.models.response.Question
import app.symptoms2.Colors
import app.symptoms2.Drawables

class BoxSelectQuestionFragment : BaseSelectionQuestionFragment() {

    private val questionLazy =
        lazy { arguments?.get(questionArgKey) as? Question }
    private val question by questionLazy

    private val indexLazy = lazy { arguments?.getInt(indexArgKey) ?: 0 }
    private val index by indexLazy

    /**
     * Only getColumnCount reads this, so the grid has three columns.
     */
    private var maxSelections = 3

    override fun getChipBackground() = Drawables.chipBackground

    override fun getChipTextColor(): ColorStateList? =
        context?.let { ContextCompat.getColorStateList(it, Colors.chipTextColor) }

    override fun getColumnCount() = maxSelections

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Option count: the question's max, else the number of option labels
        val size = question?.max ?: question?.select?.size ?: 0

        if (question != null && !question?.question.isNullOrEmpty()) {
            // Options are built only for a non-blank question. Labels are looked up by the id as a
            // string, so id 2 reads select["2"], and a missing key gives an empty label.
            setupOptions(question!!.question, size, index, question!!.single, question!!.other) { id ->
                question?.select?.get(id.toString()).orEmpty()
            }
        }
    }

    override fun onAnswerChanged(
        selected: Boolean,
        selectedAnswer: String,
        tag: String
    ) {
        question?.let {
            questionViewModel.updateDetail(
                it,
                tag,
                selectedAnswer,
                selected
            )
        }
    }
}
