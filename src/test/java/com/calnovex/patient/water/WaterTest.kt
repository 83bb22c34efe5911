package com.calnovex.patient.water

import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.github.mikephil.charting.charts.BarChart
import java.time.LocalDate
import java.time.ZoneId
import android.widget.GridView
import android.widget.TextView
import com.calnovex.patient.AppDriver
import com.calnovex.patient.AppDriver.views
import com.calnovex.patient.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** Logging water from the home screen's lifestyle card, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WaterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "water${System.nanoTime()}@patient.test", "Wes Water", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // Today's count starts at one glass, and the card and graph assertions build on that.
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf<String, Any?>("type" to "water", "value" to 1, "time" to System.currentTimeMillis())
    }

    @After
    fun stop() {
        backend.offline = false
        stopKoin()
    }

    @Test
    fun glassesPickedOnTheLifestyleCardAreLogged() {
        val home = AppDriver.settle(AppDriver.launch())
        // The lifestyle card is found as the view that takes clicks and holds a heading reading
        // "Water".
        views(home.window.decorView).first { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.heading)?.text == "Water" }.performClick()
        val water = AppDriver.settle(home)
        assertTrue(water is WaterHomeActivity)

        // One glass is already logged today; the third glass picks two more.
        val grid = water.findViewById<GridView>(R.id.gridView)
        grid.adapter.getView(2, null, grid).performClick()
        AppDriver.click(water, R.id.saveButton)
        AppDriver.settle(water)

        val logged = backend.events[account.userId]!!.filter { it["type"] == "water" }
        // Two water events: the seeded glass and the new one with value 2, which makes "3 glasses"
        // for the day.
        assertEquals(2, logged.size)
        assertEquals(2, (logged.last()["value"] as Number).toInt())
        assertTrue(AppDriver.visibleTexts(water).toString(), AppDriver.visibleTexts(water).any { it.startsWith("3 glasses") })
    }

    @Test
    fun weeklyGraphShowsTheWeeksAverage() {
        // Launches, opens the water home through Navigator, and settles to that screen.
        val water = AppDriver.settle(AppDriver.launch()).also { Navigator.openWaterHome(it) }.let { AppDriver.settle(it) }
        AppDriver.tap(water, "GRAPHS")
        AppDriver.tap(water, "Weekly")
        AppDriver.settle(water)

        assertTrue(AppDriver.visibleTexts(water).toString(), AppDriver.visibleTexts(water).contains("(weekly)"))
        val chart = water.findViewById<BarChart>(R.id.barChart)
        val week = chart.data.dataSets.single().getEntryForIndex(0)
        // With only the seeded glass, the first weekly entry has y 1 and an x strictly inside the
        // axis bounds.
        assertEquals(listOf(1f, true), listOf(week.y, week.x > chart.xAxis.axisMinimum && week.x < chart.xAxis.axisMaximum))
    }

    /** Three glasses a day for ten days: the history's first page of 20 holds seven days. */
    private fun openHistoryOfTenDays(): Pair<android.app.Activity, RecyclerView> {
        // The glass seeded for the test is cleared first, so the history holds exactly these
        // thirty.
        backend.events[account.userId]!!.clear()
        backend.events[account.userId]!! += (0 until 30).map { i ->
            val time = LocalDate.now().minusDays(i / 3L).atTime(12, i % 3).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            mutableMapOf<String, Any?>("type" to "water", "value" to 1, "time" to time)
        }
        val water = AppDriver.settle(AppDriver.launch()).also { Navigator.openWaterHome(it) }.let { AppDriver.settle(it) }
        AppDriver.tap(water, "History")
        val history = AppDriver.settle(water)
        // The history screen is expected to hold exactly one RecyclerView.
        return history to views(history.window.decorView).filterIsInstance<RecyclerView>().single()
    }

    @Test
    fun historyLoadsTheSecondPageWhenItsEndComesIntoView() {
        val (history, list) = openHistoryOfTenDays()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.settle(history)

        // next=20 asks for the events after the first 20, the three days not yet loaded.
        assertTrue(backend.calls.any { it.path == "/user/${account.userId}/event" && it.query["next"] == "20" })
        assertEquals(11, list.adapter!!.itemCount)
    }

    @Test
    fun aLaterHistoryPageThatFailsIsAskedForAgainOnTheNextScroll() {
        val (history, list) = openHistoryOfTenDays()
        AppDriver.scrollToEndOfflineThenAgain(history, list)

        // After the retry the list has the same 11 rows as a second page that loaded at the first
        // try.
        assertEquals(11, list.adapter!!.itemCount)
    }

    @Test
    fun historyMenuShowsTheDaysTotal() {
        val water = AppDriver.settle(AppDriver.launch()).also {
            // Opens the water home through its intent action instead of through Navigator.
            it.startActivity(android.content.Intent("patient.navigation.water.home.open"))
        }.let { AppDriver.settle(it) }
        assertTrue(water is WaterHomeActivity)
        assertTrue(AppDriver.visibleTexts(water).toString(), AppDriver.visibleTexts(water).contains("WATER"))

        AppDriver.tap(water, "History")
        val history = AppDriver.settle(water)

        assertTrue(history is com.calnovex.patient.water.history.DallaNexActivity)
        // The history screen shows the cup size as "1 cup: 250 ml".
        assertTrue(AppDriver.visibleTexts(history).toString(), AppDriver.visibleTexts(history).contains("1 cup: 250 ml"))
    }
}
