package com.calnovex.patient.home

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
}
