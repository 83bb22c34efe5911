/*
 * Animates the rounded corners of a view's clip during a transition. Each view's radius is picked
 * when values are captured: one of two XML-configured dimensions, chosen by whether the view's
 * current outline is square. The animator then steps from the start radius to the end radius. On
 * every frame it installs a new rounded-rectangle outline provider on the view.
 */
package com.calnovex.patient.activity.meditation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.activities.StyleableIds

/**
 * A [Transition] that changes the clip corners ([View.setClipToOutline]).
 */
class ChangeOutlineRadius(context: Context, attrs: AttributeSet) : Transition(context, attrs) {

    private val squareRadius: Int

    private val roundedRadius: Int

    init {
        // Both radii are read as pixel sizes that default to 0, and the typed array is recycled
        // once both fields are set.
        context.obtainStyledAttributes(attrs, StyleableIds.ChangeOutlineRadius).run {
            squareRadius = getDimensionPixelSize(StyleableIds.ChangeOutlineRadius_squareRadius, 0)
            roundedRadius = getDimensionPixelSize(StyleableIds.ChangeOutlineRadius_roundedRadius, 0)
            recycle()
        }
    }

    /**
     * Asks the view's current outline provider for its outline and compares the bounds, so a
     * 100x100 outline is square and 100x60 is not. If the outline has no rectangle, the Rect stays
     * empty, so width and height are both 0 and the view counts as square.
     */
    private fun isSquare(view: View): Boolean {
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        val rect = Rect()
        outline.getRect(rect)
        return rect.width() == rect.height()
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        // The end radius follows the view's outline in the end scene, so a view that becomes
        // square animates toward squareRadius.
        transitionValues.values[PROPERTY_NAME] = if (isSquare(view)) {
            squareRadius
        } else {
            roundedRadius
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        // Uses the same rule as the end values, so a view whose shape does not change captures
        // equal start and end radii.
        transitionValues.values[PROPERTY_NAME] = if (isSquare(view)) {
            squareRadius
        } else {
            roundedRadius
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues,
        endValues: TransitionValues,
    ): Animator {
        // Clipping to the outline is turned on here so the animated round rectangle actually trims
        // the view's content.
        endValues.view.also {
            it.clipToOutline = true
        }
        val startRadius = startValues.values[PROPERTY_NAME] as Int
        val endRadius = endValues.values[PROPERTY_NAME] as Int
        // Each animated value, for example from 0 up to 24 pixels, goes through
        // OutlineRadiusProperty.set, which replaces the view's outline provider.
        return ObjectAnimator.ofInt(endValues.view, OutlineRadiusProperty, startRadius, endRadius)
    }

    override fun getTransitionProperties(): Array<String> = transitionProperties

    companion object {

        private val transitionProperties = arrayOf(PROPERTY_NAME)

        private const val PROPERTY_NAME = "ChangeOutlineRadius:radius"

        private object OutlineRadiusProperty : Property<View, Int>(Int::class.java, "outlineRadius") {

            /**
             * Reads always report 0, because the animator is given both start and end values
             * explicitly.
             */
            override fun get(view: View): Int = 0

            override fun set(view: View, value: Int) {
                // A fresh provider is installed for each value. Its outline is built from the
                // view's width and height whenever the outline is requested, so it follows size
                // changes.
                view.outlineProvider = RoundRectOutlineProvider(value)
            }

            private class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
                }
            }
        }
    }
}
