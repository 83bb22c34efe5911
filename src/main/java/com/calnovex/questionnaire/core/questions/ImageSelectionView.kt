/*
 * Shows every option of the bound question as an image tile, four per row, whose picture swaps
 * between the active and inactive URL as it is selected. Each tile keeps its option value in tag,
 * which click handling and clearSelection read back to look up URLs and update the base class's
 * choices.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import questionnaire.R

open class ImageSelectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseChoiceLayout(context, attrs, defStyle) {

    override var itemCountInRow: Int = 4

    override fun getSelectionQuestion(): SelectionQuestion? = question

    override fun renderOptions(options: List<SelectionOptionV2>) {
        val considerableChoices = question?.options.orEmpty()

        // Row width minus one spacing per item, split evenly: width 400 px, spacing 8 and 4 per
        // row give (400 - 32) / 4 = 92 px.
        val width = (width - (itemCountInRow * space8)) / itemCountInRow

        // Tiles come from the question's options; the passed options only decide which tiles start
        // selected.
        considerableChoices.forEach {
            createImageItem(width, it.value.orEmpty()).apply {
                isSelected = options.find { option -> option.value == it.value } != null
                if (this is ImageOptionView) setImageUrl(imageUrlFor(this, it.value.orEmpty()))
                setOnClickListener { view -> onImageClicked(view) }
                addView(this)
            }
        }
    }

    private fun onImageClicked(view: View) {
        // Read before clearSelection resets it: in single mode, tapping a selected tile leaves all
        // tiles unselected, and tapping another selects only that one.
        val isSelected = view.isSelected
        if (isSingleSelection()) {
            clearSelection()
            userChoices.clear()
        }
        // The URL lookup reads isSelected, so the new state is set first.
        view.isSelected = isSelected.not()
        (view as ImageOptionView).setImageUrl(imageUrlFor(view, view.tag.toString()))
        val value = view.tag?.toString().orEmpty()
        if (view.isSelected) {
            addUserChoice(value)
        } else {
            removeUserChoice(value)
        }
        responseChangeListener?.onResponseChanged(userChoices)
    }

    open fun clearSelection() {
        (0 until childCount).forEach {
            val child = getChildAt(it)
            if (child is ImageOptionView && child.isSelected) {
                child.isSelected = false
                child.setImageUrl(imageUrlFor(child, child.tag.toString()))
            }
        }
    }

    /**
     * The image is a width by width square; the tile has that width and wraps its height.
     */
    open fun createImageItem(width: Int, value: String): View {
        val itemView = ImageOptionView(context, attrs, defStyle)
        itemView.findViewById<ImageView>(R.id.option_image)?.apply {
            layoutParams = LinearLayout.LayoutParams(width, width)
        }
        itemView.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.tag = value
        itemView.setText(value)
        return itemView
    }
}
