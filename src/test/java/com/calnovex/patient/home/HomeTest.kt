/*
 * Drives the signed-in home screen under Robolectric. Each test seeds events or user records on
 * AppDriver.backend, launches the app through AppDriver and lets it settle. It then checks the
 * visible texts, started intents, recorded backend calls and stored events. signIn in @Before
 * stores a session for a fresh account before every test, and stop in @After ends Koin so the next
 * test's signIn can start it again. Every test seeds before it launches, so home loads with that
 * data.
 */
package com.calnovex.patient.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.storage.UserPreferences
import com.calnovex.patient.models.DashboardCard
import com.calnovex.patient.models.Menu
import com.calnovex.patient.models.response.HomeDashboard
import serialization.SerializerFactory
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.onboarding.OnBoardingActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** Home from the launcher with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * The nanoTime suffixes give each test instance its own user id and email, so what one test
     * seeds never sits under another test's id.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "home${System.nanoTime()}@patient.test", "Hana Home", "secret1", "ORTIZ123")
    /**
     * A getter, so UserPreferences is looked up in the running Koin context on each read, after
     * signIn has loaded the modules, not when the test instance is built.
     */
    private val session get() = GlobalContext.get().get<UserPreferences>()

    /** A stored session, as sign-in leaves it: the session saved, then the signed-in modules loaded. */
    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    /**
     * Stopping Koin after each test lets the next signIn start a new context with its own
     * UserPreferences.
     */
    @After
    fun stop() = stopKoin()

    /**
     * getOrPut creates the account's event list on the first post. The map is copied into a
     * mutable one so the backend can later change fields of the stored event; the message test
     * reads back its "accepted" field.
     */
    private fun post(event: Map<String, Any?>) {
        backend.events.getOrPut(account.userId) { mutableListOf() } += event.toMutableMap()
    }

    @Test
    fun aDashboardWithoutLayoutOrCardsGetsTheDefaults() {
        // Checks the model alone, with no activity: decoding must fall back to the default menus
        // and cards.
        val adapter = SerializerFactory.buildMoshi().adapter(HomeDashboard::class.java)
        val profile = """"profile":{"id":"p1","title":"Dr. Maya Ortiz","type":"doctor"}"""
        // The first JSON leaves out layout and dashboard, and the second sets both to null. Both
        // must give the ids of Menu.defaultMenus() and DashboardCard.all() in the same order,
        // since the lists are compared whole.
        for (json in listOf("{$profile}", """{"layout":null,"dashboard":null,$profile}""")) {
            val dashboard = adapter.fromJson(json)!!
            assertEquals(Menu.defaultMenus().map { it.id }, dashboard.layout.menu.map { it.id })
            assertEquals(DashboardCard.all().map { it.id }, dashboard.dashboard.map { it.id })
        }
    }

    @Test
    fun dashboardShowsTheCardsOfThePostedData() {
        val now = System.currentTimeMillis()
        // Each post is one dashboard input, all timed now: three cups of water, a 72.5 kg weight,
        // 4200 walking steps and a requested gut-check questionnaire.
        post(mapOf("type" to "water", "value" to 3, "time" to now))
        post(mapOf("type" to "vital:body_weight", "value" to 72.5, "unit" to "kg", "time" to now))
        post(mapOf("type" to "exercise:walking", "steps" to 4200, "time" to now))
        post(mapOf("type" to "questionnaire:gut-check", "id" to "questionnaire-1", "requested" to now, "time" to now, "doctor" to mapOf("name" to "Dr. Maya Ortiz")))
        // Here min (4.0.0) is below current (5.0.0), with update_priority "home". This test
        // expects current's title as text on home, while the required-update test, with min equal
        // to current, expects the prompt screen.
        val newer = mapOf("major" to 5, "minor" to 0, "build" to 0, "title" to "A new version is here", "update_priority" to "home")
        backend.users[account.userId]!!["update"] = mapOf("android" to mapOf("min" to mapOf("major" to 4, "minor" to 0, "build" to 0), "current" to newer))
        // The appointment is 86_400_000 ms after now, so it lies ahead of the other events.
        post(mapOf("type" to "appointment", "id" to "appointment-1", "user" to account.userId, "time" to now + 86_400_000, "doctor" to mapOf("name" to "Dr. Maya Ortiz")))

        val home = AppDriver.settle(AppDriver.launch())

        assertTrue(home is HomeActivity)
        val texts = AppDriver.visibleTexts(home)
        // The text list is the failure message, so a failing check prints everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Vitals", "Symptoms", "Food", "Water", "Bowel movement")))
        // startsWith is used because the shown text goes on after the number and unit; the same
        // holds for "72.5 kg".
        assertTrue(texts.toString(), texts.any { it.startsWith("3 cups") })
        assertTrue(texts.toString(), texts.any { "Dr. Maya Ortiz" in it })
        assertTrue(texts.toString(), texts.any { it.startsWith("72.5 kg") })
        assertTrue(texts.toString(), texts.containsAll(listOf("4200", "steps", "walking")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Gut check", "A new version is here")))
    }

    @Test
    fun medicationCardSavesTheWeeksAdherence() {
        post(mapOf("type" to "medication", "id" to "medication-1", "name" to "Metformin", "dose" to "500 mg", "as_needed" to false))

        val home = AppDriver.settle(AppDriver.launch())
        assertTrue(AppDriver.visibleTexts(home).contains("Metformin 500 mg"))
        // Picks "always" and saves with the card's secondary button; the saved status is that
        // choice's name.
        home.findViewById<RadioButton>(R.id.always).performClick()
        AppDriver.click(home, R.id.secondaryButton)
        AppDriver.settle(home)

        // single fails the test unless exactly one compliance event was stored, so a double save
        // is caught too.
        val logged = backend.events[account.userId]!!.single { it["type"] == "compliance" }
        assertEquals(listOf("medication-1", "always"), listOf(logged["medication"], logged["status"]))
    }

    @Test
    fun quickActionTapOpensItsFeature() {
        val home = AppDriver.settle(AppDriver.launch())

        val tiles = home.findViewById<ViewGroup>(R.id.cardLayout).children
        // The cast runs on each tile until the match, so any earlier child that is not a TextView
        // throws ClassCastException.
        tiles.first { (it as TextView).text == "Vitals" }.performClick()

        assertEquals("patient.navigation.vital.home.open", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun logoutFromTheDrawerReturnsToOnboarding() {
        val home = AppDriver.settle(AppDriver.launch())
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        // The drawer slides open as it is drawn.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Each round draws the decor view, which moves the opening drawer on, then settles one
        // step; three rounds must leave it fully open.
        repeat(3) { home.window.decorView.draw(frame); AppDriver.settle(home, 1) }
        assertTrue(home.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START))

        // Sends the logout item as if chosen from the menu, without a tap on its row.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)

        // settle returns the activity on top, which must now be onboarding. The backend must have
        // seen a POST to /logout for this user, and the stored token must be gone.
        assertTrue(AppDriver.settle(home) is OnBoardingActivity)
        assertTrue(backend.calls.any { it.method == "POST" && it.path == "/logout" && it.userId == account.userId })
        assertNull(session.accessToken)
    }

    @Test
    fun theDrawerKeepsItsTrackerItemsAfterARotation() {
        val home = AppDriver.settle(AppDriver.launch())
        assertNotNull(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.menu_action_medication))

        // recreate rebuilds the activity as a rotation does, and home still points at the old
        // instance.
        home.recreate()
        AppDriver.settle(home)

        // The new instance is found as the only resumed HomeActivity; single fails if there is
        // none or there are two.
        val rotated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivity>().single()
        assertTrue(rotated !== home)
        val menu = rotated.findViewById<NavigationView>(R.id.nav_view).menu
        assertNotNull(menu.findItem(R.id.menu_action_medication))
        assertNotNull(menu.findItem(R.id.menu_action_vital))
    }

    @Test
    fun messageClosedOnTheHomeCardIsMarkedReadAndLeavesThePager() {
        val now = System.currentTimeMillis()
        // Two messages, the second created 60_000 ms earlier, so the pager starts with two pages.
        post(mapOf("type" to "message", "id" to "message-1", "created" to now, "provider" to "provider-ortiz", "title" to "Welcome", "text" to "See you on Monday"))
        post(mapOf("type" to "message", "id" to "message-2", "created" to now - 60_000, "provider" to "provider-ortiz", "title" to "Reminder", "text" to "Log your weight"))

        val home = AppDriver.settle(AppDriver.launch())
        val pager = home.findViewById<ViewPager>(R.id.messagePager)
        assertEquals(2, pager.adapter!!.count)
        // single fails unless exactly one view shows the first message's text.
        val body = home.window.decorView.findViewsWithText("See you on Monday").single()
        // Walks up from the text view to the nearest ancestor holding a closeFab, so the button
        // pressed is the one on that message's page and not on another page in the pager.
        generateSequence(body) { it.parent as? View }.first { it.findViewById<View>(R.id.closeFab) != null }
            .findViewById<View>(R.id.closeFab).performClick()
        AppDriver.settle(home)

        // The close must PATCH message-1 with a numeric "accepted". The stored event must carry
        // it, and the pager must drop to the one other message.
        assertTrue(backend.calls.any { it.method == "PATCH" && it.path == "/user/${account.userId}/event/message-1" && it.json["accepted"] is Number })
        assertTrue(backend.events[account.userId]!!.single { it["id"] == "message-1" }["accepted"] is Number)
        assertEquals(1, pager.adapter!!.count)
        val texts = AppDriver.visibleTexts(home)
        assertTrue(texts.toString(), "Log your weight" in texts && "See you on Monday" !in texts)
    }

    @Test
    fun requiredUpdateOpensTheUpdatePromptAndBackLeavesTheApp() {
        val version = mapOf("major" to 9, "minor" to 0, "build" to 0, "title" to "Please update", "description" to "This version has ended.")
        // min equals current at 9.0.0, unlike the home-card case where min is lower.
        backend.users[account.userId]!!["update"] = mapOf("android" to mapOf("min" to version, "current" to version))

        val top = AppDriver.settle(AppDriver.launch())

        assertTrue(top is UpdatePromptActivity)
        assertTrue(AppDriver.visibleTexts(top).containsAll(listOf("Please update", "This version has ended.")))

        (top as UpdatePromptActivity).onBackPressedDispatcher.onBackPressed()
        // Back finishes the prompt and also the one HomeActivity the launch started, so no screen
        // of the app stays open.
        assertTrue(top.isFinishing)
        assertTrue(AppDriver.started.filterIsInstance<HomeActivity>().single().isFinishing)
    }
}

/**
 * Wraps the platform search that fills a list. FIND_VIEWS_WITH_TEXT matches only shown text, not
 * content descriptions.
 */
private fun View.findViewsWithText(text: String): List<View> =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
