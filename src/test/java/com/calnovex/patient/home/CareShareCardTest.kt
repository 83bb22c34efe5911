/*
 * Robolectric tests seed a care plan on the user record, launch the app to its home and drive the
 * care-share card. They cover answering a symptom, logging a symptom again after a log from before
 * today, and logging a weight and seeing it once home comes back. One test shifts the backend's
 * clock, and stop restores the system clock so later tests see the real time. Assertions read the
 * backend's recorded calls and stored events.
 */
package com.calnovex.patient.home

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.AppDriver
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
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** The care-share card on home, from a stored session whose user has a care plan. */
@RunWith(RobolectricTestRunner::class)
class CareShareCardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "care${System.nanoTime()}@patient.test", "Cara Care", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() {
        backend.clock = Clock.systemDefaultZone()
        stopKoin()
    }

    @Test
    fun careShareListsThePlanAndASymptomAnswerIsPosted() {
        // There are two goals: a symptom, with a matching content entry, and a body-weight vital
        // that the card shows as Weight.
        backend.users[account.userId]!!["care"] = mapOf(
            "text" to "Your plan with Dr. Maya Ortiz",
            "goal" to listOf(
                mapOf("ref_type" to "symptom", "ref_id" to "nausea", "total" to 7, "frequency" to "times_week"),
                mapOf("ref_type" to "vital", "ref_id" to "vital:body_weight", "total" to 1, "frequency" to "once_week"),
            ),
            "content" to mapOf("symptom" to mapOf("nausea" to mapOf("id" to "nausea", "type" to "symptom", "name" to "Nausea", "question" to emptyList<Any>()))),
        )

        val home = AppDriver.settle(AppDriver.launch())

        val texts = AppDriver.visibleTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Care share", "Your plan with Dr. Maya Ortiz", "Nausea", "Weight")))

        // The segmented control's third option is the answer expected to post experienced = true
        // for nausea.
        home.findViewById<SegmentedControlView>(R.id.segmentedControl).binding.thirdOption.performClick()
        AppDriver.settle(home)

        // The POST is matched by method, the user's event path, the type string and the
        // experienced flag in its JSON body.
        assertTrue(backend.calls.any {
            it.method == "POST" && it.path == "/user/${account.userId}/event" && it.string("type") == "symptom:nausea" && it.json["experienced"] == true
        })
    }

    @Test
    fun aSymptomLoggedBeforeTodayIsLoggedAnewFromTheCard() {
        // The stand-in counts the goal's logs in yesterday's week, so yesterday's log meets it.
        backend.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-1))
        backend.users[account.userId]!!["care"] = mapOf(
            "text" to "Your plan with Dr. Maya Ortiz",
            "goal" to listOf(mapOf("ref_type" to "symptom", "ref_id" to "dizziness", "total" to 1, "frequency" to "times_week")),
            "content" to mapOf("symptom" to mapOf("dizziness" to mapOf("id" to "dizziness", "type" to "symptom", "name" to "Dizziness", "question" to listOf(
                mapOf("id" to "when", "question" to "When did it start?", "type" to "select", "single" to true, "option" to listOf("In the morning", "At night")))))),
        )
        // One hour (3,600,000 ms) before local midnight today, so the seeded log falls on
        // yesterday.
        val beforeToday = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 3_600_000
        backend.events.getOrPut(account.userId) { mutableListOf() } +=
            mutableMapOf<String, Any?>("id" to "y1", "type" to "symptom:dizziness", "time" to beforeToday, "experienced" to true, "question" to emptyList<Any>())

        val home = AppDriver.settle(AppDriver.launch())
        // Tapping the goal's name opens a log screen, and its single-select question gets one
        // option.
        AppDriver.tap(home, "Dizziness")
        val log = AppDriver.settle(home)
        AppDriver.tap(log, "In the morning")
        AppDriver.click(log, R.id.apply_button)
        AppDriver.settle(log, 2)

        val logged = backend.events[account.userId]!!.filter { it["type"] == "symptom:dizziness" }
        // The seeded y1 plus exactly one new event.
        assertEquals(2, logged.size)
        // The new event's only question carries the chosen option as a one-item list.
        assertEquals(listOf("In the morning"), ((logged.last()["question"] as List<Map<String, Any?>>).single()["option"]))
        // No PATCH was sent to y1, so the earlier log was left as it was.
        assertTrue(backend.calls.none { it.method == "PATCH" && it.path == "/user/${account.userId}/event/y1" })
    }

    @Test
    fun weightLoggedFromTheCareShareIsShownOnReturn() {
        backend.users[account.userId]!!["care"] = mapOf(
            "text" to "Your plan with Dr. Maya Ortiz",
            "goal" to listOf(mapOf("ref_type" to "vital", "ref_id" to "vital:body_weight", "total" to 1, "frequency" to "once_week")),
        )
        val home = AppDriver.settle(AppDriver.launch())
        // last { isShown } takes the last visible view that holds the text. The click goes to its
        // nearest ancestor with a click listener.
        val row = home.window.decorView.findViewsWithText("Weight").last { it.isShown }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val form = AppDriver.settle(home)
        // loaderButton is clicked twice with a settle in between, and the form must be finishing
        // after the second click.
        AppDriver.click(form, R.id.loaderButton)
        AppDriver.settle(form)
        AppDriver.click(form, R.id.loaderButton)
        assertTrue(form.isFinishing)
        // careShare keeps the visible texts from the "Care share" heading to the end, so the check
        // looks at the card only. If the heading were missing, indexOf would give −1 and subList
        // would throw.
        val careShare = { AppDriver.visibleTexts(home).let { it.subList(it.indexOf("Care share"), it.size) } }
        // The new weight must not show before home has received the result.
        assertTrue(careShare().toString(), "180.0 lbs, Just now" !in careShare())

        // Back on home as Android brings it back: it restarts, then gets the form's result.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(home)
        // receiveResult hands home the form's result code and data, as onActivityResult would
        // receive them.
        shadowOf(home).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        AppDriver.settle(home)

        assertTrue(careShare().toString(), "180.0 lbs, Just now" in careShare())
    }
}

/**
 * Turns View.findViewsWithText, which fills a list passed to it, into a call that returns the
 * list. With FIND_VIEWS_WITH_TEXT, Android matches views whose text contains the given text,
 * ignoring case.
 */
private fun View.findViewsWithText(text: String): List<View> =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
