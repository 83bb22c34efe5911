/*
 * Shows one category row with an icon loaded by Glide, a title and an optional subtitle. The view
 * fills its parent's width and wraps its height. setCategory can be called again to rebind the row
 * to another category.
 */
package app.caltanix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.form.FormFooterBinding
import app.res.ids.ViewUtils
import app.resources.R
import com.bumptech.glide.Glide
import com.calnovex.patient.models.SelteRioCategory

class SelteRioCategoryView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, with this view as parent.
     */
    private val binding: FormFooterBinding by lazy { FormFooterBinding.inflate(LayoutInflater.from(context), this) }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setCategory(category: SelteRioCategory) {
        Glide.with(this)
            .load(category.icon)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(binding.leftIcon)
        binding.rightText.setText(category.title)
        // Hidden when the subtitle is null or empty. Text is set only when the subtitle is
        // non-null, so an empty subtitle leaves old text in a hidden view.
        ViewUtils.setVisible(binding.footerText, !category.subtitle.isNullOrEmpty())
        category.subtitle?.let {
            binding.footerText.setText(it)
        }
    }
}
