/*
 * Robolectric tests open checklists from the home screen's navigation drawer after seeding the
 * user's menu and checklist events. They then drive completing a task, retrying a failed save, and
 * the paged history. backend.offline is turned on in the middle of a test to make a save fail, and
 * stop turns it off again. Results are checked against the checklist event the backend stores and
 * against the visible texts.
 */
package com.calnovex.patient.checklist

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.google.android.material.navigation.NavigationView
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

/** Checklists from the home screen's drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChecklistTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "list${System.nanoTime()}@patient.test", "Cleo Check", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() {
        // This is reset here as well as in the test, so that a test throwing before it turns the
        // flag back cannot leave later tests offline.
        backend.offline = false
        stopKoin()
    }

    /** Seeds the "before surgery" checklist, due tomorrow, and opens the checklists from the drawer. */
    private fun openBeforeSurgeryChecklist(): Activity {
        // The user's menu gets a single entry with id checklist, which the drawer's checklist
        // action relies on.
        backend.users[account.userId]!!["menu"] = listOf(mapOf("id" to "checklist"))
        // One before-surgery checklist, due one day (86,400,000 ms) from now.
        backend.events.getOrPut(account.userId) { mutableListOf() } +=
            mutableMapOf("type" to "checklist:before-surgery", "id" to "checklist-1", "time" to System.currentTimeMillis() + 86_400_000)
        val home = AppDriver.settle(AppDriver.launch())
        // performIdentifierAction fires the drawer item as a tap would, without opening the
        // drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_checklist, 0)
        return AppDriver.settle(home)
    }

    @Test
    fun drawerChecklistOpensAndCompletesATask() {
        val checklists = openBeforeSurgeryChecklist()
        assertTrue(checklists is ChecklistActivity)
        assertTrue(AppDriver.visibleTexts(checklists).contains("Before your surgery"))
        // The due date is matched by pattern: a three-letter month, a day of one or two digits and
        // an optional year. This lets the check hold whatever day the test runs.
        assertTrue(AppDriver.visibleTexts(checklists).toString(), AppDriver.visibleTexts(checklists).any { it.matches(Regex("Due date: [A-Z][a-z]{2} \\d{1,2}(, \\d{4})?")) })

        checklists.findViewById<RecyclerView>(R.id.checklist_list).getChildAt(0).performClick()
        AppDriver.settle(checklists, 2)
        val tasks = checklists.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.visibleTexts(checklists).containsAll(listOf("Do not eat after midnight", "Pack your hospital bag")))
        // The task_button in the first task row opens that task's form, with a comment field and a
        // save button.
        tasks.getChildAt(0).findViewById<android.view.View>(R.id.task_button).performClick()
        AppDriver.settle(checklists, 2)
        AppDriver.type(checklists, R.id.task_comment, "Last meal at 8 pm")
        AppDriver.click(checklists, R.id.task_save)
        AppDriver.settle(checklists, 2)

        // single() requires exactly one event with this id. Its item list holds the tasks saved so
        // far, and the first entry is the fasting task.
        val saved = backend.events[account.userId]!!.single { it["id"] == "checklist-1" }["item"] as List<Map<String, Any?>>
        assertEquals(listOf("fast", "complete", "Last meal at 8 pm"), saved.first().let { listOf(it["id"], it["state"], it["comment"]) })
        // One of the checklist's two tasks is now complete.
        assertTrue(AppDriver.visibleTexts(checklists).toString(), AppDriver.visibleTexts(checklists).contains("1 of 2 tasks completed"))
    }

    @Test
    fun aTaskWhoseSaveFailedCanBeSavedAgain() {
        val checklists = openBeforeSurgeryChecklist()
        checklists.findViewById<RecyclerView>(R.id.checklist_list).getChildAt(0).performClick()
        AppDriver.settle(checklists, 2)
        checklists.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.task_button).performClick()
        AppDriver.settle(checklists, 2)

        // The backend cannot be reached: the save fails and Save can be tapped again.
        backend.offline = true
        AppDriver.click(checklists, R.id.task_save)
        AppDriver.settle(checklists, 2)
        backend.offline = false
        // Save must be enabled again after the failed attempt, or the retry click below would do
        // nothing.
        assertTrue(checklists.findViewById<View>(R.id.task_save).isEnabled)
        AppDriver.click(checklists, R.id.task_save)
        AppDriver.settle(checklists, 2)

        val saved = backend.events[account.userId]!!.single { it["id"] == "checklist-1" }["item"] as List<Map<String, Any?>>
        // No comment was typed in this test, so only the id and state are compared.
        assertEquals(listOf("fast", "complete"), saved.first().let { listOf(it["id"], it["state"]) })
    }

    @Test
    fun historyListsPastChecklistsAPageAtATime() {
        backend.users[account.userId]!!["menu"] = listOf(mapOf("id" to "checklist"))
        val now = System.currentTimeMillis()
        val done = listOf(mapOf("id" to "fast", "text" to "Do not eat after midnight", "state" to "complete"), mapOf("id" to "bag", "text" to "Pack your hospital bag", "state" to "complete"))
        // An upcoming checklist is seeded beside the past ones, as in the other tests.
        backend.events.getOrPut(account.userId) { mutableListOf() } +=
            mutableMapOf("type" to "checklist:before-surgery", "id" to "checklist-next", "time" to now + 86_400_000)
        // 25 past checklists, the n-th ending n days ago, each with both tasks complete.
        backend.events[account.userId]!! += (1..25).map {
            mutableMapOf("type" to "checklist:before-surgery", "id" to "checklist-$it", "time" to now - it * 86_400_000L, "item" to done)
        }

        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_checklist, 0)
        val checklists = AppDriver.settle(home)
        assertTrue(AppDriver.visibleTexts(checklists).toString(), "History" in AppDriver.visibleTexts(checklists))
        shadowOf(checklists).clickMenuItem(R.id.action_history)
        AppDriver.settle(checklists)

        val texts = AppDriver.visibleTexts(checklists)
        assertTrue(texts.toString(), texts.containsAll(listOf("Checklist history", "Before your surgery", "Do not eat after midnight", "Completed")))
        val list = checklists.findViewById<RecyclerView>(R.id.historyRv)
        // The first page holds 20 of the 25 past checklists.
        assertEquals(20, list.adapter!!.itemCount)
        // Scrolling to the last loaded row (index 19) is expected to fetch the next page and bring
        // the count to 25.
        list.scrollToPosition(19)
        AppDriver.settle(checklists, 2)
        assertEquals(25, list.adapter!!.itemCount)
    }
}
