package com.calnovex.patient.help

import android.view.View
import android.widget.TextView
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

/** The seeded help videos from the home screen's menu. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "helpme${System.nanoTime()}@patient.test", "Hugo Help", "secret1", "ORTIZ123")

    @Before
    fun signIn() = AppDriver.signIn(account)

    @After
    fun stop() = stopKoin()

    @Test
    fun helpMenuListsVideosThatPlayFullScreen() {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_help, 0)

        val help = AppDriver.settle(home)
        assertTrue(help is HelpActivity)
        assertTrue(AppDriver.visibleTexts(help).toString(), AppDriver.visibleTexts(help).containsAll(listOf("Getting started", "Logging a meal")))
        (help.findViewById<TextView>(R.id.label).parent as View).performClick()

        // Under Robolectric the started intent is recorded rather than run, so the full-screen
        // player is checked by its action and extras only.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("patient.navigation.video.fullscreenvideo.open", started.action)
        assertEquals(backend.url("/media/logging-a-meal.mp4"), started.getStringExtra("video_uri_key"))
    }
}
