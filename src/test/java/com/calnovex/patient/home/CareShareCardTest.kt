package com.calnovex.patient.home

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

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
    fun stop() = stopKoin()

    @Test
    fun careShareListsThePlanAndASymptomAnswerIsPosted() {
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

        home.findViewById<SegmentedControlView>(R.id.segmentedControl).binding.thirdOption.performClick()
        AppDriver.settle(home)

        assertTrue(backend.calls.any {
            it.method == "POST" && it.path == "/user/${account.userId}/event" && it.string("type") == "symptom:nausea" && it.json["experienced"] == true
        })
    }

    @Test
    fun weightLoggedFromTheCareShareIsShownOnReturn() {
        backend.users[account.userId]!!["care"] = mapOf(
            "text" to "Your plan with Dr. Maya Ortiz",
            "goal" to listOf(mapOf("ref_type" to "vital", "ref_id" to "vital:body_weight", "total" to 1, "frequency" to "once_week")),
        )
        val home = AppDriver.settle(AppDriver.launch())
        val row = home.window.decorView.findViewsWithText("Weight").last { it.isShown }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val form = AppDriver.settle(home)
        AppDriver.click(form, R.id.loaderButton)
        AppDriver.settle(form)
        AppDriver.click(form, R.id.loaderButton)
        assertTrue(form.isFinishing)
        val careShare = { AppDriver.visibleTexts(home).let { it.subList(it.indexOf("Care share"), it.size) } }
        assertTrue(careShare().toString(), "180.0 lbs, Just now" !in careShare())

        // Back on home as Android brings it back: it restarts, then gets the form's result.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(home)
        shadowOf(home).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        AppDriver.settle(home)

        assertTrue(careShare().toString(), "180.0 lbs, Just now" in careShare())
    }
}

private fun View.findViewsWithText(text: String): List<View> =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
