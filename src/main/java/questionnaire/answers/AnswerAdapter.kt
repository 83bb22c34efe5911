/*
 * Renders a list of answered questionnaire items as read-only rows, choosing one of six holder
 * kinds from each question's type. Holders read the raw response through converter, which
 * round-trips the answer through JSON into a typed option list. Text-style rows go through
 * formatAnswerText, which formats each answer with formatOption and then joins the pieces.
 * Multi-question rows repeat that path once per sub-question, after the mapper converts each
 * nested response. Image and signature rows load URLs into image views instead of building text.
 */
package questionnaire.answers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import extensions.getString
import extensions.hide
import app.res.ids.loadImage
import app.res.ids.setVisible
import text.join
import app.ui.binding8.ConstraintImageBinding
import app.ui.binding8.ConstraintTextBinding
import app.ui.binding8.LinearTextBinding
import app.ui.binding8.TwoTextBinding
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.calnovex.core.utils.image.FullScreenImageActivity
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.QuestionType.*
import com.calnovex.models.questionnaire.question.BinaryOption
import com.calnovex.models.questionnaire.question.DateOption
import com.calnovex.models.questionnaire.question.ImageUploadOption
import com.calnovex.models.questionnaire.question.MultiQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.models.questionnaire.question.SignatureOption
import com.calnovex.models.questionnaire.question.TextOption
import com.calnovex.models.questionnaire.question.UnitOption
import com.calnovex.view.humanmap.BodyPart
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import model.Answer
import model.Question2
import model.QuestionItem
import questionnaire.mapper.DimenRes
import questionnaire.mapper.LayoutRes
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.mapper.StringRes

class AnswerAdapter(
    val moshi: Moshi,
    private val dateUtils: WeekDates,
    private val qnnaireHelper: QuestionnaireMapper,
) : BaseListAdapter<QuestionItem, AnswerAdapter.AnswerHolder>() {

    abstract class AnswerHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Called on every bind, including when a holder is recycled, so each implementation must
         * overwrite every view it touches.
         */
        abstract fun bind(indexedData: QuestionItem, position: Int)
    }

    companion object

    // Re-reads the raw response value as a list of the given option type.
    private inline fun <reified T> QuestionResponse<List<Answer>>.converter(): List<T>? =
        try {
            // The answer is first written out as untyped JSON so it can be read back as List<T>,
            // whatever concrete Answer subclasses it holds now.
            val json = moshi.adapter(Any::class.java).toJson(answer)
            val type = Types.newParameterizedType(List::class.java, T::class.java)
            moshi.adapter<List<T>>(type).fromJson(json)
        } catch (e: Exception) {
            // Any parse or shape mismatch is logged and turns into null, so callers treat a bad
            // payload the same as no answer.
            Log.w("QuestionResponse", "", e)
            null
        }

    private fun formatAnswerText(
        response: QuestionResponse<List<Answer>>?,
        question: Question2,
        context: Context,
    ): String {
        // Order of fallbacks: formatted answer list, then the numeric value if it is above zero,
        // then "-". A value of 0 or less is treated as unanswered.
        val text = response
            ?.answer
            ?.let { value ->
                value
                    .map { formatOption(it, question.type, context, response) }
                    .run {
                        // Selection questions merge their formatted values before joining, so the
                        // question decides how several picks combine.
                        if (question is SelectionQuestion) {
                            question.mergeValues(this).join()
                        } else {
                            join()
                        }
                    }
            }
            ?: response?.value
                ?.takeIf { it > 0 }
                ?.let {
                    it.toString()
                }
            ?: "-"

        // Whitespace-only text also becomes "-" here, because ifBlank runs before trim.
        return text
            .ifBlank { "-" }
            .trim()
    }

    private fun formatDate(
        response: QuestionResponse<List<Answer>>?,
    ): String {
        // Only the first non-null DateOption is used, and the most specific field present decides
        // the format.
        val answers = response?.converter<DateOption>()?.filterNotNull()
        if (answers.isNullOrEmpty()) return ""
        val selectedDate = answers[0]
        return when {
            selectedDate.date != null -> {
                // A day value is read with the full month-day-year pattern; how it prints is up to
                // WeekDates.parseDate.
                dateUtils.parseDate("${selectedDate.month}-${selectedDate.date}-${selectedDate.year}", "MM-dd-yyyy")
            }
            selectedDate.month != null -> {
                // Without a day, the month and year are reformatted to a short month name, a comma
                // and the year.
                dateUtils.convertDateFormat("${selectedDate.month}-${selectedDate.year}", "MM-yyyy", "MMM, yyyy")
            }
            selectedDate.year != null -> {
                selectedDate.year.toString()
            }
            else -> {
                ""
            }
        }
    }

    private fun formatOption(
        option: Answer,
        type: QuestionType,
        context: Context,
        response: QuestionResponse<List<Answer>>?,
    ): String {
        // Only NumberFormatException is caught, from the toInt calls below, and it yields "-". Any
        // other exception propagates to the caller.
        return try {
            when (type) {
                SELECT_LONG_TEXT_BUBBLE,
                SELECT_BUBBLE,
                SELECT_LARGE_IMAGE,
                SELECT_SMALL_IMAGE,
                SELECT_BOX,
                -> (option as? SelectionOptionV2)?.value ?: ""
                // Scale answers show the option's description when there is one; otherwise the
                // stored zero-based value plus one, so "4" shows as "5".
                SCROLLER,
                VERTICAL_SLIDER1,
                -> when (option) {
                    is SelectionOptionV2 -> {
                        when {
                            !option.description.isNullOrBlank() -> option.description
                            // For SCROLLER, "-1" with no description gives an empty string instead
                            // of the shifted number.
                            option.value == "-1" && type == SCROLLER -> option.description.orEmpty()
                            else -> option.value?.toInt()?.plus(1)
                        }.toString()
                    }
                    else -> "-"
                }
                // The value is zero-based, so "2" gives three stars, then a newline and the
                // description.
                STAR -> (option as? SelectionOptionV2)?.let { answer ->
                    StringBuilder().run {
                        answer.value?.toInt()?.let { count ->
                            repeat(count + 1) {
                                append("\u2605")
                            }
                        }
                        append("\n")
                        append(answer.description.orEmpty())
                        toString()
                    }
                } ?: "-"
                BINARY -> (option as? BinaryOption)?.value ?: ""
                // The date branch formats the whole response, not this single option.
                DATE -> formatDate(response)
                RADIO -> {
                    // This early return leaves formatOption itself with "". Otherwise a zero-based
                    // value "0" displays as "1".
                    val value = (option as? SelectionOptionV2)?.value ?: return ""
                    (value.toInt() + 1).toString()
                }
                HUMAN_MAP -> {
                    // The stored key is looked up as a body part, and that part's string resource
                    // is shown. An unknown key gives "-".
                    BodyPart.findByKey((option as? SelectionOptionV2)?.value.orEmpty())?.let {
                        context.getString(it.viewId)
                    } ?: "-"
                }
                TEXT -> (option as? TextOption)?.answer ?: ""
                UNIT -> (option as? UnitOption)?.let {
                    "${it.answer} ${it.displayText ?: it.value}"
                } ?: "-"
                else -> option.toString()
            }
        } catch (e: NumberFormatException) {
            Logger.error(e)
            "-"
        }
    }

    /**
     * Binding delegates to the holder chosen by onCreateViewHolder for this position's type.
     */
    override fun onBindViewHolder(holder: AnswerHolder, position: Int) = holder.bind(indexedData = itemList[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match the codes returned by getItemViewType. Types 4 and 6 reuse the
        // plain text layout with their own binding logic.
        return when (viewType) {
            1 -> TextAnswerHolder(inflater.inflate(LayoutRes.textAnswerItem, parent, false))
            2 -> ImageAnswerHolder(inflater.inflate(LayoutRes.imageAnswerItem, parent, false))
            3 -> MultiAnswerHolder(inflater.inflate(LayoutRes.multiAnswerItem, parent, false))
            4 -> SelectionAnswerHolder(inflater.inflate(LayoutRes.textAnswerItem, parent, false))
            5 -> SignatureAnswerHolder(inflater.inflate(LayoutRes.signatureAnswerItem, parent, false))
            6 -> UnitAnswerHolder(inflater.inflate(LayoutRes.textAnswerItem, parent, false))
            else -> ImageAnswerHolder(inflater.inflate(LayoutRes.imageAnswerItem, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any question type not listed here falls to 1, the generic text row that uses
        // formatAnswerText.
        return when (getItem(position).question.type) {
            IMAGE_UPLOAD -> 2
            MULTI_QUESTION -> 3
            SELECT_LONG_TEXT_BUBBLE -> 4
            SIGN_DOCUMENT -> 5
            UNIT -> 6
            else -> 1
        }
    }

    inner class TextAnswerHolder(view: View) : AnswerHolder(view) {

        private val binding by lazy { TwoTextBinding.bind(view) }

        @SuppressLint("SetTextI18n")
        override fun bind(indexedData: QuestionItem, position: Int) {
            // secondText holds the numbered question and firstText holds the answer.
            binding.secondText.text = "${indexedData.index}. ${indexedData.question.text}"

            binding.firstText.text = formatAnswerText(
                indexedData.response,
                indexedData.question,
                binding.root.context,
            )
        }
    }

    inner class ImageAnswerHolder(view: View) : AnswerHolder(view) {

        private val binding by lazy { ConstraintTextBinding.bind(view) }

        override fun bind(indexedData: QuestionItem, position: Int) {
            val questionItem = indexedData.question
            binding.subtitleText.text = "${indexedData.index}. ${questionItem.text}"

            // Only the first uploaded image is shown, and its value field wins over imageUrl when
            // both are set.
            val selectedOption = indexedData.response?.converter<ImageUploadOption>()?.firstOrNull()
            val imageUrl = selectedOption?.value ?: selectedOption?.imageUrl
            // With no URL, the previous click listener and image stay on a recycled view, though
            // the view is hidden below.
            imageUrl?.let {
                binding.imageView.run {
                    loadImage(it)
                    setOnClickListener { view ->
                        openFullScreenImage(binding, it, view)
                    }
                }
            }

            when {
                // Caption rules: typed answer text is shown when present; with no answer text and
                // no image, "-" is shown; with an image and no text, the caption is hidden.
                !selectedOption?.answer.isNullOrEmpty() -> {
                    setVisible(binding.answerTv, true)
                    binding.answerTv.text = selectedOption?.answer
                }
                imageUrl.isNullOrBlank() -> {
                    setVisible(binding.answerTv, true)
                    binding.answerTv.text = "-"
                }
                else -> binding.answerTv.hide()
            }
            setVisible(binding.imageView, !imageUrl.isNullOrBlank())
        }

        private fun openFullScreenImage(binding: ConstraintTextBinding, url: String, view: View) {
            val intent = Intent(binding.root.context, FullScreenImageActivity::class.java)
            // FullScreenImageActivity reads the URL under this extra key.
            intent.putExtra("image_url_key", url)
            binding.root.context.startActivity(intent)
        }
    }

    inner class SelectionAnswerHolder(view: View) : AnswerHolder(view), KoinComponent {

        private val binding by lazy { TwoTextBinding.bind(view) }

        override fun bind(indexedData: QuestionItem, position: Int) {
            val questionItem = indexedData.question
            binding.secondText.text = "${indexedData.index}. ${questionItem.text}"

            // Selected options without a value are dropped before display.
            val selectedOptions = indexedData.response?.converter<SelectionOptionV2>()?.mapNotNull { it.value }?.toList()
            binding.firstText.text = with(StringBuilder()) {
                if (selectedOptions.isNullOrEmpty()) {
                    "-"
                } else {
                    // Each value is followed by a comma and newline. For ["a","b"], "a,\nb,\n" is
                    // trimmed to "a,\nb," and cut at the last comma to "a,\nb".
                    selectedOptions.forEach { append(it).append(",").append("\n") }

                    toString()
                        .trim()
                        .let { it.subSequence(0, it.lastIndexOf(",")).ifBlank { "-" } }
                }
            }
        }
    }

    inner class MultiAnswerHolder(view: View) : AnswerHolder(view), KoinComponent {

        private val binding by lazy { LinearTextBinding.bind(view) }
        private val padding by lazy { view.context.resources.getDimensionPixelSize(DimenRes.innerQuestionPadding) }

        override fun bind(indexedData: QuestionItem, position: Int) {
            val questionItem = indexedData.question
            binding.textView.text = "${indexedData.index}. ${questionItem.text}"
            // The container is cleared first because a recycled holder still carries the previous
            // item's inner rows.
            binding.innerQueContainer.removeAllViews()
            val inflater = LayoutInflater.from(view.context)

            // Sub-answers are matched to sub-questions by equal id. A sub-question with no match
            // keeps the inflated layout's default answer text.
            val selectedOptions = indexedData.response?.answer
            (questionItem as? MultiQuestion)?.questions?.forEach { question ->
                TwoTextBinding.inflate(inflater, binding.innerQueContainer, false)
                    .run {
                        root.setPadding(0, padding, 0, padding)
                        secondText.text = question.text

                        val answer = selectedOptions?.firstOrNull { question.id == it.id }
                        // Only matches that are a QuestionResponse of an answer list are
                        // formatted. This cast is unchecked at runtime on the element type.
                        val questionResponse = answer as? QuestionResponse<List<Answer>>

                        if (questionResponse != null) {
                            // The nested response is passed through the mapper for the
                            // sub-question's type, with null as the third argument, before the
                            // shared text formatting.
                            val response = qnnaireHelper.convertResponse(questionResponse, question.type, null)
                            firstText.text = formatAnswerText(response, question, binding.root.context)
                        }

                        binding.innerQueContainer.addView(root)
                    }
            }
        }
    }

    inner class UnitAnswerHolder(view: View) : AnswerHolder(view), KoinComponent {

        private val binding by lazy { TwoTextBinding.bind(view) }

        override fun bind(indexedData: QuestionItem, position: Int) {
            val questionItem = indexedData.question
            binding.secondText.text = "${indexedData.index}. ${questionItem.text}"

            val answer = indexedData.response?.converter<UnitOption>()?.firstOrNull()
            // A blank typed amount shows "-". Otherwise the amount is followed by displayText,
            // falling back to the raw unit value.
            binding.firstText.text = if (answer != null && !answer.answer.isNullOrBlank()) {
                "${answer.answer} ${answer.displayText ?: answer.value}"
            } else {
                "-"
            }
        }
    }

    inner class SignatureAnswerHolder(view: View) : AnswerHolder(view) {

        private val binding by lazy { ConstraintImageBinding.bind(view) }

        override fun bind(indexedData: QuestionItem, position: Int) {
            val questionItem = indexedData.question
            val answer = indexedData.response?.converter<SignatureOption>()?.firstOrNull()
            binding.bodyText.text = "${indexedData.index}. ${questionItem.text}"

            // Unlike the image row, imageUrl is preferred here and value is the fallback.
            val imageUrl = answer?.imageUrl ?: answer?.value
            if (imageUrl.isNullOrEmpty()) {
                setVisible(binding.imageView, false)
            } else {
                setVisible(binding.imageView, true)
                binding.imageView.loadImage(imageUrl)
            }

            // The device time is formatted in milliseconds as a short month, day and 12-hour clock
            // time.
            val timestamp = answer?.meta?.deviceTime
                ?.let { dateUtils.formatMillis(it, "MMM d, h:mm a") }
            // "-" appears only when both image and time are missing. Otherwise the localized
            // signature-time string is filled with the timestamp, which can still be null when
            // only the image exists.
            binding.answerTv.text = if (imageUrl.isNullOrBlank() && timestamp.isNullOrBlank()) {
                "-"
            } else {
                setVisible(binding.answerTv, true)
                String.format(view.getString(StringRes.signatureTimeFormat), timestamp)
            }
        }
    }
}
