/*
 * Exercises the bowel screens reached from the home screen: recording a movement and checking the
 * posted event, the graphs tab after a cached empty history, the history list, and the analysis
 * tab when the backend is offline. Each test signs in a fresh account and seeds one movement, an
 * hour old, straight into backend.events, so the screens have data without the app saving any.
 * stop sets the backend back online before stopping Koin, because offline is a flag on the shared
 * backend and would otherwise carry into the next test.
 */
package com.calnovex.patient.bowel

import android.view.View
import android.widget.TextView
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.AppDriver.views
import com.calnovex.patient.R
import com.calnovex.patient.bowel.history.BowelHistoryActivity
import com.calnovex.patient.bowel.record.RecordBowelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Recording a bowel movement from the home screen's lifestyle card, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BowelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "bowel${System.nanoTime()}@patient.test", "Bo Bowel", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // getOrPut creates the account's event list if none exists; the seeded time is one hour
        // (3_600_000 ms) before now, type 3 and yellow.
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf<String, Any?>("type" to "excretion", "form" to 3, "color" to "yellow", "time" to System.currentTimeMillis() - 3_600_000)
    }

    @After
    fun stop() {
        backend.offline = false
        stopKoin()
    }

    private fun openBowelHome(): BowelHomeActivity {
        val home = AppDriver.settle(AppDriver.launch())
        // Finds the lifestyle card as the first clickable view whose heading reads "Bowel
        // movement"; first throws if the home screen shows no such card.
        views(home.window.decorView).first { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.heading)?.text == "Bowel movement" }.performClick()
        return AppDriver.settle(home) as BowelHomeActivity
    }

    @Test
    fun aRecordedMovementIsPosted() {
        val bowelHome = openBowelHome()

        AppDriver.click(bowelHome, R.id.chartButton)
        val record = AppDriver.settle(bowelHome)
        assertTrue(record is RecordBowelActivity)
        // These three taps must come out as form 4, colour "brown" and blood true in the posted
        // event checked below.
        record.findViewById<View>(R.id.radioButton4).performClick()
        record.findViewById<View>(R.id.radioButton9).performClick()
        record.findViewById<View>(R.id.chip1).performClick()
        AppDriver.click(record, R.id.loaderButton)
        AppDriver.settle(record)

        // last() picks the newest excretion event, which skips the type-3 one seeded in signIn;
        // form is read as a Number and converted, so an integer or a floating value both compare
        // equal to 4.
        val logged = backend.events[account.userId]!!.filter { it["type"] == "excretion" }.last()
        assertEquals(listOf(4, "brown", true), listOf((logged["form"] as Number).toInt(), logged["color"], logged["blood"]))
        assertTrue(record.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(record).resultCode)
    }

    @Test
    fun graphsTabComesWithTheMovementsAndShowsTheWeeks() {
        // A first visit with no movements leaves that empty answer in the cache.
        backend.events[account.userId]!!.clear()
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openBowelHome(home)
        AppDriver.settle(home).finish()
        // Added after the first visit, ten days back (10 × 86_400_000 ms), so it is in the backend
        // but not in the cached empty answer.
        backend.events[account.userId]!! += mutableMapOf<String, Any?>("type" to "excretion", "form" to 4, "color" to "brown", "time" to System.currentTimeMillis() - 10 * 86_400_000L)

        Navigator.openBowelHome(home)
        val bowelHome = AppDriver.settle(home)
        AppDriver.tap(bowelHome, "GRAPHS")
        AppDriver.settle(bowelHome)
        // The default range counts none; the ten-day-old movement only appears in the weekly view
        // checked below.
        assertTrue(AppDriver.visibleTexts(bowelHome).toString(), AppDriver.visibleTexts(bowelHome).contains("0 bowel movements"))
        AppDriver.tap(bowelHome, "Weekly")
        AppDriver.settle(bowelHome)

        assertTrue(AppDriver.visibleTexts(bowelHome).toString(), AppDriver.visibleTexts(bowelHome).contains("1 bowel movement"))
        assertEquals(View.VISIBLE, bowelHome.findViewById<View>(R.id.barChart).visibility)
    }

    @Test
    fun historyListsTheRecordedMovements() {
        val bowelHome = openBowelHome()
        // "Type 3 - " is the start of the seeded movement's summary on the home tab.
        assertTrue(AppDriver.visibleTexts(bowelHome).toString(), AppDriver.visibleTexts(bowelHome).containsAll(listOf("BOWEL MOVEMENT", "Type 3 - ")))

        AppDriver.tap(bowelHome, "History")
        val history = AppDriver.settle(bowelHome)

        assertTrue(history is BowelHistoryActivity)
        assertTrue(AppDriver.visibleTexts(history).toString(), AppDriver.visibleTexts(history).contains("Type 3"))
    }

    @Test
    fun aHistoryThatCannotBeLoadedEndsItsWaitOnTheAnalysisTab() {
        val home = AppDriver.settle(AppDriver.launch())
        // Offline is switched on only after the home screen has settled, so only the bowel
        // screen's requests fail; the test then expects the spinner gone and the analysis tab
        // shown.
        backend.offline = true
        Navigator.openBowelHome(home)
        val bowelHome = AppDriver.settle(home)

        assertFalse(bowelHome.findViewById<View>(R.id.progressBar).isShown)
        assertTrue(AppDriver.visibleTexts(bowelHome).toString(), AppDriver.visibleTexts(bowelHome).contains("ANALYSIS"))
    }
}
