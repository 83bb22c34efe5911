package com.calnovex.patient.vitals

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.core.view.LoaderButton
import com.calnovex.patient.vitals.logging.bloodpressure.LogBloodPressureActivity
import com.calnovex.patient.vitals.logging.sleep.LogSleepActivity
import com.calnovex.patient.vitals.logging.weight.LogWeightActivity
import com.github.mikephil.charting.charts.BarLineChartBase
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
import com.calnovex.patient.vitals.history.VitalsHistoryActivity
import standin.BackendStandIn

/** Vitals from home with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VitalsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "vitals${System.nanoTime()}@patient.test", "Vera Vitals", "secret1", "ORTIZ123")
    /**
     * A getter, so each read sees the events the backend holds at that moment; it reads an empty
     * list if the user has none yet.
     */
    private val events get() = backend.events[account.userId].orEmpty()

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // Saving the blood pressure form without edits sends 118/76 and heart rate 70, the values
        // of this reading, and the vitals home row shows "118/76, An hour ago".
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf<String, Any?>(
            "type" to "vital:blood_pressure", "value" to mapOf("systolic" to 118, "diastolic" to 76),
            "heart_rate" to 70, "posture" to "sitting", "time" to System.currentTimeMillis() - 3_600_000,
        )
    }

    @After
    fun stop() {
        backend.offline = false
        stopKoin()
    }

    @Test
    fun sleepLoggedFromTheHomeCardReachesTheBackend() {
        // A night from a day ago lasting 7 hours with quality 3; the unedited form is expected to
        // log the same 7 hours.
        val night = System.currentTimeMillis() - 86_400_000
        backend.events[account.userId]!! += mutableMapOf<String, Any?>(
            "type" to "vital:sleep", "sleep_start" to night, "sleep_end" to night + 7 * 3_600_000, "sleep_quality" to 3, "time" to night + 7 * 3_600_000,
        )
        val home = AppDriver.settle(AppDriver.launch())
        val strip = home.window.decorView.findViewsWithText("Sleep").first { it.isShown }
        // generateSequence starts at the text view itself and climbs through its parents to the
        // first one that takes clicks.
        generateSequence(strip) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val form = AppDriver.settle(home)
        assertTrue(form is LogSleepActivity)

        AppDriver.click(form, R.id.saveButton)
        AppDriver.settle(form)

        val logged = events.filter { it["type"] == "vital:sleep" }
        // Two sleep events: the seeded night and the one just saved.
        assertEquals(2, logged.size)
        val slept = (logged.last()["sleep_end"] as Double) - (logged.last()["sleep_start"] as Double)
        // The new night's length may be off from 7 hours by up to a minute, since times are stored
        // as Doubles and compared with that tolerance.
        assertEquals(7 * 3_600_000.0, slept, 60_000.0)
        assertTrue(AppDriver.visibleTexts(form).toString(), AppDriver.visibleTexts(form).contains("7 hours"))
    }

    @Test
    fun vitalsHomeLogsABloodPressureThatTheHistoryShows() {
        val home = AppDriver.settle(AppDriver.launch())
        home.window.decorView.findViewsWithText("Vitals").first { it.isShown && it.hasOnClickListeners() }.performClick()
        val vitals = AppDriver.settle(home)
        assertTrue(vitals is VitalsHomeActivity)
        val texts = AppDriver.visibleTexts(vitals)
        assertTrue(texts.toString(), texts.containsAll(listOf("Blood Pressure", "118/76, An hour ago", "Weight", "Sleep", "GRAPHS")))

        // The row that takes the tap is two levels above the "Blood Pressure" label.
        vitals.window.decorView.findViewsWithText("Blood Pressure").first { it.isShown }.let { (it.parent.parent as View).performClick() }
        val form = AppDriver.settle(vitals)
        assertTrue(form is LogBloodPressureActivity)
        AppDriver.click(form, R.id.saveButton)
        AppDriver.settle(form)
        val logged = events.filter { it["type"] == "vital:blood_pressure" }
        // The heart rate of the form is stored as a separate vital:heart_rate event, not inside
        // the blood pressure event.
        assertEquals(mapOf("systolic" to 118.0, "diastolic" to 76.0), logged.last()["value"])
        assertTrue(events.any { it["type"] == "vital:heart_rate" && it["value"] == 70.0 })
        assertTrue(AppDriver.visibleTexts(form).containsAll(listOf("118/76", "mmHg")))
        // After saving, the loader button closes the form.
        AppDriver.click(form, R.id.loaderButton)
        assertTrue(form.isFinishing)

        shadowOf(vitals).clickMenuItem(R.id.historyItem)
        val history = AppDriver.settle(vitals)
        assertTrue(history is VitalsHistoryActivity)
        val rows = AppDriver.visibleTexts(history)
        // Both the seeded reading and the new one show as "118/76", so exactly two rows are
        // expected.
        assertEquals(rows.toString(), 2, rows.count { it == "118/76" })
    }

    @Test
    fun anEmptyLaterHistoryPageLeavesTheListAsItWas() {
        // With the reading of the hour before, one more than a page of 20; the oldest is gone by the time the next page is asked for.
        val readings = (1..20).map { mutableMapOf<String, Any?>("type" to "vital:blood_pressure", "value" to mapOf("systolic" to 120, "diastolic" to 80), "time" to System.currentTimeMillis() - it * 86_400_000L) }
        backend.events[account.userId]!! += readings
        val vitals = openVitals()
        shadowOf(vitals).clickMenuItem(R.id.historyItem)
        val history = AppDriver.settle(vitals)
        // The oldest reading is removed only after the first page has loaded, so the request for
        // the next page finds nothing.
        backend.events[account.userId]!!.remove(readings.last())

        // The list is the fragment's root view, so it carries the fragment's id.
        val list = history.findViewById<RecyclerView>(R.id.vitalHistoryFragment)
        val days = list.adapter!!.itemCount
        // Scrolling to the last row is what makes the list ask for the next page.
        list.scrollToPosition(days - 1)
        AppDriver.settle(history)

        // next=20 is the offset after the first page of 20 events.
        assertTrue(backend.calls.any { it.path == "/user/${account.userId}/event" && it.query["next"] == "20" })
        // An empty page must leave the row count unchanged and keep the rows already loaded.
        assertEquals(days, list.adapter!!.itemCount)
        assertTrue(AppDriver.visibleTexts(history).toString(), AppDriver.visibleTexts(history).contains("120/80"))
    }

    @Test
    fun aLaterHistoryPageThatFailsIsAskedForAgainOnTheNextScroll() {
        backend.events[account.userId]!! += (1..20).map { mutableMapOf<String, Any?>("type" to "vital:blood_pressure", "value" to mapOf("systolic" to 120, "diastolic" to 80), "time" to System.currentTimeMillis() - it * 86_400_000L) }
        val vitals = openVitals()
        shadowOf(vitals).clickMenuItem(R.id.historyItem)
        val history = AppDriver.settle(vitals)
        val list = history.findViewById<RecyclerView>(R.id.vitalHistoryFragment)
        val days = list.adapter!!.itemCount
        AppDriver.scrollToEndOfflineThenAgain(history, list)

        // More rows than before shows that the later page did load in the end.
        assertTrue(list.adapter!!.itemCount > days)
    }

    @Test
    fun aSaveThatFailsEndsItsWaitSoSaveCanBeTappedAgain() {
        // Each vital reopens the vitals home through a new launch, so one form's failure cannot
        // carry into the next.
        for (vital in listOf("Weight", "Stress", "Mood")) {
            val vitals = openVitals()
            AppDriver.tap(vitals, vital)
            val form = AppDriver.settle(vitals)
            val save = AppDriver.views(form.window.decorView).filterIsInstance<LoaderButton>().single { it.isShown }
            // The mood form saves once a mood is picked.
            form.findViewById<View>(R.id.moodGood)?.performClick()
            // Offline only around the save tap; the backend is back online before the assertion
            // and before the next launch.
            backend.offline = true
            save.button.performClick()
            AppDriver.settle(form)
            backend.offline = false
            // The vital's name is the failure message, so a failure shows which form kept its
            // button disabled.
            assertTrue(vital, save.button.isEnabled)
        }
    }

    private fun openVitals(): Activity {
        val home = AppDriver.settle(AppDriver.launch())
        home.window.decorView.findViewsWithText("Vitals").first { it.isShown && it.hasOnClickListeners() }.performClick()
        return AppDriver.settle(home).also { assertTrue(it is VitalsHomeActivity) }
    }

    @Test
    fun weeklyGraphShowsTheWeeksBloodPressures() {
        // A 130/85 reading ten days old; only the weekly view is expected to include it in the
        // ranges 118-130 and 76-85.
        backend.events[account.userId]!! += mutableMapOf<String, Any?>(
            "type" to "vital:blood_pressure", "value" to mapOf("systolic" to 130, "diastolic" to 85), "time" to System.currentTimeMillis() - 10 * 86_400_000L,
        )
        val vitals = openVitals()
        AppDriver.tap(vitals, "GRAPHS")
        AppDriver.settle(vitals)
        // The default graph view shows only the values of the hour-old reading.
        assertTrue(AppDriver.visibleTexts(vitals).toString(), AppDriver.visibleTexts(vitals).containsAll(listOf("118", "76")))

        AppDriver.tap(vitals, "Weekly")
        AppDriver.settle(vitals)

        val texts = AppDriver.visibleTexts(vitals)
        assertTrue(texts.toString(), texts.containsAll(listOf("118-130", "76-85")))
        val chart = vitals.findViewById<BarLineChartBase<*>>(R.id.bloodPressureChart)
        val weeks = chart.data.dataSets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).x } }
        // Each point's x must lie strictly inside the axis bounds, so no week sits on the edge of
        // the chart or outside it.
        assertTrue(weeks.toString(), weeks.isNotEmpty() && weeks.all { it > chart.xAxis.axisMinimum && it < chart.xAxis.axisMaximum })
    }

    @Test
    fun aWeightInKgIsSentAsKgAndOnePastTheLimitIsRefused() {
        // A 400 lb weight is seeded, so the form opens from that reading.
        backend.events[account.userId]!! += mutableMapOf<String, Any?>("type" to "vital:body_weight", "value" to 400, "unit" to "lb", "time" to System.currentTimeMillis() - 3_600_000)
        val vitals = openVitals()
        AppDriver.tap(vitals, "Weight")
        val form = AppDriver.settle(vitals)
        assertTrue(form is LogWeightActivity)

        AppDriver.tap(form, "kg")
        AppDriver.click(form, R.id.loaderButton)
        AppDriver.settle(form)
        // The first save after switching to kg adds no event, so that value is refused and the
        // count stays at the seeded one.
        assertEquals(1, events.count { it["type"] == "vital:body_weight" })

        // After one tap of the minus-sign button the save goes through as 300.0 kg.
        AppDriver.tap(form, "\u2212")
        AppDriver.click(form, R.id.loaderButton)
        AppDriver.settle(form)
        val logged = events.last { it["type"] == "vital:body_weight" }
        assertEquals(listOf(300.0, "kg"), listOf(logged["value"], logged["unit"]))
    }

    @Test
    fun theVitalsHomeRowShowsTheNewValueAfterALog() {
        val vitals = openVitals()
        assertFalse(AppDriver.visibleTexts(vitals).any { it.startsWith("180") })
        AppDriver.tap(vitals, "Weight")
        val form = AppDriver.settle(vitals)
        AppDriver.click(form, R.id.loaderButton)
        AppDriver.settle(form)
        // The second loader button tap closes the form after its save.
        AppDriver.click(form, R.id.loaderButton)

        // The form's result code and data are given to the vitals home by hand, as an activity
        // result, so its row can refresh.
        shadowOf(vitals).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        AppDriver.settle(vitals)

        assertTrue(AppDriver.visibleTexts(vitals).toString(), AppDriver.visibleTexts(vitals).any { it.startsWith("180") })
    }
}

/**
 * FIND_VIEWS_WITH_TEXT matches views whose text contains [text], ignoring case, so callers still
 * pick by isShown or by whether the view takes clicks.
 */
private fun View.findViewsWithText(text: String): List<View> =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
