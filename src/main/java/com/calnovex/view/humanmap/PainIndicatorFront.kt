/*
 * Builds the front-of-body selector in the same way as the back one. A compact layout is inflated
 * into this view, and each direct ImageView child is tagged with the FRONT part its id resolves to
 * and sends its clicks here. setSelection maps a part back to a bound view for the inherited
 * processSelection. Unlike the back layout, it covers knees, groin and throat, and it lets the
 * whole-torso parts UPPER_BODY and LOWER_BODY share views with sided ones.
 */
package com.calnovex.view.humanmap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import app.ui.binding2.CompactItemBinding
import resources.BodyViewIds

class PainIndicatorFront @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BodyPartSelectorLayout(context, attrs, defStyle) {

    /**
     * Declared before init so the inflated children already exist when init counts them.
     */
    private val binding = CompactItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // pre-assign body part tags
        val count = childCount
        if (count > 0) {
            // Direct children only; views nested deeper are neither tagged nor made clickable.
            for (i in 0 until count) {
                // no need to recursively process grand child views
                val view = getChildAt(i)
                if (view is ImageView) {
                    // Clicks go to this layout's own listener. Views whose ids are unknown to
                    // resolveBodyPart still get it but are tagged null.
                    view.setOnClickListener(this)
                    // resolve body part for the view
                    view.tag = resolveBodyPart(view.id)
                }
            }
        }
    }

    /**
     * Takes the same BodyViewIds names as the back layout but resolves them to FRONT parts; for
     * example, rightUpperBodyIv gives RIGHT_UPPER_BODY. The neck, elbow and buttock ids are not
     * listed here, so they, like any other unlisted id, give null.
     */
    private fun resolveBodyPart(id: Int) =
        when (id) {
            BodyViewIds.headIv -> BodyPart.HEAD_FRONT
            BodyViewIds.rightUpperArmIv -> BodyPart.RIGHT_UPPER_ARM
            BodyViewIds.rightLowerArmIv -> BodyPart.RIGHT_LOWER_ARM
            BodyViewIds.rightHandIv -> BodyPart.RIGHT_HAND
            // left
            BodyViewIds.leftUpperArmIv -> BodyPart.LEFT_UPPER_ARM
            BodyViewIds.leftLowerArmIv -> BodyPart.LEFT_LOWER_ARM
            BodyViewIds.leftHandIv -> BodyPart.LEFT_HAND
            // leg
            BodyViewIds.rightUpperLegIv -> BodyPart.RIGHT_UPPER_LEG
            BodyViewIds.leftUpperLegIv -> BodyPart.LEFT_UPPER_LEG
            BodyViewIds.rightKneeIv -> BodyPart.RIGHT_KNEE
            BodyViewIds.leftKneeIv -> BodyPart.LEFT_KNEE
            BodyViewIds.leftLowerLegIv -> BodyPart.LEFT_LOWER_LEG
            BodyViewIds.rightLowerLegIv -> BodyPart.RIGHT_LOWER_LEG
            BodyViewIds.leftFootIv -> BodyPart.LEFT_FOOT
            BodyViewIds.rightFootIv -> BodyPart.RIGHT_FOOT
            // body
            BodyViewIds.leftUpperBodyIv -> BodyPart.LEFT_UPPER_BODY
            BodyViewIds.rightUpperBodyIv -> BodyPart.RIGHT_UPPER_BODY
            BodyViewIds.leftLowerBodyIv -> BodyPart.LEFT_LOWER_BODY
            BodyViewIds.rightLowerBodyIv -> BodyPart.RIGHT_LOWER_BODY
            // Groin and throat exist only on this side.
            BodyViewIds.leftGroin -> BodyPart.LEFT_GROIN
            BodyViewIds.rightGroin -> BodyPart.RIGHT_GROIN
            BodyViewIds.throatIv -> BodyPart.THROAT
            else -> null
        }

    /**
     * Reverse table kept apart from resolveBodyPart; for example, RIGHT_KNEE gives
     * boardImageView7. Every BACK part reaches else and returns without calling processSelection.
     */
    override fun setSelection(bodyPart: BodyPart, selected: Boolean) {
        val view = when(bodyPart) {
            BodyPart.HEAD_FRONT -> binding.boardImageView1
            BodyPart.THROAT -> binding.boardImageView5
            BodyPart.RIGHT_UPPER_ARM -> binding.boardImageView4
            BodyPart.RIGHT_LOWER_ARM -> binding.boardImageView6
            BodyPart.RIGHT_HAND -> binding.boardImageView8
            BodyPart.LEFT_UPPER_ARM -> binding.boardImageView9
            BodyPart.LEFT_LOWER_ARM -> binding.boardImageView10
            BodyPart.LEFT_HAND -> binding.boardImageView12
            BodyPart.RIGHT_UPPER_LEG -> binding.boardImageView13
            BodyPart.LEFT_UPPER_LEG -> binding.boardImageView14
            BodyPart.RIGHT_KNEE -> binding.boardImageView7
            BodyPart.LEFT_KNEE -> binding.boardImageView18
            BodyPart.LEFT_LOWER_LEG -> binding.boardImageView17
            BodyPart.RIGHT_LOWER_LEG -> binding.boardImageView19
            BodyPart.LEFT_FOOT -> binding.boardImageView21
            BodyPart.RIGHT_FOOT -> binding.boardImageView22
            // UPPER_BODY shares this view with LEFT_UPPER_BODY, and LOWER_BODY below shares one
            // with RIGHT_LOWER_BODY, so setting a whole-torso part changes the same view as its
            // sided partner.
            BodyPart.LEFT_UPPER_BODY, BodyPart.UPPER_BODY -> binding.boardImageView23
            BodyPart.RIGHT_UPPER_BODY -> binding.boardImageView25
            BodyPart.LEFT_LOWER_BODY -> binding.boardImageView26
            BodyPart.RIGHT_LOWER_BODY, BodyPart.LOWER_BODY -> binding.boardImageView27
            BodyPart.LEFT_GROIN -> binding.boardImageView20
            BodyPart.RIGHT_GROIN -> binding.boardImageView29
            else -> return
        }
        processSelection(view, selected)
    }
}
