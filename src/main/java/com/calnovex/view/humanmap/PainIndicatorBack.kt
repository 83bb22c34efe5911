/*
 * Builds the back-of-body selector: it inflates a card layout into itself, then tags each directly
 * held ImageView with the BACK body part its id stands for and routes that view's clicks to this
 * layout. Tagging runs once, at construction. setSelection later goes the other way, from a
 * BodyPart to a bound image view, and hands that view to the inherited processSelection. The two
 * lookups are written separately, so adding a region means adding it to both.
 */
package com.calnovex.view.humanmap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import app.ui.binding2.CardItemBinding
import resources.BodyViewIds

class PainIndicatorBack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BodyPartSelectorLayout(context, attrs, defStyle) {

    /**
     * Must stay above init: Kotlin runs property initializers and init blocks in source order, and
     * init reads childCount, so the inflation into this layout has to happen first.
     */
    private val binding = CardItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // pre-assign body part tags
        val count = childCount
        if (count > 0) {
            // Only direct children are visited; an ImageView nested inside a child group gets
            // neither a tag nor this click listener.
            for (i in 0 until count) {
                // no need to recursively process grand child views
                val view = getChildAt(i)
                if (view is ImageView) {
                    // Passing this requires the layout to be a View.OnClickListener, so clicks on
                    // every visited ImageView arrive there. Views whose ids resolveBodyPart does
                    // not know still get the listener but carry a null tag.
                    view.setOnClickListener(this)
                    // resolve body part for the view
                    view.tag = resolveBodyPart(view.id)
                }
            }
        }
    }

    /**
     * Maps the shared BodyViewIds names to their BACK constants. For example, headIv gives
     * HEAD_BACK here, where the front layout gives HEAD_FRONT, and the upper and lower body ids
     * become the back regions. Any id not listed gives null.
     */
    private fun resolveBodyPart(id: Int) =
        when (id) {
            BodyViewIds.headIv -> BodyPart.HEAD_BACK
            BodyViewIds.rightUpperArmIv -> BodyPart.RIGHT_UPPER_ARM_BACK
            BodyViewIds.rightLowerArmIv -> BodyPart.RIGHT_LOWER_ARM_BACK
            BodyViewIds.rightHandIv -> BodyPart.RIGHT_HAND_BACK
            // left
            BodyViewIds.leftUpperArmIv -> BodyPart.LEFT_UPPER_ARM_BACK
            BodyViewIds.leftLowerArmIv -> BodyPart.LEFT_LOWER_ARM_BACK
            BodyViewIds.leftHandIv -> BodyPart.LEFT_HAND_BACK
            // leg
            BodyViewIds.rightUpperLegIv -> BodyPart.RIGHT_UPPER_LEG_BACK
            BodyViewIds.leftUpperLegIv -> BodyPart.LEFT_UPPER_LEG_BACK
            // The elbow ids resolve to RIGHT_ELBOW and LEFT_ELBOW, which have no FRONT
            // counterpart.
            BodyViewIds.rightElbowIv -> BodyPart.RIGHT_ELBOW
            BodyViewIds.leftElbowIv -> BodyPart.LEFT_ELBOW
            BodyViewIds.leftLowerLegIv -> BodyPart.LEFT_LOWER_LEG_BACK
            BodyViewIds.rightLowerLegIv -> BodyPart.RIGHT_LOWER_LEG_BACK
            BodyViewIds.leftFootIv -> BodyPart.LEFT_FOOT_BACK
            BodyViewIds.rightFootIv -> BodyPart.RIGHT_FOOT_BACK
            // buttock
            BodyViewIds.leftButtock -> BodyPart.LEFT_BUTTOCK
            BodyViewIds.rightButtock -> BodyPart.RIGHT_BUTTOCK
            // body
            BodyViewIds.leftUpperBodyIv -> BodyPart.LEFT_UPPER_BACK
            BodyViewIds.rightUpperBodyIv -> BodyPart.RIGHT_UPPER_BACK
            BodyViewIds.leftLowerBodyIv -> BodyPart.LEFT_LOWER_BACK
            BodyViewIds.rightLowerBodyIv -> BodyPart.RIGHT_LOWER_BACK
            // neck
            BodyViewIds.leftNeckIv -> BodyPart.LEFT_NECK
            BodyViewIds.rightNeckIv -> BodyPart.RIGHT_NECK
            else -> null
        }

    /**
     * Picks the bound view from its own table rather than from the tags set in init; for example,
     * LEFT_BUTTOCK gives boardImageView11. Any FRONT part, and NECK, UPPER_BACK or LOWER_BACK,
     * reaches else and returns without calling processSelection.
     */
    override fun setSelection(bodyPart: BodyPart, selected: Boolean) {
        val view = when(bodyPart) {
            BodyPart.HEAD_BACK -> binding.boardImageView1
            BodyPart.RIGHT_UPPER_ARM_BACK -> binding.boardImageView4
            BodyPart.RIGHT_LOWER_ARM_BACK -> binding.boardImageView6
            BodyPart.RIGHT_HAND_BACK -> binding.boardImageView8
            BodyPart.LEFT_UPPER_ARM_BACK -> binding.boardImageView9
            BodyPart.LEFT_LOWER_ARM_BACK -> binding.boardImageView10
            BodyPart.LEFT_HAND_BACK -> binding.boardImageView12
            BodyPart.RIGHT_UPPER_LEG_BACK -> binding.boardImageView13
            BodyPart.LEFT_UPPER_LEG_BACK -> binding.boardImageView14
            BodyPart.RIGHT_ELBOW -> binding.boardImageView2
            BodyPart.LEFT_ELBOW -> binding.boardImageView3
            BodyPart.LEFT_LOWER_LEG_BACK -> binding.boardImageView17
            BodyPart.RIGHT_LOWER_LEG_BACK -> binding.boardImageView19
            BodyPart.LEFT_FOOT_BACK -> binding.boardImageView21
            BodyPart.RIGHT_FOOT_BACK -> binding.boardImageView22
            BodyPart.LEFT_BUTTOCK -> binding.boardImageView11
            BodyPart.RIGHT_BUTTOCK -> binding.boardImageView15
            BodyPart.LEFT_UPPER_BACK -> binding.boardImageView23
            BodyPart.RIGHT_UPPER_BACK -> binding.boardImageView25
            BodyPart.LEFT_LOWER_BACK -> binding.boardImageView26
            BodyPart.RIGHT_LOWER_BACK -> binding.boardImageView27
            BodyPart.LEFT_NECK -> binding.boardImageView16
            BodyPart.RIGHT_NECK -> binding.boardImageView24
            else -> return
        }
        // Reached only when a view was found; selected is passed through unchanged.
        processSelection(view, selected)
    }

}
