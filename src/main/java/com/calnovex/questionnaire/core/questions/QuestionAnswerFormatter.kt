/*
 * Turns stored questionnaire answers into display text and fills a sign-document template with
 * them. buildSignDocumentText takes the first attachment text of a SIGN_DOCUMENT question, and
 * fillPlaceholders maps each {{...}} token in it to a value. That value is a patient or provider
 * name, today's or tomorrow's date, or the formatted answer of the question (or MULTI_QUESTION
 * inner question) whose id equals the token name. formatAnswer formats each answer by its type and
 * delegates selection answers to formatOption. The context field is set by buildSignDocumentText
 * and read by formatOption, so string lookups yield null until a call with a non-null item.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import calendar.WeekDates
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.question.DateOption
import com.calnovex.models.questionnaire.question.MultiQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.models.questionnaire.question.SignDocumentQuestion
import com.calnovex.models.questionnaire.question.TextOption
import com.calnovex.models.questionnaire.question.UnitOption
import com.calnovex.view.humanmap.BodyPart
import model.Answer
import model.BaseQuestion
import model.QuestionItem
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.mapper.StringRes
import app.utils.joinWithCommas as join
import java.util.regex.Pattern

class QuestionAnswerFormatter(
    val dateUtils: WeekDates,
    val qnnaireHelper: QuestionnaireMapper,
) {
    private var context: Context? = null

    /**
     * With no day, "$month-$year" is parsed as MM-yyyy and shown as MMM, yyyy. With a day,
     * "$month-$date-$year" is parsed as MM-dd-yyyy.
     */
    private fun formatDate(month: Int?, date: Int?, year: Int?): String? {
        return if(date == null) {
            dateUtils.convertDateFormat("$month-$year", "MM-yyyy", "MMM, yyyy")
        } else
            dateUtils.formatDateString("$month-$date-$year", "MM-dd-yyyy")
    }
    /**
     * Each answer yields one entry, "" when it cannot be formatted, so entries stay in answer
     * order. A null list gives an empty result before joining.
     */
    private fun formatAnswer(list: List<Answer>?, question: BaseQuestion?): String {
        val answerTexts: MutableList<String> = mutableListOf()
        list?.forEach { answer ->
            var answerText: String = ""
            when (answer) {
                is SelectionOptionV2 -> answerText = answer.formatOption(question) ?: ""
                is UnitOption -> answerText = with(answer) { "${this.answer} ${displayText ?: value}" }
                is TextOption -> answerText = answer.answer ?: ""
                is DateOption -> {
                    answerText = with(answer) { formatDate(month, date, year) ?: "" }
                }
                else -> answerText = answer.toString()

            }
            answerTexts.add(answerText)
        }
        // SelectionQuestion texts go through mergeValues before joining. Other question types are
        // joined as they are.
        return when (question) {
            is SelectionQuestion -> question.mergeValues(answerTexts).join()
            else -> answerTexts.join()
        }
    }

    /**
     * STAR, RADIO and unlabeled slider values are stored as zero-based indexes and shown
     * one-based. Types not listed return null, which formatAnswer turns into "".
     */
    private fun SelectionOptionV2.formatOption(question: BaseQuestion?): String? {
        return when (question?.type) {
            // For example, value "4" becomes "5" followed by the starSuffix string. A non-numeric
            // value falls back to the description.
            QuestionType.STAR -> "${this.value?.toIntOrNull()?.plus(1) ?: this.description} ${context?.getString(StringRes.starSuffix)}"
            QuestionType.BINARY -> this.value ?: this.description
            QuestionType.RADIO -> this.value?.toIntOrNull()?.plus(1)?.toString()
            // Looks up the body part by its key and shows its string resource. An unknown key
            // gives null.
            QuestionType.HUMAN_MAP -> BodyPart.Finder.findByKey(this.value ?: "")?.viewId?.let { context?.getString(it) }
            // A non-blank description is shown as is. Otherwise a SCROLLER value of "-1" shows the
            // description or "", and any other value is shown as its index plus one.
            QuestionType.SCROLLER, QuestionType.VERTICAL_SLIDER1, QuestionType.VERTICAL_SLIDER -> if (this.description.isNullOrBlank()) {
                if (this.value == "-1" && question?.type == QuestionType.SCROLLER) this.description ?: "" else this.value?.toIntOrNull()?.inc().toString()
            } else this.description
            QuestionType.SELECT_BUBBLE, QuestionType.SELECT_LARGE_IMAGE, QuestionType.SELECT_SMALL_IMAGE, QuestionType.SELECT_BOX, QuestionType.SELECT_LONG_TEXT_BUBBLE -> this.value
            else -> null
        }
    }

    /**
     * Returns null for a null item or any non-sign-document item. A document with no attachments
     * gives "".
     */
    fun buildSignDocumentText(
        indexedQuestionResponseList: List<QuestionItem>,
        item: QuestionItem?,
        providerName: String?,
        patientName: String?,
        ctx: Context,
    ): String? {
        if (item != null) context = ctx
        return if (item?.question?.type == QuestionType.SIGN_DOCUMENT) {
            var signDocQuestion = item?.question as? SignDocumentQuestion
            var text = signDocQuestion?.attachments?.firstOrNull()?.text ?: ""
            val templatesMap = text.fillPlaceholders(indexedQuestionResponseList, providerName, patientName)
            // Replaces every occurrence of each token, and a null value becomes "". Tokens with no
            // map entry stay in the text unchanged.
            templatesMap.forEach { text = text.replace(it.key, it.value ?: "") }
            text
        } else {
            null
        }
    }

    /**
     * Builds a map from each full token, braces included, to its text, for the caller to
     * substitute.
     */
    private fun String.fillPlaceholders(
        indexedQuestionResponseList: List<QuestionItem>,
        providerName: String?,
        patientName: String?,
    ): Map<String, String?> {
        val templateMap = mutableMapOf<String, String?>()
        // Matches {{placeholder}} tokens
        val ss = "\\{\\{[^}]*\\}\\}"
        val p = Pattern.compile(ss)
        val m = p.matcher(this)
        // A token that appears more than once maps to the same key and gets the same value.
        while (m.find()) {
            val groupValue = m.group(0) ?: continue
            // The name is trimmed, so "{{ PatientName }}" also matches. The fixed names are
            // checked first, and continue skips the question search for them.
            when (groupValue.replace("{{", "").replace("}}", "").trim()) {
                "PatientName" -> {
                    templateMap[groupValue] = patientName
                    continue
                }

                "ProviderName" -> {
                    templateMap[groupValue] = providerName
                    continue
                }

                "DateToday" -> {
                    val today = dateUtils.nowMillis()
                    templateMap[groupValue] = dateUtils.formatMillis(today, "MMM d, yyyy")
                    continue
                }

                "DateTomorrow" -> {
                    // Tomorrow is the start of the next day after now, formatted like today.
                    val tomorrow = dateUtils.startOfNextDay(dateUtils.nowMillis())
                    templateMap[groupValue] = dateUtils.formatMillis(tomorrow, "MMM d, yyyy")
                    continue
                }
            }

            // The first item that matches sets the value and ends the search for this token.
            for (item in indexedQuestionResponseList) {

                if (item.question.id == groupValue.replace("{{", "").replace("}}", "").trim()) {
                    templateMap[groupValue] = formatAnswer(item.response?.answer, item.question)
                    break
                } else if (item.question.type == QuestionType.MULTI_QUESTION) {
                    // Inner answers are stored as QuestionResponse entries with the inner
                    // question's id. The entry is converted for the inner type and then formatted.
                    // If no inner question matches, the loop moves on to the next item. If the
                    // inner question exists but has no response, the token maps to "" and the
                    // search stops.
                    val answer = item.response?.answer
                    val innerQuestion = (item.question as? MultiQuestion)?.questions
                        ?.firstOrNull { it.id == groupValue.replace("{{", "").replace("}}", "").trim() } ?: continue
                    var ans = ""
                    (answer?.find { it.id == innerQuestion.id } as? QuestionResponse<List<Answer>>)?.let {
                        ans = qnnaireHelper.convertResponse(it, innerQuestion.type, null)
                            .answer.let { ans -> formatAnswer(ans, innerQuestion) }
                    }
                    templateMap[groupValue] = ans
                    break
                }
            }
        }
        return templateMap
    }
}
