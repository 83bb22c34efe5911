/*
 * A NestedScrollView that passes each scroll change to one optional listener. That listener is set
 * and read through Java-style accessors.
 */
package com.calnovex.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class DbScrollView
@JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle)
{
    interface OnScrollChangedListener {
        fun onScrolled(x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var onScrollChangedListener: OnScrollChangedListener? = null

    fun getOnScrollChangedListener(): OnScrollChangedListener? = onScrollChangedListener

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        onScrollChangedListener = listener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        // Runs after super, so the listener sees the view already at the new offset. The arguments
        // are the new x and y, then the old ones.
        onScrollChangedListener?.onScrolled(x, y, oldx, oldy)
    }
}
