/*
 * Robolectric tests drive the appointment flow from the launched app: each test signs in a fresh
 * account, seeds the user's backend events with appointment maps, then clicks through the
 * appointment home, the topic selection and the planning pager. The upcoming appointment map is
 * kept in a field and appended to the event list as that same object. The assertions therefore
 * expect saved answers to be written into this map, and read them from it. find searches the view
 * tree by tag, type or text, and planningSummary brings a test to the pager's last page. stopKoin
 * clears the global Koin context after each test.
 */
package com.calnovex.patient.appointments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.appointments.EditableTextView
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import modules.AppointmentModule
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

/** Planning an appointment from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppointmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * System.nanoTime() makes the user id and email differ for each test instance, so each test
     * gets its own account and event list even when the backend outlives a test.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "appt${System.nanoTime()}@patient.test", "Ada Appointment", "secret1", "ORTIZ123")
    /**
     * The time is two days ahead (2 × 86,400,000 ms), so the appointment counts as upcoming. The
     * map is mutable so that answers saved for it can be stored in it.
     */
    private val appointment = mutableMapOf<String, Any?>(
        "type" to "appointment", "id" to "appointment-1", "user" to account.userId,
        "time" to System.currentTimeMillis() + 2 * 86_400_000, "doctor" to mapOf("name" to "Dr. Maya Ortiz"),
    )

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // getOrPut creates the user's event list if there is none yet, then appends this very map
        // object rather than a copy of it.
        backend.events.getOrPut(account.userId) { mutableListOf() } += appointment
    }

    @After
    fun stop() = stopKoin()

    /**
     * Depth-first, pre-order search that returns the first view, the root included, that match
     * accepts, visiting children in index order, or null if none matches. The cast to T is
     * unchecked, so match must accept only views of type T.
     */
    private fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        if (match(root)) return root as T
        // The first non-null hit in a child's subtree returns at once, so later siblings are never
        // visited.
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun topicQuestionChosenForAnUpcomingAppointmentIsSavedAndThanked() {
        // The app is launched and the appointment home is opened on top of the settled home; the
        // test treats what settle returns as the screen now in front.
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openAppointmentHome(home, null)
        var screen = AppDriver.settle(home)
        assertTrue(screen is AppointmentActivity)

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Child 0 is the first row laid out, and only one appointment is seeded here.
        list.getChildAt(0).performClick()
        screen = AppDriver.settle(screen)
        // Topic buttons are found by a tag that holds the AppointmentModule value. SYMPTOMS is
        // picked, and secondButton moves on to that topic's questions.
        find<View>(screen.window.decorView) { it.tag == AppointmentModule.SYMPTOMS }!!.performClick()
        AppDriver.click(screen, R.id.secondButton)
        screen = AppDriver.settle(screen)

        val question = "Why do my symptoms come back?"
        // The predicate checks the type before reading data, which keeps the unchecked cast in
        // find valid.
        find<EditableTextView>(screen.window.decorView) { it is EditableTextView && it.data == question }!!.performClick()
        screen = AppDriver.settle(screen)
        // Picking a question is expected to be stored in the shared appointment map as a one-item
        // list under symptom_question.
        assertEquals(listOf(question), appointment["symptom_question"])

        // actionBtn ends the planning, and the thank-you text names the appointment's doctor.
        AppDriver.click(screen, R.id.actionBtn)
        screen = AppDriver.settle(screen)
        val texts = AppDriver.visibleTexts(screen)
        assertTrue(texts.toString(), "Dr. Maya Ortiz will see your topics before your appointment." in texts)
    }

    @Test
    fun pastAppointmentShowsTheQuestionsChosenForIt() {
        // A second appointment, 14 days in the past and already holding a chosen question, sits
        // beside the upcoming one.
        backend.events[account.userId]!! += mutableMapOf<String, Any?>(
            "type" to "appointment", "id" to "appointment-0", "user" to account.userId,
            "time" to System.currentTimeMillis() - 14 * 86_400_000, "doctor" to mapOf("name" to "Dr. Samuel Reed"),
            "symptom_question" to listOf("Which symptoms should worry me?"),
        )
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openAppointmentHome(home, null)
        var screen = AppDriver.settle(home)

        // The menu item switches the list to past appointments, so child 0 is now the past one.
        shadowOf(screen).clickMenuItem(R.id.pastAppointments)
        screen = AppDriver.settle(screen)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.visibleTexts(screen).toString(), "Dr. Samuel Reed" in AppDriver.visibleTexts(screen))
        list.getChildAt(0).performClick()
        screen = AppDriver.settle(screen)

        val texts = AppDriver.visibleTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Symptoms", "Which symptoms should worry me?")))
    }

    /** The planning pager of the upcoming appointment with [topics] chosen, from the app's start, showing its summary. */
    private fun planningSummary(vararg topics: AppointmentModule): Activity {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openAppointmentHome(home, null)
        var screen = AppDriver.settle(home)
        screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        screen = AppDriver.settle(screen)
        assertTrue(AppDriver.visibleTexts(screen).toString(), "Hi Ada, what would you like to talk about with Dr. Maya Ortiz?" in AppDriver.visibleTexts(screen))
        // Each given topic's button is clicked once, in vararg order.
        for (topic in topics) find<View>(screen.window.decorView) { it.tag == topic }!!.performClick()
        AppDriver.click(screen, R.id.secondButton)
        screen = AppDriver.settle(screen)
        // Setting currentItem to count − 1 jumps straight to the summary page without paging
        // through each topic's questions.
        val pager = find<ViewPager>(screen.window.decorView) { it is ViewPager }!!
        pager.currentItem = pager.adapter!!.count - 1
        return AppDriver.settle(screen)
    }

    @Test
    fun planningThroughTwoTopicsGoesBackToTheTopicSelectionAndIsSaved() {
        val screen = planningSummary(AppointmentModule.SYMPTOMS, AppointmentModule.MEDICATION)
        val questions = listOf("Why do my symptoms come back?", "Can I take my medicine with food?")
        // Both questions are looked up in the same summary view tree, one per topic, with a settle
        // after each so that its save completes.
        for (question in questions) {
            find<EditableTextView>(screen.window.decorView) { it is EditableTextView && it.data == question }!!.performClick()
            AppDriver.settle(screen)
        }
        // Each topic's answer is stored as its own one-item list under its own key.
        assertEquals(listOf(listOf(questions[0]), listOf(questions[1])), listOf(appointment["symptom_question"], appointment["medication_question"]))

        // Back from the summary returns to the topic selection the planning started from.
        (screen as AppointmentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(screen)
        // The nav controller of appointmentNavHostFragment must show pendingId as the current
        // destination, with appointmentHomeId directly beneath it.
        val navigation = Navigation.findNavController(screen, R.id.appointmentNavHostFragment)
        assertEquals(R.id.pendingId, navigation.currentDestination!!.id)
        assertEquals(R.id.appointmentHomeId, navigation.previousBackStackEntry!!.destination.id)

        // From the topic selection, actionBtn1 and then actionBtn lead to the same thank-you text
        // as in the first test.
        AppDriver.click(screen, R.id.actionBtn1)
        AppDriver.settle(screen)
        AppDriver.click(screen, R.id.actionBtn)
        AppDriver.settle(screen)
        val texts = AppDriver.visibleTexts(screen)
        assertTrue(texts.toString(), "Dr. Maya Ortiz will see your topics before your appointment." in texts)
    }

    @Test
    fun summaryWithoutTopicsLinksBackToTheTopicSelection() {
        // Only SYMPTOMS is chosen and no question is picked, so the summary has no topics.
        // textView is its link back to the selection.
        val screen = planningSummary(AppointmentModule.SYMPTOMS)
        AppDriver.click(screen, R.id.textView)
        AppDriver.settle(screen)

        val navigation = Navigation.findNavController(screen, R.id.appointmentNavHostFragment)
        assertEquals(R.id.pendingId, navigation.currentDestination!!.id)
        // joinToString lets the phrase be found inside a longer visible text.
        assertTrue(AppDriver.visibleTexts(screen).toString(), "Choose your topics" in AppDriver.visibleTexts(screen).joinToString())
    }
}
