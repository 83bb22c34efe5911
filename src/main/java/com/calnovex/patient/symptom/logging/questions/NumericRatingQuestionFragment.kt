/*
 * Shows a one-to-five rating as one row of chips with start and end captions, and reports the
 * chosen number as a severity. The base class's setupOptions builds the chips, and onAnswerChanged
 * turns the clicked label back into an Int for the view model.
 */
package com.calnovex.patient.symptom.logging.questions

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnovex.patient.models.response.Question
import com.calnovex.patient.symptom.R

class NumericRatingQuestionFragment : BaseSelectionQuestionFragment() {

    private val questionArg by lazy {
        arguments?.get(BaseQuestionFragment.questionArgKey) as? Question
    }
    private val initialSelection by lazy {
        arguments?.getInt(BaseQuestionFragment.indexArgKey) ?: 0
    }
    /**
     * Used as the column count, so all five ratings fit in one row.
     */
    private var maxRating = 5

    override fun getColumnCount(): Int = maxRating

    override fun getChipBackground(): Int = R.drawable.numeric_chip_background

    override fun getChipTextColor(): ColorStateList? {
        return context?.let {
            ContextCompat.getColorStateList(it, R.color.chip_text_color)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds five single-choice options, each labelled with its index plus one: index 0 gives
        // "1" and index 4 gives "5". Nothing is built when the question text is null.
        questionArg?.question?.let {
            setupOptions(
                it,
                5,
                initialSelection,
                single = true
            ) {
                (it + 1).toString()
            }
        }
        // The caption view is inserted at child position 2 even without a question, and then its
        // labels are empty.
        val view = LayoutInflater.from(context).inflate(R.layout.view_rating_labels, null, false)
        view.findViewById<TextView>(R.id.start_label)?.text = questionArg?.start
        view.findViewById<TextView>(R.id.end_label)?.text = questionArg?.end
        binding.layout.addView(view, 2)
    }

    override fun onAnswerChanged(
        selected: Boolean,
        selectedAnswer: String,
        tag: String
    ) {
        questionArg?.let {
            // Parses the chip label, so the label "3" becomes severity 3.
            questionViewModel.updateSeverity(it, selectedAnswer.toInt(), selected)
        }
    }
}
