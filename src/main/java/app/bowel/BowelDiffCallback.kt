package app.bowel

import androidx.recyclerview.widget.DiffUtil
import com.calnovex.patient.models.bowel.Bowel

/** Compares the bowel list shown with a new one: the same record by id, unchanged by equality. */
class BowelDiffCallback(private val oldList: List<Bowel>, private val newList: List<Bowel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Identity is decided by id alone. Two records whose ids are both null also count as the same
     * item.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldList[oldPosition].id == newList[newPosition].id
    /**
     * This uses Bowel's equals, so any field that differs marks the row changed.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldList[oldPosition] == newList[newPosition]
}
