/*
 * An abstract ConstraintLayout of image views, each tagged with a BodyPart, that tracks which
 * parts are selected and reports changes to a listener. Taps go from onClick to processSelection,
 * which flips the view's selected state and keeps selectedParts in step. For taps by the user it
 * also shows a short-lived tooltip anchored to the view. Subclasses implement the single-part
 * setSelection, and the list version clears everything first and then calls it once per part.
 */
package com.calnovex.view.humanmap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.fadeIn
import extensions.fadeOut
import resources.BodyViewIds
import resources.LayoutIds

abstract class BodyPartSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    protected val inflater: LayoutInflater by inflaterLazy

    /**
     * Parts in the order they were selected; the listener receives this same list object.
     */
    private val selectedParts = mutableListOf<BodyPart>()

    private var singleSelectionMode = false

    private var selectionListener: OnSelectionChangedListener? = null

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selectedParts: List<BodyPart>)
    }

    private fun showToolTip(imgView: View) {
        // Inflated unattached so its layout params can be replaced before addView.
        val tooltipView = inflater.inflate(LayoutIds.TOOL_TIP, this, false) as TextView
        (imgView.tag as? BodyPart)?.let { bodyPart -> tooltipView.setText(bodyPart.viewId) }

        tooltipView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tooltipView.layoutParams.apply {
            this as LayoutParams
            startToStart = imgView.id
            endToEnd = imgView.id
            // The tooltip goes below the top view and above all others
            if (imgView.id == BodyViewIds.TOP) {
                topToBottom = imgView.id
            } else {
                bottomToTop = imgView.id
            }

        }
        tooltipView.translationY = imgView.translationY

        // Tagged with the image view's id so processSelection can find and remove it on deselect.
        tooltipView.tag = imgView.id
        addView(tooltipView)

        // Width and x are only valid after layout, so clamping waits for a posted run.
        tooltipView.post { keepToolTipInBounds(tooltipView, this) }

        tooltipView.fadeIn(duration = 150L)
        tooltipView.postDelayed({
            fadeOutToolTip(tooltipView)
        }, 1000)
    }

    /**
     * Example with parent.x 0 and width 300: a tooltip at x 260 with width 80 ends at 340, so it
     * moves to x 220.
     */
    private fun keepToolTipInBounds(toolTip: TextView, parent: BodyPartSelectorLayout) {
        toolTip.apply {
            when {
                x < parent.x -> x = parent.x
                x + width > parent.x + parent.width -> x = parent.x + parent.width - width
            }
        }
    }

    private fun fadeOutToolTip(toolTip: TextView) = toolTip.fadeOut()

    /**
     * Non-image clicks are ignored; taps count as user actions and always notify.
     */
    override fun onClick(view: View) {
        (view as? ImageView)?.let { processSelection(it, true, true) }
    }

    var onSelectionChangedListener: OnSelectionChangedListener?
        get() = selectionListener
        set(value) {
            selectionListener = value
        }

    fun setSelection(bodyParts: List<BodyPart>) {
        clearSelection()
        bodyParts.forEach { bodyPart ->
            setSelection(bodyPart)
        }
    }

    abstract fun setSelection(identifier: BodyPart, isFromLiveData: Boolean = false)

    /**
     * Resets only direct ImageView children, does not notify and leaves tooltips in place.
     */
    private fun clearSelection() {
        for (childIndex in 0 until childCount) {
            (getChildAt(childIndex) as? ImageView)?.apply { isSelected = false }
        }
        selectedParts.clear()
    }

    protected fun processSelection(imgView: ImageView, selectionFromUser: Boolean, notify: Boolean = false) {
        // Tapping an already selected view skips the clear and just deselects it below.
        if (singleSelectionMode && !imgView.isSelected) {
            clearSelection()
        }
        imgView.isSelected = !imgView.isSelected
        if (imgView.isSelected) {
            if (selectionFromUser) {
                showToolTip(imgView)
            }

            (imgView.tag as? BodyPart)?.let { bodyPart ->
                selectedParts.add(bodyPart)
            }
        } else {
            (imgView.tag as? BodyPart)?.let { bodyPart ->
                selectedParts.remove(bodyPart)
            }
            findViewWithTag<View>(imgView.id)?.let { toolTipView -> removeView(toolTipView) }
        }
        if (notify) {
            selectionListener?.onSelectionChanged(selectedParts)
        }
    }
}
