/*
 * Provides the common base for symptom question pages. A factory picks the fragment subclass for a
 * question's type and stores the question and its position in the arguments. Every page shares the
 * host activity's view model.
 */
package com.calnovex.patient.symptom.logging.questions

import android.os.Bundle
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.response.Question
import renleno.state.RenleNoViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import symptomlist.QuestionType

abstract class BaseQuestionFragment(layout: Int = 0) : com.calnovex.core.base.BaseFragment(layout) {

    companion object {
        /**
         * The keys are private and exposed through getters, so subclasses read their arguments
         * with the same keys the factory writes.
         */
        private val questionKey: String = "KEY_QUESTION"
        private val indexKey: String = "KEY_INDEX"
        val questionArgKey get() = questionKey
        val indexArgKey get() = indexKey

        fun create(data: com.calnovex.patient.models.response.Question, index: Int): BaseQuestionFragment {

            // This when is used as an expression without an else, so each QuestionType needs a
            // branch here for the code to compile; DEFAULT falls back to the same page as SELECT.
            val fragment: BaseQuestionFragment = when (data.type) {
                QuestionType.SLIDER -> SliderQuestionFragment()
                QuestionType.SELECT -> SelectionQuestionFragment()
                QuestionType.LARGE_IMAGE_SELECT -> LargeImageWithTextFragment()
                QuestionType.VERTICAL_SLIDER -> VerticalSliderQuestionFragment()
                QuestionType.RADIO -> NumericRatingQuestionFragment()
                QuestionType.BOX_SELECT -> BoxSelectQuestionFragment()
                QuestionType.HUMAN_MAP -> HumanMapQuestionFragment()
                QuestionType.DEFAULT -> SelectionQuestionFragment()
            }
            fragment.arguments = Bundle().apply {
                putParcelable(questionArgKey, data)
                putInt(indexArgKey, index)
            }

            return fragment
        }
    }

    /**
     * The activity's view model, which submits the answers; subclasses reach it only through
     * questionViewModel.
     */
    private val viewModel: RenleNoViewModel by sharedViewModel()


    protected val questionViewModel: RenleNoViewModel
        get() = viewModel

}
