/*
 * Robolectric tests that sign in a new account before each test, open the messages list or the
 * reach-out form from the home screen's drawer, and then check two things: what the screens show,
 * and what the backend held by AppDriver recorded for the user. One test seeds 45 messages into
 * the user's events and checks that the list pages through them. The other two send a billing
 * ticket through the form, once straight through and once with the form recreated midway, and read
 * it back from backend.events. Koin is stopped after each test so the next sign-in starts it
 * afresh.
 */
package com.calnovex.patient.messages

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.navigation.Navigator
import app.storage.UserPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.selterio.SelteRioActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The messages list and the reach-out form, from the drawer. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * The nanoTime suffixes give each test its own user id and email, so they do not collide with
     * users and events left by other tests in the shared backend.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "msg${System.nanoTime()}@patient.test", "Mia Message", "secret1", "ORTIZ123")
    /**
     * This is a getter, so Koin is looked up on each read. The class is built before signIn runs,
     * and after stopKoin a held value would belong to an earlier context.
     */
    private val session get() = GlobalContext.get().get<UserPreferences>()

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun messagesFromTheStandInAreListedPageByPage() {
        // Puts a single message entry in the user's menu on the backend before the app starts.
        backend.users[account.userId]!!["menu"] = listOf(mapOf("id" to "message"))
        val now = System.currentTimeMillis()
        // Message n is created n minutes before now. So message 1 is the newest and message 45, at
        // 45 minutes old, is the oldest; the first-screen check looks for message 1.
        backend.events.getOrPut(account.userId) { mutableListOf() } += (1..45).map {
            mutableMapOf("type" to "message", "id" to "message-$it", "created" to now - it * 60_000L, "provider" to "provider-ortiz",
                "title" to "Note $it", "text" to "Message number $it", "doctor" to mapOf("name" to "Dr. Maya Ortiz"))
        }

        val home = AppDriver.settle(AppDriver.launch())
        // Runs the drawer item's action by id without opening the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_message, 0)
        val messages = AppDriver.settle(home)
        assertTrue(messages is MessagesActivity)
        assertTrue(AppDriver.visibleTexts(messages).toString(), AppDriver.visibleTexts(messages).containsAll(listOf("Dr. Maya Ortiz", "Note 1", "Message number 1")))

        val list = messages.findViewById<RecyclerView>(R.id.messageRv)
        // Only the first 40 of the 45 messages are loaded at first. Scrolling to index 39, the
        // last loaded row, makes the list fetch the remaining 5.
        assertEquals(40, list.adapter!!.itemCount)
        list.scrollToPosition(39)
        AppDriver.settle(messages, 2)
        assertEquals(45, list.adapter!!.itemCount)
    }

    @Test
    fun reachOutTicketOfANewUserIsShownInTheInbox() {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_reach_out, 0)
        val reachOut = AppDriver.settle(home)
        assertTrue(reachOut is SelteRioActivity)
        // Searches the whole window for views showing exactly this text; single fails the test if
        // there are none or several.
        val category = reachOut.window.decorView.let { root -> ArrayList<View>().also { root.findViewsWithText(it, "Billing question", View.FIND_VIEWS_WITH_TEXT) } }.single()
        // Climbs from the text view through its parents to the first one with a click listener and
        // clicks it, since the label itself need not be clickable.
        generateSequence(category) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppDriver.settle(reachOut, 2)
        reachOut.findViewById<EditText>(R.id.messageEt).setText("Why was I billed twice?")
        AppDriver.click(reachOut, R.id.sendButton)
        AppDriver.settle(reachOut, 2)
        assertTrue(reachOut.isFinishing)

        // single fails unless exactly one of the user's events has the billing category.
        val ticket = backend.events[account.userId]!!.single { it["category_id"] == "billing" }
        // The test never picks a doctor, yet the ticket must name the provider, with the user as
        // sender.
        assertEquals(listOf("message", account.userId, "provider-ortiz"), listOf(ticket["type"], ticket["sender"], ticket["provider"]))
        Navigator.openMessageHome(home, null)
        val inbox = AppDriver.settle(home)
        assertTrue(inbox is MessagesActivity)
        assertTrue(AppDriver.visibleTexts(inbox).toString(), AppDriver.visibleTexts(inbox).any { "Why was I billed twice?" in it })
    }

    @Test
    fun aReachOutFormRecreatedAfterTheCategorySendsTheTicket() {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_reach_out, 0)
        val reachOut = AppDriver.settle(home)
        AppDriver.tap(reachOut, "Billing question")
        AppDriver.settle(reachOut, 2)
        // A rotation: the activity is made again and takes up the flow where it was.
        reachOut.recreate()
        AppDriver.settle(reachOut, 1)
        // recreate yields a new activity object. The form is therefore found among resumed
        // activities as the one SelteRioActivity that is not the old instance.
        val form = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it is SelteRioActivity && it !== reachOut }
        AppDriver.type(form, R.id.messageEt, "Why was I billed twice?")
        AppDriver.click(form, R.id.sendButton)
        AppDriver.settle(form, 2)

        // The text typed into the recreated form reaches the backend under the billing category
        // that was chosen before recreate.
        assertEquals("Why was I billed twice?", backend.events[account.userId]!!.single { it["category_id"] == "billing" }["text"])
    }
}
