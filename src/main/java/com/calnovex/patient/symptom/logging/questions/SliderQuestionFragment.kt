/*
 * Lets the user pick a whole-number answer on a NumberPicker whose first entry is a "please
 * choose" placeholder and whose other entries run from the question's min to max. Each picker
 * change restyles the selected text and passes the picked index to updateAnswer. updateAnswer
 * turns that index back into a number, then adds the answer to the view model's request question
 * list or removes it from that list.
 */
package com.calnovex.patient.symptom.logging.questions

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import extensions.createViewBindingDelegate as viewBinding
import app.symptoms2.Colors
import app.symptoms2.Fonts
import app.symptoms2.LayoutIds
import app.symptoms2.Strings
import com.calnovex.patient.models.response.Question
import com.calnovex.patient.symptom.databinding.FragmentSliderQuestionBinding
import com.shawnlin.numberpicker.NumberPicker

class SliderQuestionFragment : BaseQuestionFragment(LayoutIds.fragmentSliderQuestion) {
    private val question by lazy { arguments?.get(questionArgKey) as Question }
    private val position by lazy { this.arguments?.getInt(indexArgKey) ?: 0 }
    private val binding by viewBinding(FragmentSliderQuestionBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.label.text = String.format(getString(Strings.d_s), position, question.question)
        val labels: MutableList<String> = mutableListOf()
        // With min 1 and max 5 this gives "1" to "5"; a missing bound counts as 0, so with both
        // missing the only number is "0".
        for (i in (question.min ?: 0)..(question.max ?: 0)) labels.add("$i")
        // Index 0 holds the placeholder entry, the real values follow it
        labels.add(0, requireContext().getString(Strings.please_choose))
        with(binding.ratingSelector) {
            typeface = ResourcesCompat.getFont(context, Fonts.placeholderFont)
            setSelectedTypeface(ResourcesCompat.getFont(context, Fonts.placeholderFont))
            // Six labels give picker indices 0 to 5, so each index maps to exactly one label.
            maxValue = labels.size - 1
            minValue = 0
            displayedValues = labels.toTypedArray()
            value = 0
            setShowHighlight(false)

            // One answer object is reused for every change, so each update adds or removes this
            // same instance in the request list.
            val answeredQuestion = Question(
                question = question.question,
                id = question.id,
                type = question.type,
                answer = null
            )

            // Starting at the placeholder sets the value to 0, which removes a matching entry
            // rather than adding one.
            updateAnswer(value, answeredQuestion)
            setOnValueChangedListener { picker, _, newValue ->
                onPickerValueChanged(this, answeredQuestion, picker, newValue)
            }
        }
    }

    private fun onPickerValueChanged(
        picker: NumberPicker,
        answeredQuestion: Question,
        changedPicker: NumberPicker,
        value: Int
    ) {
        with(picker) {
            // Index 0 is the placeholder, so it keeps the placeholder look and gets no highlight.
            if (value == 0) {
                setSelectedTypeface(ResourcesCompat.getFont(context, Fonts.placeholderFont))
                setSelectedTextColorResource(Colors.placeholderText)
            } else {
                setSelectedTypeface(ResourcesCompat.getFont(context, Fonts.selectedFont))
                setSelectedTextColorResource(Colors.selectedText)
            }

            setShowHighlight(value != 0)
            updateAnswer(value, answeredQuestion)
        }
    }

    private fun updateAnswer(newVal: Int, questionModel: Question) {
        questionModel.apply {
            // The label, not the index, gives the value: with min 3, index 1 shows "3" and yields
            // 3.
            value = if (newVal > 0) { binding.ratingSelector.displayedValues[newVal].toInt() } else { 0 }
            option = null
            // The contains check keeps the same answer from being added twice.
            if (isAnswerable() &&
                questionViewModel.state.value?.requestModel?.question?.contains(questionModel) == false
            ) {
                (questionViewModel.state.value?.requestModel?.question as MutableList?)?.add(questionModel)
            }
            // A value of 0 or less, including a picked "0" label, takes the answer back out of the
            // list.
            if (value!! <= 0) {
                (questionViewModel.state.value?.requestModel?.question as MutableList?)?.remove(questionModel)
            }
        }
    }
}
