/*
 * Covers help: how callWithCacheStrategy behaves when its collector stops or throws on the cached
 * value, the help home adapter rebinding one row to a section without videos, and opening a seeded
 * video from the navigation drawer. The flow test runs without the app, calling the function
 * directly in runBlocking, while the other two start the app from the launcher with the account
 * signed in before each test. The drawer test follows the tapped row to the full-screen video
 * intent and checks its action and the video URL on the backend.
 */
package com.calnovex.patient.help

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.help.home.HelpHomeAdapter
import app.ui.binding4.TitleListBinding
import com.calnovex.help.model.Help
import com.calnovex.help.model.Video
import com.calnovex.patient.help.home.HelpHomeViewModel.GenericActivityItemType
import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import app.network.callWithCacheStrategy
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
    fun aCollectorThatStopsOrFailsOnTheCachedAnswerEndsTheFetch() = runBlocking {
        var fetched = 0
        // first() takes the cached value and cancels the flow, so the network lambda should not
        // run.
        assertEquals("cached", callWithCacheStrategy(CachePolicy.CACHE_THEN_NETWORK, { "cached" }, { fetched++; "fresh" }).first())
        val failure = runCatching {
            // The collector throws on the first value it gets; runCatching keeps the error, whose
            // message is checked below.
            callWithCacheStrategy(CachePolicy.CACHE_IF_EXCEPTION_NETWORK, { "cached" }, { fetched++; "fresh" }).collect { error("not shown") }
        }.exceptionOrNull()
        assertEquals("not shown", failure?.message)
        // fetched counts calls to both network lambdas, so zero means neither case reached the
        // network.
        assertEquals(0, fetched)
    }

    @Test
    fun aSectionRowReboundToASectionWithoutVideosShowsNone() {
        val home = AppDriver.settle(AppDriver.launch())
        val video = Video("intro", null, null, "Getting started", "video", null, null)
        // The second section has a null video list; binding it into the same holder that just
        // showed one video must leave the nested list empty.
        val adapter = HelpHomeAdapter().apply {
            replaceItems(listOf(
                HelpCategoryItem(GenericActivityItemType.HELP_ITEM, Help("start", "Start here", "help", listOf(video))),
                HelpCategoryItem(GenericActivityItemType.HELP_ITEM, Help("soon", "Coming soon", "help", null)),
            ))
        }
        // The holder is created straight from the adapter, with a FrameLayout on the home activity
        // as parent, so no RecyclerView is needed.
        val row = adapter.onCreateViewHolder(FrameLayout(home), GenericActivityItemType.HELP_ITEM.ordinal)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // The nested list is read through TitleListBinding on the reused row's view.
        assertEquals(0, TitleListBinding.bind(row.itemView).recyclerView.adapter!!.itemCount)
    }

    @Test
    fun helpMenuListsVideosThatPlayFullScreen() {
        val home = AppDriver.settle(AppDriver.launch())
        // Opens help through the drawer menu, as a tap on its item would.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_action_help, 0)

        val help = AppDriver.settle(home)
        assertTrue(help is HelpActivity)
        assertTrue(AppDriver.visibleTexts(help).toString(), AppDriver.visibleTexts(help).containsAll(listOf("Getting started", "Logging a meal")))
        (help.findViewById<TextView>(R.id.label).parent as View).performClick()

        // The intent is read before any settle, so the player is not started here; the extra must
        // carry the URL the backend serves the tapped video from.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("patient.navigation.video.fullscreenvideo.open", started.action)
        assertEquals(backend.url("/media/logging-a-meal.mp4"), started.getStringExtra("video_uri_key"))
    }
}
