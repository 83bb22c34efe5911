/*
 * Drives the app from launch into logging a physical activity and into its history, with a new
 * signed-in account for each test. The first test picks an activity kind, enters a step count, and
 * checks the event the backend records and the log screen's result. The second adds two exercise
 * events beforehand and checks that the history screen lists them.
 */
package com.calnovex.patient.activity

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.activity.physical.LogPhysicalActivityActivity
import com.calnovex.patient.activity.physical.history.PhysicalActivityHistoryActivity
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

/** Logging a physical activity from the home screen's activity card. */
@RunWith(RobolectricTestRunner::class)
class LogPhysicalActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "walk${System.nanoTime()}@patient.test", "Wes Walker", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun activityCardLogsTheStepsOfTheChosenKind() {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<android.view.View>(R.id.firstActivity).performClick()
        // A value of 1 lets at least one second of app time pass after the tap, so the started
        // activity is followed and returned.
        val log = AppDriver.settle(home, 1)
        assertTrue(log is LogPhysicalActivityActivity)

        val kinds = log.findViewById<RadioGroup>(R.id.activity_question_options)
        // The first kind's label, lowercased, is the suffix the logged type must carry: a label
        // Walking gives exercise:walking.
        val kind = (kinds.getChildAt(0) as RadioButton).apply { performClick() }.text.toString().lowercase()
        AppDriver.click(log, R.id.submitId)
        AppDriver.settle(log, 1)
        // Submitting the kind moves the form on to the number input, and 4200 is then sent with
        // the loader button.
        AppDriver.type(log, R.id.inputId, "4200")
        AppDriver.click(log, R.id.loaderButtonId)
        AppDriver.settle(log, 2)

        // single fails unless exactly one exercise event was logged.
        val logged = backend.events[account.userId]!!.single { (it["type"] as String).startsWith("exercise:") }
        assertEquals("exercise:$kind", logged["type"])
        assertEquals(4200, (logged["steps"] as Number).toInt())
        // Once the event is saved, the log screen sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(log).resultCode)
        assertTrue(log.isFinishing)
    }

    @Test
    fun logScreenOpensTheHistoryOfLoggedActivities() {
        val now = System.currentTimeMillis()
        // Adds a walking event from one hour ago and a running event from three days ago
        // (86,400,000 ms a day) to the backend before launch.
        backend.events.getOrPut(account.userId) { mutableListOf() } += listOf(
            mutableMapOf<String, Any?>("type" to "exercise:walking", "steps" to 4200, "time" to now - 3_600_000),
            mutableMapOf<String, Any?>("type" to "exercise:running", "minutes" to 30, "time" to now - 3 * 86_400_000),
        )
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<android.view.View>(R.id.firstActivity).performClick()
        val log = AppDriver.settle(home, 1)
        // The visible texts are the assertion message, so a failure shows what the screen held.
        assertTrue(AppDriver.visibleTexts(log).toString(), "History" in AppDriver.visibleTexts(log))

        // clickMenuItem sends the action_history item through the activity's options-menu
        // handling.
        shadowOf(log).clickMenuItem(R.id.action_history)
        val history = AppDriver.settle(log)
        assertTrue(history is PhysicalActivityHistoryActivity)
        val texts = AppDriver.visibleTexts(history)
        assertTrue(texts.toString(), texts.containsAll(listOf("Activity history", "Walking", "4200 steps", "Running", "30 min")))
    }
}
