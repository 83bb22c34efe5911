/*
 * Renders one SymptomEvent as a card of title and value rows. The card starts with a date row,
 * then adds one row for each question whose answer formats to non-blank text. Each question type
 * turns its answer into a string in its own way. Human-map answers are body-part keys, which are
 * matched to BodyPart values, ordered by declaration and shown through their string resources.
 * bind clears the card layout first, so a recycled holder never keeps rows from an earlier event.
 */
package app.symptoms

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardLinearBinding
import app.binding2.LinearTwoTextBinding
import app.res.ids.getStringRes as getString
import app.symptoms2.Strings
import text.join
import calendar.WeekDates
import com.calnovex.patient.models.response.SymptomEvent
import com.calnovex.view.humanmap.BodyPart
import symptomlist.QuestionType

class SymptomEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * compareValues orders a null, which is an unmatched key, before any matched part.
     */
    private class OrdinalComparator : Comparator<BodyPart?> {
        override fun compare(left: BodyPart?, right: BodyPart?): Int {
            return compareValues(left?.ordinal, right?.ordinal)
        }
    }

    /**
     * Created on the first bind and reused for every row inflated after that.
     */
    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(itemView.context)
    }

    private val binding = CardLinearBinding.bind(itemView)

    /**
     * Scans all BodyPart values and returns the first whose key equals s exactly, or null when
     * none matches.
     */
    private fun findBodyPart(s: String): BodyPart? {
        for (bodyPart in BodyPart.values()) {
            if (bodyPart.key == s) return bodyPart
        }
        return null
    }

    fun bind(response: SymptomEvent) {
        binding.layout.removeAllViews()

        // Rows are inflated unattached and added explicitly, so each one gets the layout's params.
        val root = LinearTwoTextBinding.inflate(inflater, binding.layout, false)
        root.titleText.text = itemView.context.getString(Strings.symptomEventDate)
        root.valueText.text = WeekDates().formatDateAdaptive(response.time, format = "MMM d, h:mm a")
        binding.layout.addView(root.root)

        response.question?.forEach { item ->
            val itemBinding = LinearTwoTextBinding.inflate(inflater, binding.layout, false)

            val text: String? = when (item.type) {
                // A null option list and an empty option list both give no row.
                QuestionType.SELECT -> if (item.option.isNullOrEmpty()) null else {
                    item.option?.join()
                }
                QuestionType.SLIDER -> if (item.value == null) null else item.value.toString()
                QuestionType.RADIO -> if (item.value == null) null else item.value.toString()
                QuestionType.VERTICAL_SLIDER -> {
                    // Keys are zero-based indexes shown one-based. Key "2" with value "Severe"
                    // gives "3 - Severe", and with a blank value it gives just "3". A null or
                    // empty map leaves "", which is skipped below.
                    var str = ""
                    // Only the last entry of the answer map is shown
                    item.answer?.forEach { (key, value) ->
                        str = if (value.isNullOrBlank()) {
                            (key.toInt() + 1).toString()
                        } else {
                            "${key.toInt() + 1} - $value"
                        }
                    }
                    str
                }
                // Only the map's values are joined; its keys are dropped.
                QuestionType.BOX_SELECT -> if (item.answer == null) null else item.answer?.toList()
                    ?.map { it.second }?.join()
                QuestionType.LARGE_IMAGE_SELECT -> if (item.answer == null) null else item.answer?.toList()
                    ?.map { it.second }?.join()
                QuestionType.HUMAN_MAP -> {
                    // Unmatched keys become null and sort first, then mapNotNull drops them before
                    // joining.
                    item.option?.map { findBodyPart(it) }?.sortedWith(OrdinalComparator())
                        ?.map { it?.viewId }?.mapNotNull {
                            it?.let {
                                itemView.getString(it)
                            }
                        }?.join()
                }
                else -> null
            }
            // Blank or null text skips the question, so an unanswered question or an unhandled
            // type adds no row and its inflated binding is discarded.
            if (text.isNullOrBlank()) return@forEach
            itemBinding.valueText.text = text
            itemBinding.titleText.text = item.question
            binding.layout.addView(itemBinding.root)
        }
    }
}
