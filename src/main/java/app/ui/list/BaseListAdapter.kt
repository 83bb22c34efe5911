/*
 * Base RecyclerView adapter that owns a mutable item list and keeps it in step with change
 * notifications. Each mutator edits itemList first, then reports the matching insert, full refresh
 * or computed diff to RecyclerView.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, V : RecyclerView.ViewHolder>(
    val itemList: MutableList<T>   = mutableListOf()) : RecyclerView.Adapter<V>() {

  var listener: ItemClickListener<T>? = null

  /** The list under the name most adapters read it by. */
  val items: MutableList<T> get() = itemList

  override fun getItemCount(): Int = itemList.size

  fun addItem(item: T) {
    itemList.add(item)
    // The new item's index is size - 1: a list of 3 grows to 4, and position 3 is reported.
    notifyItemInserted(itemList.size - 1)
  }

  open fun addItems(items: List<T>) {
    // The start is read before addAll: with 5 items, adding 2 reports a range starting at 5 with
    // count 2.
    val startIndex = this.itemList.size
    this.itemList.addAll(items)
    notifyItemRangeInserted(startIndex, items.size)
  }

  fun clearItems() {
    itemList.clear()
    notifyDataSetChanged()
  }

  open fun getItem(position: Int) = itemList[position]

  fun replaceItems(items: List<T>) {
    this.itemList.clear()
    this.itemList.addAll(items)
    notifyDataSetChanged()
  }

  fun updateItemsWithDiff(items: List<T>, diffCallback: DiffUtil.Callback) {
    // The diff is computed from the callback before itemList is replaced, and dispatched after it,
    // so rebound rows read the new contents; moves are not detected.
    DiffUtil.calculateDiff(diffCallback, false).apply {
      this@BaseListAdapter.itemList.clear()
      this@BaseListAdapter.itemList.addAll(items)
      this.dispatchUpdatesTo(this@BaseListAdapter)
    }
  }
}
