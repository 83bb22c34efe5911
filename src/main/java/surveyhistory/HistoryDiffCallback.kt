package surveyhistory

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same questionnaire when their event ids match, and unchanged when equal. */
class HistoryDiffCallback(
    private val oldItems: List<HistoryItem>,
    private val newItems: List<HistoryItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    /**
     * The same id means the same row even when its fields changed; areContentsTheSame then decides
     * whether it redraws.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition].id == newItems[newPosition].id
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
