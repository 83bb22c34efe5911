/*
 * Lays out image tiles for a selection question, itemCountInRow per row, building on
 * BaseChoiceLayout. renderOptions creates one ToggleOptionView per option, each tagged with the
 * option's text. That tag is used both to look up the tile's image and to record the user's
 * choice. A tile tap toggles the tile, refreshes its image, updates userChoices and notifies
 * responseChangeListener, clearing all tiles first in single-selection mode.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.controls.ToggleOptionView
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import questionnaire.mapper.ActionIds
import questionnaire.mapper.ColorRes
import questionnaire.mapper.DimenRes

open class ImageChoiceLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseChoiceLayout(context, attrs, defStyle) {

    override var itemCountInRow: Int = 2

    override fun getSelectionQuestion(): SelectionQuestion? = question

    /**
     * Uses the layout's current width. For example, with a width of 1000px, space8 of 16 and 2 per
     * row, each tile is (1000 - 32) / 2 = 484px wide.
     */
    override fun renderOptions(selectedOptions: List<SelectionOptionV2>) {
        val allOptions = question?.options ?: emptyList()
        val screenWidth = width
        val spacing = space8

        val itemWidth = (screenWidth - (itemCountInRow * spacing)) / itemCountInRow

        for (option in allOptions) {
            val optionText = option.value ?: ""
            val chip = createTile(itemWidth, optionText).apply {
                // A tile starts selected when a saved answer has the same value as its option.
                isSelected = selectedOptions.firstOrNull { it.value == option.value } != null
                (this as? ToggleOptionView)?.setImageUrl(imageUrlFor(this, optionText))
                setOnClickListener { onTileClicked(it) }
            }
            addView(chip)
        }
    }

    /**
     * Resets only tiles that are selected, and refreshes their image because imageUrlFor receives
     * the tile with its new state.
     */
    open fun clearSelections() {
        if (childCount > 0) {
            val totalViews = childCount - 1
            for (i in 0..totalViews) {
                val tileView = getChildAt(i)
                if (tileView is ToggleOptionView) {
                    if (tileView.isSelected) {
                        tileView.isSelected = false
                        tileView.setImageUrl(imageUrlFor(tileView, tileView.tag.toString()))
                    }
                }
            }
        }
    }

    /**
     * Makes the tile image square, using its current width for both sides, centred, with
     * contentMargin above and below.
     */
    private fun applyImageLayout(tile: ToggleOptionView) {
        val imageView = tile.findViewById<View>(ActionIds.tileImage) as ImageView
        val side = imageView.width
        val params = LinearLayout.LayoutParams(side, side).apply { gravity = Gravity.CENTER_HORIZONTAL }
        val margin = tile.resources.getDimension(DimenRes.contentMargin).toInt()
        params.topMargin = margin
        params.bottomMargin = margin
        imageView.layoutParams = params
    }

    private fun onTileClicked(it: View) {
        // The state is read before clearSelections runs. In single mode, tapping the already
        // selected tile therefore deselects it instead of reselecting it.
        val wasSelected = it.isSelected
        if (isSingleSelection()) {
            clearSelections()
            userChoices.clear()
        }
        it.isSelected = !wasSelected
        (it as ToggleOptionView).setImageUrl(imageUrlFor(it, it.tag.toString()))
        val currentTile = (it as ToggleOptionView).isSelected
        val title = it.tag?.toString() ?: ""
        if (currentTile) {
            addUserChoice(title)
        } else {
            removeUserChoice(title)
        }
        // The listener gets the whole userChoices list after each tap, not just the changed
        // option.
        responseChangeListener?.onResponseChanged(userChoices)
    }

    open fun createTile(width: Int, optionTitle: String): View =
        ToggleOptionView(context, attrs, defStyle).apply {
            setSelectedBgColor(ColorRes.tileSelectedBackground)
            val lightGray = ColorRes.tileUnselectedBackground
            setUnSelectedBgColor(lightGray)
            // The unselected stroke uses the same colour as the unselected background.
            setUnselectedStrokeColor(lightGray)
            layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            tag = optionTitle
            setText(optionTitle)

            // Posted so that it runs after layout, when the image view has a measured width to
            // copy into its height.
            post {
                applyImageLayout(this)
            }
        }
}
