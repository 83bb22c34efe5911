/*
 * Shows a question as a VerticalSlider that is built in code from the question's label map and
 * inserted into the fragment's layout. Each slider change stores the chosen index and option as
 * the only entry of a draft answer map. If the view model's request question list has no entry
 * with the draft's id, the draft is added to it. Otherwise the existing entry is given the draft's
 * answer map.
 */
package com.calnovex.patient.symptom.logging.questions

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import extensions.dpToPx as px
import extensions.createViewBindingDelegate as viewBinding
import app.symptoms2.Drawables
import app.symptoms2.LayoutIds
import app.symptoms2.Strings
import com.calnovex.patient.models.response.Question
import app.binding2.ScrollLinearBinding as FragmentSelectionQuestionBinding
import com.calnovex.view.verticalslider.VerticalSlider

class VerticalSliderQuestionFragment :
    BaseQuestionFragment(LayoutIds.fragmentSelectionQuestion) {
    private val question by lazy { arguments?.get(questionArgKey) as Question }
    private val position by lazy { this.arguments?.getInt(indexArgKey) ?: 0 }
    /**
     * Created once per fragment, so every slider change updates the same draft and its mutable
     * answer map.
     */
    private val draftQuestion by lazy {
        Question(
            question = question.question,
            id = question.id,
            type = question.type,
            answer = mutableMapOf<String, String>()
        )
    }
    private val binding by viewBinding(FragmentSelectionQuestionBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.label.text = String.format(getString(Strings.s_dot_s), position, question.question)
        // No slider is added when there is no context or the question has no label map.
        context?.let { ctx ->
            question.label?.let { labels ->
                val slider = VerticalSlider(ctx)
                slider.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.START }
                slider.dashHeight = px(3)
                slider.setActiveBitmap(Drawables.activeSlider)
                slider.progressChangeListener = (object : VerticalSlider.OnProgressChangeListener {
                    override fun onProgressChanged(view: View, index: Int, option: String?) {
                        // Only the latest selection is kept as the answer
                        (draftQuestion.answer as MutableMap?)?.clear()
                        (draftQuestion.answer as MutableMap?)?.put("$index", option.orEmpty())
                        if (draftQuestion.answer != null) {
                            // Matching by id rather than by object means an existing answer for
                            // this question is updated instead of a second entry being added.
                            val answered = questionViewModel.state.value?.requestModel?.question
                                ?.firstOrNull { it.id == draftQuestion.id }
                            if (answered == null) {
                                (questionViewModel.state.value?.requestModel?.question as MutableList?)?.add(
                                    draftQuestion
                                )
                            } else {
                                answered.answer = draftQuestion.answer
                            }
                        }
                    }
                })
                // Labels are looked up by index text: max 3 reads keys "0", "1" and "2", and a
                // missing key is shown as an empty string.
                slider.setLabels(
                    Array(question.max ?: 0) { labels["$it"] ?: "" },
                    question.max ?: 0, null
                )
                // Index 1 puts the slider after the layout's first child.
                binding.layout.addView(slider, 1)
            }
        }
    }
}
