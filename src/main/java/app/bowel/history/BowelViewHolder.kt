/*
 * Fills one history row with the entry's date, icon, Bristol type and description, using
 * BowelDisplayHelper for the icon and description. Every field is written on each bind, empty
 * values included, because RecyclerView reuses holders and content from a previous entry would
 * otherwise stay visible.
 */
package app.bowel.history

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bowel.BowelDisplayHelper
import calendar.WeekDates
import com.calnovex.patient.models.bowel.Bowel
import databinding.ItemBowelBinding

class BowelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemBowelBinding.bind(itemView)
    private val iconHelper = BowelDisplayHelper()
    private val inflater by lazy { LayoutInflater.from(itemView.context) }

    fun bind(bowelEntry: Bowel) {
        // Two patterns are passed, one with the year and one without; formatDateAdaptive picks
        // between them.
        binding.tvDate.text = WeekDates().formatDateAdaptive(bowelEntry.time, "MMM d, yyyy, h:mm a", "MMM d, h:mm a")
        val context = itemView.context
        val iconDrawable = iconHelper.buildIcon(bowelEntry, context)
        // Setting null explicitly clears an icon left over from a recycled row.
        if (iconDrawable != null) {
            binding.ivBowelIcon.setImageDrawable(iconDrawable)
        } else {
            binding.ivBowelIcon.setImageDrawable(null)
        }

        // getBristolType is only called when form is set; otherwise the text is blanked.
        if (bowelEntry.form != null) {
            binding.tvBristolType.text = bowelEntry.getBristolType().type
        } else {
            binding.tvBristolType.text = ""
        }

        val descriptionText = iconHelper.describeEntry(bowelEntry, itemView.context)
        // Null or blank descriptions become empty text rather than leaving old content.
        binding.tvDescription.text = if (descriptionText.isNullOrBlank()) "" else descriptionText

    }
}
