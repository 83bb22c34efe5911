/*
 * Compares an old and a new list for DiffUtil by position, using the elements' own equals to
 * decide both identity and content.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    /**
     * This uses the same test as areContentsTheSame, so an element whose equals result changes is
     * treated as removed and inserted, not as an updated row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
