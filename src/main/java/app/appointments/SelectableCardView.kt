/*
 * Shows a full-width row with a badge image and two texts, and restyles it from its selected
 * state. A selected row gets the primary background and a hidden subtitle. An unselected row gets
 * the outline background and a visible subtitle. bind fills the image and texts.
 */
package app.appointments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.res.ids.setVisible
import app.resources2.ColorIds
import app.screens.binding.ImageRowBinding

class SelectableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is private, so only setSelected and bind change the row's child views.
     */
    private val binding = ImageRowBinding.inflateInto(LayoutInflater.from(context), this)
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val ctx = context
        if(selected){
            this.setBackgroundColor(ContextCompat.getColor(ctx, ColorIds.colorPrimary))
            // INVISIBLE keeps the subtitle's space, so the row height stays the same when
            // selection changes.
            binding.subtitleView.visibility = View.INVISIBLE
        } else {
            this.setBackgroundColor(ContextCompat.getColor(ctx, ColorIds.colorOutline))
            binding.subtitleView.visibility = View.VISIBLE
        }
        binding.selectedIv.setVisible(selected)
    }

    /**
     * image and title are resource ids. titleColor is a color resource id that ContextCompat
     * resolves, not a raw color value.
     */
    fun bind(
        image: Int,
        title: Int,
        description: String,
        titleColor: Int
    ) {
        binding.badgeImageView.setImageResource(image)
        // The title resource goes into durationView, and the description string goes into
        // titleView.
        binding.durationView.setText(title)
        binding.titleView.setText(description)
        binding.durationView.setTextColor(ContextCompat.getColor(context, titleColor))
    }
}
