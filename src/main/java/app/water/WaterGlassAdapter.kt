/*
 * Feeds an Android adapter view with one cell per WaterGlass plus a trailing add-button cell.
 * setGlassCount, addGlass and clearGlasses change the list and redraw through
 * notifyDataSetChanged. setFilledCount and setAddEnabled only store values, which show on the next
 * redraw. getView picks images and backgrounds from the flags, filledCount and addEnabled, and
 * forwards taps to listener with the cell position.
 */
package app.water

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView

class WaterGlassAdapter(private val mContext: Context) : BaseAdapter() {

    /**
     * itemId is the adapter position, so a tap on the add button reports glasses.size.
     */
    interface OnGlassClickListener {
        fun onClick(view: View, itemId: Int)
    }

    var listener: OnGlassClickListener? = null
    private val glasses = ArrayList<WaterGlass>()
    private var addEnabled: Boolean = false
    private var filledCount: Int = 0

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // count - 1 equals glasses.size, so only the final cell is type 1, the add button, and
        // with no glasses it is the only cell.
        return if (position == count - 1) 1 else 0
    }

    // one extra cell at the end for the add button
    override fun getCount(): Int {
        return glasses.size + 1
    }

    override fun getItem(position: Int): Any? {
        return if (position < glasses.size) glasses[position] else null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view: View? = convertView

        if (view == null) {
            view = if (this.getItemViewType(position) == 0) {
                LayoutInflater.from(mContext).inflate(R.layout.glass, parent, false)
            } else LayoutInflater.from(mContext).inflate(R.layout.add_button, parent, false)
        }

        if (this.getItemViewType(position) == 0 && position < glasses.size) {
            when {
                glasses[position].isEmpty -> {
                    (view as ImageView).setImageResource(R.drawable.glass_filled)
                    view.setBackgroundResource(R.drawable.glass_background_full)
                }
                else -> {
                    (view as ImageView).setImageResource(R.drawable.glass_empty)
                    // Example: with filledCount 3, positions 0-2 get the before-fill background
                    // and later positions get the after-fill one.
                    view.setBackgroundResource(
                            if (position < filledCount) {
                                R.drawable.glass_background_before_fill
                            } else R.drawable.glass_background_after_fill
                    )
                }
            }
            // Listeners are set again on every bind so that a recycled view does not keep the
            // position of an earlier cell.
            view.setOnClickListener {
                listener?.onClick(it, position)
            }
        }

        if (this.getItemViewType(position) == 1) {
            if (addEnabled) {
                val addButton = view as ImageButton
                addButton.setImageResource(R.drawable.add_button_enabled)
                addButton.isEnabled = true
                view.setOnClickListener {
                    listener?.onClick(it, position)
                }
            } else {
                val addButton = view as ImageButton
                addButton.setImageResource(R.drawable.add_button_disabled)
                addButton.isEnabled = false
                // Clearing the listener stops a recycled add view from reporting taps while it is
                // disabled.
                view.setOnClickListener(null)
            }
        }

        return view
    }

    fun addGlass(waterGlass: WaterGlass) {
        glasses.add(waterGlass)
        this.notifyDataSetChanged()
    }

    fun clearGlasses() {
        addEnabled = false
        glasses.clear()
        this.notifyDataSetChanged()
    }

    // counts the glasses whose isEmpty flag is not set
    fun countFilled(): Int {
        return glasses.count { !it.isEmpty }
    }

    fun setFilledCount(filledCount: Int) {
        // Nothing is redrawn here, so the value shows only after the next notifyDataSetChanged.
        this.filledCount = filledCount
    }

    fun setAddEnabled(addEnabled: Boolean) {
        this.addEnabled = addEnabled
    }

    // grows the list up to itemId, or flips the flags around itemId;
    // the add button is enabled only when no glass is flagged empty
    fun setGlassCount(itemId: Int) {
        val position = itemId + 1
        when {
            // Example: with 3 glasses, itemId 4 gives position 5 and appends two non-empty
            // glasses, and each append triggers its own redraw.
            position > glasses.size ->
                repeat(position - glasses.size) {
                    addGlass(WaterGlass(false))
                }
            // Tapping a glass flagged empty clears the flag on it and on every glass before it, so
            // itemId 2 changes indices 0-2.
            itemId >= 0 && glasses[itemId].isEmpty ->
                repeat(position) {
                    glasses[it].isEmpty = false
                }
            // Otherwise every glass after itemId is flagged empty, so itemId -1 flags them all,
            // while on an empty list no branch runs.
            position < glasses.size ->
                for (i in position until glasses.size) {
                    glasses[i].isEmpty = true
                }
        }
        val n = glasses.size
        addEnabled = true
        if (n > 0) {
            for (i in 0 until glasses.size) {
                if (glasses[i].isEmpty) {
                    addEnabled = false
                    break
                }
            }
        }
        this.notifyDataSetChanged()
    }

    companion object

}
