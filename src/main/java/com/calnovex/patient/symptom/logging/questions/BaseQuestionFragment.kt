package com.calnovex.patient.symptom.logging.questions

import android.os.Bundle
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.response.Question
import renleno.state.RenleNoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import symptomlist.QuestionType

abstract class BaseQuestionFragment(layout: Int = 0) : com.calnovex.core.base.BaseFragment(layout) {

    companion object {
        private val questionKey: String = "KEY_QUESTION"
        private val indexKey: String = "KEY_INDEX"
        protected val questionArgKey get() = questionKey
        protected val indexArgKey get() = indexKey

        /**
         * Picks the fragment class from the question type; DEFAULT shares the SELECT screen. The
         * question and its position travel in the arguments so they are restored after recreation.
         */
        fun create(data: com.calnovex.patient.models.response.Question, index: Int): BaseQuestionFragment {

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
     * Resolved by Koin per fragment; subclasses reach it only through questionViewModel.
     */
    private val viewModel: RenleNoViewModel by viewModel()


    protected val questionViewModel: RenleNoViewModel
        get() = viewModel

}
