/*
 * A single Robolectric test in which a freshly signed-in account opens support from the home
 * drawer, types a question and sends it. The test then checks that the backend recorded one
 * support event carrying that question, and that the screen thanks the user. Koin is stopped
 * afterwards so the next sign-in starts clean.
 */
package com.calnovex.patient.support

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
import standin.BackendStandIn

/** Contact support from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * nanoTime keeps this user id and email apart from other tests' accounts in the shared
     * backend.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "help${System.nanoTime()}@patient.test", "Sam Support", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun supportMessageReachesTheServerAndThanks() {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_support, 0)
        val support = AppDriver.settle(home)
        assertTrue(support is SupportActivity)

        AppDriver.type(support, R.id.supportQuestion, "My reminders stopped.")
        AppDriver.click(support, R.id.supportSend)
        AppDriver.settle(support)

        // single fails unless the user has exactly one support event.
        val sent = backend.events[account.userId]!!.single { it["type"] == "support" }
        assertEquals("My reminders stopped.", sent["question"])
        // Matched by prefix, as the thank-you text may go on after these words.
        assertTrue(AppDriver.visibleTexts(support).toString(), AppDriver.visibleTexts(support).any { it.startsWith("Thank you.") })
    }
}
