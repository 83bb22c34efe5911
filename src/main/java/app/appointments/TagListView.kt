/*
 * Shows a full-width card with an optional icon, a title and one inflated text row per tag. One
 * color resource tints the title, the card text and the card stroke. A click on the card passes
 * this view to onEditClickListener. The listener is read only when a click happens, so it can be
 * set before or after bind.
 */
package app.appointments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.res.ids.setVisible
import app.resources2.DimenIds
import app.resources2.HistoryLayoutIds
import app.resources2.IdIds
import app.resources2.IdRes
import app.screens.binding.TagListBinding

import fonts.FontLoader

class TagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onEditClickListener: OnEditClickListener? = null
    val binding = TagListBinding.inflate(LayoutInflater.from(context), this)
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(
        icon: Int?,
        text: Int,
        tags: List<String>?,
        tint: Int
    ) {
        // A null icon hides the image view. A non-null icon sets the image and leaves the view's
        // visibility unchanged.
        if(icon != null) binding.titleIv.setImageResource(icon)
        else binding.titleIv.setVisible(false)
        binding.titleTextView.setText(text)
        binding.titleTextView.setTextColor(ContextCompat.getColor(context, tint))
        binding.cardView.setTextColor(ContextCompat.getColor(context, tint))
        // The stroke takes the color resource id directly, while the two text colors are resolved
        // through ContextCompat first.
        binding.cardView.setStrokeColorResource(tint)

        // A null tag list adds no rows. Each tag string inflates its own tagListItem row.
        tags?.forEach {
            // With attachToRoot set to false, the call returns the row without attaching it, so
            // its layout params can be replaced before addView.
            val view = LayoutInflater.from(context).inflate(
                HistoryLayoutIds.tagListItem,
                binding.tagsContainer,
                false
            )

            view.findViewById<TextView>(IdRes.tagTextView).apply {
                typeface = FontLoader.load(context, IdIds.idItemTwo)
                setText(it)
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every row, including the first, gets the small spacing as its top margin.
            // getDimension returns pixels as a float, and toInt truncates them.
            layoutParams.topMargin = this.resources.getDimension(DimenIds.dimenSpacingSmall).toInt()
            view.layoutParams = layoutParams

            binding.tagsContainer.addView(view)
        }
        // With no listener set, a click on the card does nothing.
        binding.cardView.setOnClickListener {
            onEditClickListener?.onEditClick(this)
        }
    }

    interface OnEditClickListener {
        fun onEditClick(v: TagListView)
    }
}
