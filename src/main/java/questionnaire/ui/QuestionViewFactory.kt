/*
 * Builds the Android view that shows one questionnaire question, picking the view class from the
 * question's runtime type and, for selection questions, from its QuestionType. Each branch creates
 * the view, gives it the caller's QuestionActionListener so user input flows back out, and binds
 * the question with any saved answer from surveyQuestion so an earlier response shows again. The
 * jailed flag picks the scroller view and is passed to date views as dateSuffixAdded. auth, email
 * and brandName reach only the signature and image upload views. Types with no branch are logged
 * and give null.
 */
package questionnaire.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovex.core.view.DateTextView
import com.calnovex.models.questionnaire.QuestionPrompt
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.question.BinaryQuestion
import com.calnovex.models.questionnaire.question.DateOption
import com.calnovex.models.questionnaire.question.DateQuestion
import com.calnovex.models.questionnaire.question.ImageUploadOption
import com.calnovex.models.questionnaire.question.ImageUploadQuestion
import com.calnovex.models.questionnaire.question.LongBubbleQuestion
import com.calnovex.models.questionnaire.question.MultiQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.RadioQuestion
import com.calnovex.models.questionnaire.question.ScrollerQuestion
import com.calnovex.models.questionnaire.question.SectionQuestion
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.models.questionnaire.question.SignDocumentQuestion
import com.calnovex.models.questionnaire.question.SignatureOption
import com.calnovex.models.questionnaire.question.TextQuestion
import com.calnovex.models.questionnaire.question.UnitQuestion
import com.calnovex.questionnaire.core.questions.BinaryQuestionView
import com.calnovex.questionnaire.core.questions.BodyPartQuestionView
import com.calnovex.questionnaire.core.questions.BubbleQuestionView
import com.calnovex.questionnaire.core.questions.DateQuestionView
import com.calnovex.questionnaire.core.questions.ImageChoiceLayout
import com.calnovex.questionnaire.core.questions.ImageSelectionView
import com.calnovex.questionnaire.core.questions.ImageUploadQuestionView
import com.calnovex.questionnaire.core.questions.MultiQuestionView
import com.calnovex.questionnaire.core.questions.OptionsQuestionView
import com.calnovex.questionnaire.core.questions.RadioQuestionView
import com.calnovex.questionnaire.core.questions.ScrollerQuestionView
import com.calnovex.questionnaire.core.questions.ScrollerSelectionView
import com.calnovex.questionnaire.core.questions.SectionQuestionView
import com.calnovex.questionnaire.core.questions.SelectionOptionsLayout
import com.calnovex.questionnaire.core.questions.SignatureQuestionView
import com.calnovex.questionnaire.core.questions.StarRatingQuestionView
import com.calnovex.questionnaire.core.questions.TextQuestionView
import com.calnovex.questionnaire.core.questions.UnitQuestionView
import com.calnovex.questionnaire.core.questions.VerticalSliderQuestionView
import com.calnovex.view.verticalslider.VerticalSlider
import model.Answer
import model.Question
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.SelectOptionAction
import resources.R

class QuestionViewFactory {
    /**
     * Returns a new, unattached view on each call, or null when the question's class or selection
     * type has no branch. Date questions return straight from their branch, and every other branch
     * falls through to the final return.
     */
    fun createView(
        question: Question,
        surveyQuestion: QuestionResponse<List<Answer>>?,
        onQuestionActionListener: QuestionActionListener?,
        brandName: String,
        context: Context,
        auth: String?,
        email: String?,
        jailed: Boolean = false
    ): View? {
        // Stays null if a branch only logs a warning, which is how unknown types come out as a
        // null result.
        var questionView: View? = null

        // Dispatches first on the question's Kotlin class. Only SelectionQuestion dispatches again
        // on type, so a type value on any other class is ignored here.
        when (question) {
            is SelectionQuestion -> {
                when (question.type) {
                    QuestionType.SELECT_SMALL_IMAGE -> {
                        questionView = ImageSelectionView(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as ImageSelectionView).bindQuestion(
                            question,
                            surveyQuestion
                        )
                    }

                    QuestionType.SELECT_LARGE_IMAGE -> {
                        questionView = ImageChoiceLayout(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as ImageChoiceLayout).bindQuestion(question, surveyQuestion)
                    }

                    // Both bubble types collect option values, but only the long text variant uses
                    // the list; SELECT_BUBBLE binds the whole question instead.
                    QuestionType.SELECT_LONG_TEXT_BUBBLE, QuestionType.SELECT_BUBBLE -> {
                        val optionsList: MutableList<String> = ArrayList()
                        for (option in question.options) {
                            // Options with a null value are dropped, so the list can be shorter
                            // than question.options or empty.
                            option.value?.let { optionsList.add(it) }
                        }

                        // Identity comparison on an enum constant behaves the same as equality
                        // here.
                        if (question.type === QuestionType.SELECT_BUBBLE) {
                            questionView = BubbleQuestionView(context)
                            questionView.questionActionListener = onQuestionActionListener
                            (questionView as BubbleQuestionView).bindQuestion(
                                question,
                                surveyQuestion
                            )
                        } else {
                            questionView =
                                OptionsQuestionView(context)

                            // With no usable option values the OptionsQuestionView is still
                            // returned, but it is not populated and gets no listener.
                            if (optionsList.isNotEmpty()) {
                                // Values of the saved answers that are SelectionOptionV2 with a
                                // non-null value are marked as already chosen. Any other answer
                                // type, or no saved answer, gives an empty list.
                                val addedList: MutableList<String> =
                                    (surveyQuestion?.answer?.map { (it as? SelectionOptionV2)?.value }
                                        ?: emptyList()).filterNotNull().toMutableList()

                                (questionView as OptionsQuestionView).questionActionListener =
                                    onQuestionActionListener
                                (questionView as OptionsQuestionView).populate(
                                    optionsList,
                                    addedList,
                                    question.single ?: false,
                                    question.other ?: false,
                                    question.mandatory,
                                    (question as? LongBubbleQuestion)?.questionImage
                                )
                            }

                        }
                    }

                    QuestionType.SELECT_BOX -> {
                        questionView = SelectionOptionsLayout(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as SelectionOptionsLayout).bindQuestion(
                            question,
                            surveyQuestion
                        )
                    }

                    QuestionType.STAR -> {
                        questionView = StarRatingQuestionView(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as StarRatingQuestionView).bindQuestion(
                            question,
                            surveyQuestion
                        )
                    }

                    QuestionType.HUMAN_MAP -> {
                        questionView = BodyPartQuestionView(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as BodyPartQuestionView).bindQuestion(
                            question,
                            surveyQuestion
                        )
                    }

                    // Both slider types are drawn by the same view with the same setup.
                    QuestionType.VERTICAL_SLIDER, QuestionType.VERTICAL_SLIDER1 -> {
                        questionView = VerticalSliderQuestionView(context)
                        // WRAP_CONTENT in both directions lets the slider size itself to its
                        // labels when a parent adds it.
                        questionView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val row = questionView
                        // The bar and its fill use the same color resource, so filled and empty
                        // parts look alike.
                        row.barColor = ContextCompat.getColor(context, R.color.slider_bar)
                        row.barFillColor = ContextCompat.getColor(context, R.color.slider_bar)
                        // Each progress change is sent to the listener as a SelectOptionAction
                        // carrying the question id, the new progress and the label value. With no
                        // listener the change is dropped.
                        row.progressChangeListener = object :
                            VerticalSlider.OnProgressChangeListener {
                            override fun onProgressChanged(view: View, progress: Int, value: String?) {
                                onQuestionActionListener?.onAction(
                                    SelectOptionAction(view, question.id, progress, value, true)
                                )
                            }
                        }
                        val value: String?

                        (questionView as VerticalSliderQuestionView).setMandatory(question.mandatory)
                        val options = question.options
                        val last = options.lastOrNull()
                        // The highest option value decides how many ticks the slider shows
                        val max = last?.value?.toIntOrNull()?.plus(1) ?: 0
                        // Tick i gets the description of the first option whose value parses to i,
                        // or an empty string when none does. Values "0", "2" with max 3 give
                        // labels for 0 and 2 and a blank at 1.
                        val ticks = Array(if (max == 0) 0 else max) { index ->
                            val selectOption = options.firstOrNull { it.value?.toIntOrNull() == index }
                            selectOption?.description ?: ""
                        }
                        // Only the first saved answer is used to preset the slider, and only when
                        // it is a SelectionOptionV2.
                        val surveyQuestionOption: Answer? = surveyQuestion?.answer?.firstOrNull()
                        value = (surveyQuestionOption as? SelectionOptionV2)?.value

                        // The listener is set both here and inside the progress callback, so
                        // slider moves and the view's own actions both reach it.
                        row.questionActionListener = onQuestionActionListener
                        // Labels are set last, after the listener and mandatory flag are in place,
                        // with value being null when there is no usable saved answer.
                        row.setLabels(ticks, max, value)
                    }


                    QuestionType.SCROLLER -> {
                        // jailed picks ScrollerSelectionView over ScrollerQuestionView. Both
                        // branches cast to ScrollerQuestion, which throws ClassCastException if a
                        // SCROLLER question is of another class.
                        if (jailed) {
                            questionView = ScrollerSelectionView(context)
                            questionView.questionActionListener = onQuestionActionListener
                            (questionView as ScrollerSelectionView).bindQuestion(
                                question as ScrollerQuestion,
                                surveyQuestion
                            )
                        } else {
                            questionView = ScrollerQuestionView(context)
                            questionView.questionActionListener = onQuestionActionListener
                            (questionView as ScrollerQuestionView).bindQuestion(
                                question as ScrollerQuestion,
                                surveyQuestion
                            )
                        }
                    }

                    // RADIO and BINARY use bind instead of bindQuestion and cast to their own
                    // question classes, so the question must be that class or the cast throws.
                    QuestionType.RADIO -> {
                        questionView = RadioQuestionView(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as RadioQuestionView).bind(
                            question as RadioQuestion,
                            surveyQuestion
                        )
                    }

                    QuestionType.BINARY -> {
                        questionView = BinaryQuestionView(context)
                        questionView.questionActionListener = onQuestionActionListener
                        (questionView as BinaryQuestionView).bind(
                            question as BinaryQuestion,
                            surveyQuestion
                        )
                    }

                    else -> logging.Logger.warn(
                        "Unexpected question type ${question.type}"
                    )
                }
            }

            is TextQuestion -> {
                // ContextThemeWrapper applies text_question_theme to this view only, without
                // changing the caller's context.
                questionView =
                    TextQuestionView(ContextThemeWrapper(context, R.style.text_question_theme))
                questionView.questionActionListener = onQuestionActionListener
                questionView.bindQuestion(question, surveyQuestion)
            }

            is DateQuestion -> {

                // Get selected Date
                val option = surveyQuestion?.answer?.firstOrNull() as? DateOption
                // Converts a saved DateOption into the picker's day, month and year. It is null
                // when there is no answer or the first answer is not a DateOption.
                val selectedDate = option?.run {
                    DateTextView.SelectedDate(
                        day = date,
                        month = month,
                        year = year
                    )
                }

                // Figure out the date view type that we want to display
                val view = DateTextView.DateViewType.YEAR

                val dateViewType = DateTextView.DateViewType.YEAR

                // The prompt list decides the picker mode, checked in order: null or empty returns
                // at once, then DATE, then MONTH together with YEAR.
                val dateViewType1 = question.prompt
                // The if expression returns from createView in its first branch, so dateViewType2
                // is only assigned when the prompt has entries.
                var dateViewType2 = if(dateViewType1.isNullOrEmpty()) {
                    return DateQuestionView(context).apply {
                        this.questionActionListener = onQuestionActionListener
                        this.bindDate(
                            selectedDate = selectedDate,
                            required = question.mandatory,
                            dateViewType = view,
                            validations = question.validations,
                            dateSuffixAdded = jailed
                        )
                    }

                } else dateViewType1.contains(QuestionPrompt.DATE)
                // A prompt containing DATE is shown in YEAR mode, the same mode as an empty
                // prompt.
                if (dateViewType2) {
                    return DateQuestionView(context).apply {
                        this.questionActionListener = onQuestionActionListener
                        this.bindDate(
                            selectedDate,
                            question.mandatory,
                            dateViewType,
                            question.validations,
                            jailed
                        )
                    }
                } else {
                    // Only reached when DATE is absent. Both MONTH and YEAR must be present, so a
                    // prompt with just MONTH falls through to YEAR mode.
                    dateViewType2 = dateViewType1.containsAll(
                        listOf(QuestionPrompt.MONTH, QuestionPrompt.YEAR)
                    )
                }
                if (dateViewType2) {
                    return DateQuestionView(context).apply {
                        this.questionActionListener = onQuestionActionListener
                        // Only prompts with MONTH and YEAR but no DATE get the MONTH_YEAR picker.
                        this.bindDate(
                            selectedDate = selectedDate,
                            required = question.mandatory,
                            dateViewType = DateTextView.DateViewType.MONTH_YEAR,
                            validations = question.validations,
                            dateSuffixAdded = jailed
                        )
                    }
                }


                // Any other non-empty prompt, such as one with only YEAR, ends here in YEAR mode.
                return DateQuestionView(context).apply {
                    this.questionActionListener = onQuestionActionListener
                    this.bindDate(
                        selectedDate = selectedDate,
                        required = question.mandatory,
                        dateViewType = view,
                        validations = question.validations,
                        dateSuffixAdded = jailed
                    )
                }
            }

            is UnitQuestion -> {
                // Saved answers go in unfiltered, and a null options list becomes empty so
                // populate always gets a list.
                questionView = UnitQuestionView(context)
                questionView.questionActionListener = onQuestionActionListener
                (questionView as UnitQuestionView).populate(
                    surveyQuestion?.answer,
                    question.options ?: emptyList(),
                    question.mandatory
                )
            }

            is SignDocumentQuestion -> {
                // A signature view can be pre-filled from its first saved answer when that answer
                // is a SignatureOption.
                questionView = SignatureQuestionView(context)

                val option = surveyQuestion?.answer?.firstOrNull() as? SignatureOption
                (questionView as SignatureQuestionView).apply {
                    // The document to sign comes from the first attachment's text. No attachments
                    // gives an empty string.
                    val url = question.attachments?.firstOrNull()?.text ?: ""
                    val value = option?.value
                    // With no saved signature both value and date are null, so the view starts
                    // unsigned.
                    val date = option?.meta?.deviceTime
                    loadQuestion(url, value, date, question.mandatory)
                    // auth and email are passed through as given, including null.
                    setAuthData(
                        auth,
                        email
                    )

                    // The listener is set after loading, so it is not in place while loadQuestion
                    // runs.
                    this.questionActionListener = onQuestionActionListener
                }
            }

            is ImageUploadQuestion -> {
                // The first saved answer restores a prior upload only when it is an
                // ImageUploadOption, otherwise null is bound.
                questionView = ImageUploadQuestionView(context)

                val option = surveyQuestion?.answer?.firstOrNull() as? ImageUploadOption
                (questionView as ImageUploadQuestionView).apply {
                    bindOption(option, question.mandatory)
                    // brandName and the auth and email values reach only this view and the
                    // signature view.
                    setBrandName(brandName)
                    setTrackingInfo(auth, email)
                    this.questionActionListener = onQuestionActionListener
                }
            }

            is MultiQuestion -> {
                questionView = MultiQuestionView(context)
                questionView.questionActionListener = onQuestionActionListener
                (questionView as MultiQuestionView).bindQuestion(question, surveyQuestion)
            }

            is SectionQuestion -> {
                // A section gets only the question, not any saved answer, since setData takes no
                // response.
                questionView = SectionQuestionView(context)
                questionView.questionActionListener = onQuestionActionListener
                (questionView as SectionQuestionView).setData(question)
            }

            else -> logging.Logger.warn(
                "Unexpected question type ${question.type}"
            )
        }

        // Null here means the question matched no branch and only a warning was logged.
        return questionView
    }
}
