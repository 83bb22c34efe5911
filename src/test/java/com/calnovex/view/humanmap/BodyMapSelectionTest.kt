/*
 * Robolectric tests that build the front and back pain indicators directly, with no activity or
 * backend, and read their state straight from the child views. Each child's tag is its BodyPart,
 * and isSelected marks it as chosen.
 */
package com.calnovex.view.humanmap

import android.view.ContextThemeWrapper
import android.view.View
import com.calnovex.patient.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The body map restores a saved selection through setSelection(list): each side lights up only its
 * own parts, a new list replaces the old one, and a later tap adds to what was restored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BodyMapSelectionTest {
    /**
     * The views are built in a context themed with AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Returns a set, so the order in which parts were selected does not matter in these checks.
     */
    private fun BodyPartSelectorLayout.selectedParts() =
        (0 until childCount).map { getChildAt(it) }.filter { it.isSelected }.map { it.tag }.toSet()

    /**
     * Fails with NoSuchElementException if no child carries the part's tag.
     */
    private fun BodyPartSelectorLayout.viewOf(part: BodyPart): View =
        (0 until childCount).map { getChildAt(it) }.first { it.tag == part }

    @Test
    fun restoresSelectionOnEachSide() {
        val front = PainIndicatorFront(context)
        front.setSelection(listOf(BodyPart.HEAD_FRONT, BodyPart.LEFT_KNEE, BodyPart.RIGHT_ELBOW))
        // Three parts go in and two come out: RIGHT_ELBOW is not lit on the front.
        assertEquals(setOf(BodyPart.HEAD_FRONT, BodyPart.LEFT_KNEE), front.selectedParts())

        front.setSelection(listOf(BodyPart.THROAT))
        assertEquals(setOf(BodyPart.THROAT), front.selectedParts())

        var reported: List<BodyPart> = emptyList()
        front.onSelectionChangedListener = object : BodyPartSelectorLayout.OnSelectionChangedListener {
            override fun onSelectionChanged(selectedParts: List<BodyPart>) {
                reported = selectedParts.toList()
            }
        }
        front.viewOf(BodyPart.RIGHT_HAND).performClick()
        // The tapped part is appended after the restored one, and the listener receives the whole
        // list.
        assertEquals(listOf(BodyPart.THROAT, BodyPart.RIGHT_HAND), reported)

        val back = PainIndicatorBack(context)
        back.setSelection(listOf(BodyPart.HEAD_FRONT, BodyPart.RIGHT_ELBOW, BodyPart.LEFT_BUTTOCK))
        // On the back, HEAD_FRONT is the part left out.
        assertEquals(setOf(BodyPart.RIGHT_ELBOW, BodyPart.LEFT_BUTTOCK), back.selectedParts())
    }
}
