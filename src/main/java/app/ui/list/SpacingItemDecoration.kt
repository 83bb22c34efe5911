/*
 * Sets spacing around each RecyclerView item from dimension resources. Each side takes a resource
 * id, and 0 leaves that side as the base call set it.
 */
package app.ui.list

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    @DimenRes val left  : Int = 0,
    @DimenRes val top   : Int = 0,
    @DimenRes val right : Int = 0,
    @DimenRes val bottom: Int = 0) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    // A zero id means no resource, so that side is skipped. Other ids resolve to whole pixels; for
    // example, 8dp at density 2 gives 16.
    if (left != 0)    outRect.left   = view.context.resources.getDimensionPixelOffset(left)
    if (top != 0)     outRect.top    = view.context.resources.getDimensionPixelOffset(top)
    if (right != 0)   outRect.right  = view.context.resources.getDimensionPixelOffset(right)
    if (bottom != 0)  outRect.bottom = view.context.resources.getDimensionPixelOffset(bottom)
  }
}
