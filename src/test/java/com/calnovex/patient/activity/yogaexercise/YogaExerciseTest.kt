/*
 * Drives the app from the launcher to the activities home, taps the Yoga card, opens the first
 * entry of the second row's carousel and plays it. Each step checks the screen's class and visible
 * texts, and at the end the test checks that the backend stored a "yoga:sun-salute" event for the
 * account. signIn runs before the test, so a stored session is in place when the launcher starts,
 * and stop ends Koin afterwards so the next test starts the app with a fresh container. The
 * account's id and email embed System.nanoTime(), so tests sharing the lazily started backend do
 * not collide.
 */
package com.calnovex.patient.activity.yogaexercise

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.calnovex.core.utils.video.FullScreenVideoActivity
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.activity.ActivitiesHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** Yoga from the activities list: the session of the stand-in's content opens, plays and is logged. */
@RunWith(RobolectricTestRunner::class)
class YogaExerciseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "yoga${System.nanoTime()}@patient.test", "Yusuf Yoga", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    /**
     * Depth-first search returning the first TextView whose text equals the given string; unlike
     * AppDriver.tap it does not skip hidden views.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theYogaCardOpensASessionThatPlaysAndIsLogged() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openActivityHome(home)
        val activities = AppDriver.settle(home, 2)
        assertTrue(activities is ActivitiesHomeActivity)
        var card = find(activities.window.decorView, "Yoga")!!
        // The "Yoga" label need not take taps itself, so the walk climbs parents until it reaches
        // one with a click listener.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()

        val yoga = AppDriver.settle(activities, 2)
        assertTrue(yoga is YogaExerciseActivity)
        assertTrue(AppDriver.visibleTexts(yoga).toString(), AppDriver.visibleTexts(yoga).containsAll(listOf("Morning flow", "Sun salute")))
        // The item at position 1 of the outer list holds its own RecyclerView with the same id,
        // and findViewById on that item view finds the nested carousel. Both holders must already
        // be laid out, or the !! throws.
        val carousel = yoga.findViewById<RecyclerView>(R.id.recyclerId).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerId)
        carousel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppDriver.settle(yoga, 1)
        assertTrue(detail is YogaExerciseDetailActivity)
        assertTrue(AppDriver.visibleTexts(detail).toString(), AppDriver.visibleTexts(detail).contains("A gentle flow to wake up."))
        // The session's image has loaded, so no spinner shows over it.
        assertTrue(AppDriver.views(detail.window.decorView).none { it is ProgressBar && it.isShown })

        // The check on the logged event follows settle, so the app's post to the backend has been
        // answered by then.
        AppDriver.click(detail, R.id.contentId)
        assertTrue(AppDriver.settle(detail, 1) is FullScreenVideoActivity)
        assertTrue(backend.events[account.userId]!!.any { it["type"] == "yoga:sun-salute" })
    }
}
