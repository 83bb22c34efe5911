/*
 * Shows a water-intake history list with one header row followed by one row per day. Pages arrive
 * through addItems and are appended to itemList, and a day split across two pages is folded into a
 * single row. Every adapter position is offset by one for the header, so getItem, getItemCount and
 * the divider check all shift by that row. Each day row shows its date and the day's total, scaled
 * to liters.
 */
package app.dallanex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import app.water.WaterLayoutIds
import app.water.WaterPluralIds
import app.water.WaterStringIds
import calendar.WeekDates
import com.calnovex.patient.models.water.DallaNexByDate
import ui.binding.views.SingleTextBinding as HeaderBinding
import ui.binding.views.RowWithDividerBinding as HistoryDayBinding
import text.HtmlText

class DallaNexAdapter : BaseListAdapter<DallaNexByDate, RecyclerView.ViewHolder>() {

    /**
     * Created on the first bind and reused for parsing and formatting every day row.
     */
    private val dateUtils by lazy { WeekDates() }

    override fun addItems(items: List<DallaNexByDate>) {
        var rest = items
        // A new page may continue the day the loaded list ends with; merge that day.
        if (!itemList.isNullOrEmpty()) {
            // An empty page gives null here, so nothing is merged and only the notify below runs.
            if (itemList.last().date == rest.firstOrNull()?.date) {
                // Mutates the history list of the existing last item in place rather than
                // replacing the item.
                itemList.last().history.addAll(rest.first().history)
                rest = rest.drop(1)
            }
        }
        itemList.addAll(rest)
        // A full refresh also rebinds the previous last row, whose divider must reappear once rows
        // follow it.
        notifyDataSetChanged()
    }

    // Position 0 is the header row.
    override fun getItem(position: Int): DallaNexByDate {
        return itemList[position - 1]
    }

    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the header and 1 a day row; onCreateViewHolder treats any type other than 1 as
        // a header.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryDayViewHolder) {
            // getItem subtracts one, so position 1 binds itemList[0].
            holder.bind(getItem(position), position)
        } else if (holder is HeaderViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            HistoryDayViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    WaterLayoutIds.historyDay,
                    parent,
                    false
                )
            )
        } else {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    WaterLayoutIds.header,
                    parent,
                    false
                )
            )
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: HeaderBinding = HeaderBinding.bind(itemView)

        fun bind() {
            binding.textView.text =
                HtmlText.fromHtml(itemView.context.getString(WaterStringIds.recommendedIntake))
        }
    }

    inner class HistoryDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: HistoryDayBinding = HistoryDayBinding.bind(itemView)

        fun bind(dallaNex: DallaNexByDate, position: Int) {
            val historyDateMillis =
                dateUtils.parseMillis(dallaNex.date, "MMM d, yyyy")
            binding.titleText.text = dateUtils.formatDateAdaptive(historyDateMillis)

            // Sums the entry values, and this count also selects the plural form below.
            val totalWater: Int = dallaNex.history.sumOf { it.value }

            // Each unit of value counts as 0.25 liter: 5 units give 1.25 liters and the liters
            // text, while 3 units give 0.75, shown as 750 milliliters.
            val totalLiters = totalWater * 0.25f
            binding.subtitleText.text = when {
                totalLiters >= 1 ->
                    itemView.context.resources?.getQuantityText(WaterPluralIds.liters, totalWater)
                        .toString().format(totalWater, totalLiters)

                else ->
                    itemView.context.resources?.getQuantityText(WaterPluralIds.milliliters, totalWater)
                        .toString()
                        .format(totalWater, (totalLiters * 1000).toInt())
            }
            // The last day row sits at position itemList.size because the header takes position 0,
            // and only that row hides its divider.
            setVisible(binding.divider, position != itemCount - 1)
        }
    }
}
