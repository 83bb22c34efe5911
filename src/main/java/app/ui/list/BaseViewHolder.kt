/*
 * View holder base whose subclasses show one item at an adapter position.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {

  internal abstract fun bind(item: T, position: Int)
}
