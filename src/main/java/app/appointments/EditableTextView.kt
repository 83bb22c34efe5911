/*
 * Shows a string in a full-width title row and restyles the row from its selected state. A
 * selected row gets the primary background, the idItemTwo font, a hidden subtitle and a shown
 * selection mark. An unselected row gets the outline background, the idItemOne font, a visible
 * subtitle and a hidden mark.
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
import app.resources2.IdIds
import app.screens.binding.ViewTextBinding

import fonts.FontLoader

class EditableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewTextBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        // Width fills the parent and height wraps content, unless a parent adds the view with its
        // own params.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    var data: String
        get() {
            // toString drops any spans, so the getter returns only the plain title text.
            return binding.titleView.text.toString()
        }
        set(data) {
            binding.titleView.setText(data)
        }

    override fun setSelected(selected: Boolean) {
        // The super call runs first, so isSelected already holds the new value while the row is
        // restyled.
        super.setSelected(selected)
        val ctx = context
        if(selected){
            this.setBackgroundColor(ContextCompat.getColor(ctx, ColorIds.colorPrimary))
            binding.titleView.typeface = FontLoader.load(context, IdIds.idItemTwo)
            // INVISIBLE keeps the subtitle's space, so the row height stays the same when
            // selection changes.
            binding.subtitleView.visibility = View.INVISIBLE
        } else {
            this.setBackgroundColor(ContextCompat.getColor(ctx, ColorIds.colorOutline))
            binding.titleView.typeface = FontLoader.load(context, IdIds.idItemOne)
            binding.subtitleView.visibility = View.VISIBLE
        }
        binding.selectedIv.setVisible(selected)
    }
}
