/*
 * Walks the meditation screens from the launched home screen: the session list built from the
 * backend's content, a session's detail page, its player, and the mindfulness event that playing a
 * session logs. The tests reach rows by adapter position, so they depend on the row order of
 * header, first session, divider, category header and carousel. Each test signs in a new account
 * and stops Koin afterwards.
 */
package com.calnovex.patient.activity.meditation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.google.android.exoplayer2.ui.PlayerView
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

/** Mindfulness from the app's start: the sessions of the stand-in's content, one played and logged. */
@RunWith(RobolectricTestRunner::class)
class MeditationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "calm${System.nanoTime()}@patient.test", "Mia Calm", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aSessionOfTheContentPlaysAndIsLogged() {
        val home = AppDriver.settle(AppDriver.launch())
        // The meditation home is started from the home activity, and a settle of 2 follows that
        // start and waits at least two seconds of app time for the content to load.
        Navigator.openMeditationHome(home)
        val meditation = AppDriver.settle(home, 2)
        assertTrue(meditation is MeditationHomeActivity)
        val texts = AppDriver.visibleTexts(meditation)
        assertTrue(texts.toString(), texts.containsAll(listOf("Start here", "Calm", "First breath", "Calm sea")))

        // The first session, shown large under "Start here", opens through its image.
        AppDriver.tap(meditation, "First breath")
        // Only the type of the started activity is checked, and the test goes on working with the
        // meditation screen's views.
        assertTrue(AppDriver.settle(meditation, 1) is MeditationDetailActivity)

        // The "Calm" carousel is the fifth row: header, first session, divider, header, carousel.
        val list = meditation.findViewById<RecyclerView>(R.id.recyclerId)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the !!
        // fails if the carousel is off screen; the inner list uses the same id, recyclerId.
        val carousel = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<RecyclerView>(R.id.recyclerId)
        carousel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppDriver.settle(meditation, 1)
        assertTrue(detail is MeditationDetailActivity)
        // The detail of the carousel's first session must show its length, 10 min.
        assertTrue(AppDriver.visibleTexts(detail).toString(), AppDriver.visibleTexts(detail).contains("10 min"))

        // Tapping contentId starts playback: the player view must become visible with a player
        // attached, and a mindfulness:calm-sea event must reach the backend.
        AppDriver.click(detail, R.id.contentId)
        AppDriver.settle(detail, 1)
        val player = detail.findViewById<PlayerView>(R.id.playerId)
        assertEquals(View.VISIBLE, player.visibility)
        assertTrue(player.player != null)
        assertTrue(backend.events[account.userId]!!.any { it["type"] == "mindfulness:calm-sea" })
    }

    @Test
    fun aCategoryOpensItsSessionsAndATappedOnePlays() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMeditationHome(home)
        val meditation = AppDriver.settle(home, 2)
        // The "Calm" header, the fourth row, opens its category.
        meditation.findViewById<RecyclerView>(R.id.recyclerId).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val category = AppDriver.settle(meditation, 1)
        assertTrue(category is MeditationCategoryActivity)
        assertTrue(AppDriver.visibleTexts(category).toString(), AppDriver.visibleTexts(category).contains("Calm sea"))

        // The sessions list is found by walking down through first children from the content root
        // until a RecyclerView appears; first throws if the chain ends without one.
        val sessions = generateSequence(category.findViewById<View>(android.R.id.content)) { (it as? android.view.ViewGroup)?.getChildAt(0) }.first { it is RecyclerView } as RecyclerView
        sessions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppDriver.settle(category, 1)
        assertTrue(detail is MeditationDetailActivity)
        AppDriver.click(detail, R.id.contentId)
        AppDriver.settle(detail, 1)
        assertTrue(detail.findViewById<PlayerView>(R.id.playerId).player != null)
        // Reaching Calm sea through its category logs the same event type as reaching it through
        // the home carousel.
        assertTrue(backend.events[account.userId]!!.any { it["type"] == "mindfulness:calm-sea" })
    }
}
