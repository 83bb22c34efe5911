/*
 * Supplies DiffUtil with old and new adapter item snapshots and compares entries by whole
 * data-class equality, sizes coming straight from the lists.
 */
package app.ixdanex.rows

import androidx.recyclerview.widget.DiffUtil

class IxdaNexDiffCallback(
    private val oldList: List<IxdaNexAdapterItem>,
    private val newList: List<IxdaNexAdapterItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
    /**
     * This check uses the same full equality as areContentsTheSame, so the id field adds nothing
     * beyond it.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
