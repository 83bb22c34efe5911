package com.calnovex.patient.symptom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import com.squareup.moshi.Types
import serialization.SerializerFactory
import org.junit.Assert.assertNull
import com.calnovex.patient.symptom.history.SymptomsHistoryActivity
import com.calnovex.patient.symptom.home.SymptomHomeActivity
import com.calnovex.patient.symptom.logging.RenleNoActivity
import com.calnovex.patient.symptom.logging.RenleNoResponseActivity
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
import standin.BackendStandIn

/** Symptom logging and history from the app's start with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SymptomTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * The nanoTime suffix gives each test instance its own user id and email, so events filed
     * under the user id in the shared backend never mix between tests.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "sym${System.nanoTime()}@patient.test", "Sam Symptom", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() {
        // A test that set offline would otherwise leave the shared backend failing for every later
        // test.
        backend.offline = false
        stopKoin()
    }

    @Test
    fun aSymptomPageWithANullOrNoEventIsRead() {
        // Moshi needs the full generic type, DataWithSymptomContentResponse<List<SymptomEvent>,
        // SymptomContent>, to choose adapters for the type arguments; a raw class would lose them.
        val type = Types.newParameterizedType(DataWithSymptomContentResponse::class.java,
            Types.newParameterizedType(List::class.java, SymptomEvent::class.java), SymptomContent::class.java)
        val adapter = SerializerFactory.buildMoshi().adapter<DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>>(type)
        // An explicit null and a missing "event" key must both read as a null event; the !! checks
        // that the body itself still parsed.
        assertNull(adapter.fromJson("""{"event":null,"content":{}}""")!!.event)
        assertNull(adapter.fromJson("""{"content":{}}""")!!.event)
    }

    /** Taps the shown view with [text], or the nearest of its parents that takes taps; returns the screen then on top. */
    private fun tap(activity: Activity, text: String): Activity {
        // Depth-first search that returns the first shown TextView whose whole text equals [text];
        // a hidden view ends the search of its whole subtree.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView)!!
        // The decor view's parent is not a View, so if no ancestor takes clicks the cast throws
        // rather than looping.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        return AppDriver.settle(activity, 1)
    }

    @Test
    fun logASymptomWithDetailsFromTheHomeCard() {
        val home = AppDriver.settle(AppDriver.launch())
        // The home card's "Headache" entry opens the logging screen straight away.
        val log = tap(home, "Headache")
        assertTrue(log is RenleNoActivity)

        // The questions are answered in order: severity 3 then Apply, then location "Temples" then
        // Apply, which sends the log and moves to the response screen.
        tap(log, "3")
        AppDriver.click(log, R.id.apply_button)
        AppDriver.settle(log, 1)
        tap(log, "Temples")
        AppDriver.click(log, R.id.apply_button)
        val response = AppDriver.settle(log, 2)

        // single fails if the headache was logged zero times or more than once.
        val logged = backend.events[account.userId]!!.single { it["type"] == "symptom:headache" }
        // The answers are keyed by question id so each one is checked without relying on their
        // order.
        val answers = (logged["question"] as List<Map<String, Any?>>).associateBy { it["id"] }
        // The severity is compared as the Double 3.0; an Int 3 would not equal it, so the stored
        // number is expected as a Double.
        assertEquals(3.0, answers["severity"]!!["value"])
        assertEquals(listOf("Temples"), answers["where"]!!["option"])
        assertTrue(response is RenleNoResponseActivity)
        // The visible texts are the failure message, so a failed run shows what was on screen.
        assertTrue(AppDriver.visibleTexts(response).toString(), AppDriver.visibleTexts(response).any { "Headache" in it })
    }

    @Test
    fun historyListsTheLoggedDaysAndASymptomsLogs() {
        val now = System.currentTimeMillis()
        // Two headache logs a minute apart are seeded before launch, so the history has them to
        // load.
        backend.events.getOrPut(account.userId) { mutableListOf() } += listOf(
            mutableMapOf("id" to "s1", "type" to "symptom:headache", "time" to now - 60_000, "question" to emptyList<Any>()),
            mutableMapOf("id" to "s2", "type" to "symptom:headache", "time" to now, "question" to emptyList<Any>()),
        )
        val home = AppDriver.settle(AppDriver.launch())
        home.startActivity(Intent(home, SymptomsHistoryActivity::class.java))
        val history = AppDriver.settle(home, 2)
        assertTrue(history is SymptomsHistoryActivity)

        // The tap result is ignored; the count "2 logs" is read from the history screen's own
        // title.
        tap(history, "Headache")

        assertEquals("Headache (2 logs)", history.title)
    }

    @Test
    fun aHistoryThatCannotBeLoadedEndsItsWait() {
        val home = AppDriver.settle(AppDriver.launch())
        // Going offline only after home has settled makes the history load the only request that
        // fails.
        backend.offline = true
        home.startActivity(Intent(home, SymptomsHistoryActivity::class.java))
        val history = AppDriver.settle(home, 2)

        // The title keeps its default text, and no progress bar is left showing once the failed
        // load returns.
        assertEquals("Symptom history", history.title)
        assertFalse(AppDriver.views(history.window.decorView).any { it is android.widget.ProgressBar && it.isShown })
    }

    @Test
    fun symptomHomeListsTheDoctorsSymptomsAndATapOpensItsLogging() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openSymptomHome(home)
        val symptoms = AppDriver.settle(home, 2)
        assertTrue(symptoms is SymptomHomeActivity)
        assertTrue(AppDriver.visibleTexts(symptoms).containsAll(listOf("Your doctor's symptoms", "Headache", "Nausea")))

        // Typing "nau" must filter the list so that Headache is no longer shown.
        AppDriver.type(symptoms, R.id.symptomSearch, "nau")
        AppDriver.settle(symptoms, 1)
        assertFalse(AppDriver.visibleTexts(symptoms).contains("Headache"))

        assertTrue(tap(symptoms, "Nausea") is RenleNoActivity)
    }

    @Test
    fun aPainLoggedOnTheBackOfTheBodyMap() {
        // A "Pain" symptom with a single human_map question is added to the shared seed; seeded
        // keeps the original list for the restore.
        val content = backend.seed["content"] as MutableMap<String, Any?>
        val seeded = content["symptom"] as List<*>
        content["symptom"] = seeded + mapOf("id" to "pain", "type" to "symptom", "name" to "Pain", "title" to "Pain",
            "question" to listOf(mapOf("id" to "where", "question" to "Where does it hurt?", "type" to "human_map")))
        try {
            val home = AppDriver.settle(AppDriver.launch())
            Navigator.openSymptomHome(home)
            val log = tap(AppDriver.settle(home, 2), "Pain")
            val back = log.findViewById<View>(R.id.pain_back)
            // The back of the body map starts hidden; tapping "Back" must show it and hide the
            // front.
            assertFalse(back.isShown)

            AppDriver.tap(log, "Back")
            AppDriver.settle(log, 1)
            assertTrue(back.isShown && !log.findViewById<View>(R.id.pain_front).isShown)
            // boardImageView1 on the back map is the region the backend receives as the option
            // "head_b".
            back.findViewById<View>(R.id.boardImageView1).performClick()
            AppDriver.click(log, R.id.apply_button)
            AppDriver.settle(log, 2)

            val logged = backend.events[account.userId]!!.single { it["type"] == "symptom:pain" }
            assertEquals(listOf("head_b"), (logged["question"] as List<Map<String, Any?>>).single()["option"])
        } finally {
            // Restores the seed even when an assertion fails, so later tests see the original
            // symptom list.
            content["symptom"] = seeded
        }
    }
}
