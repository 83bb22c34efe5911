/*
 * Robolectric tests launch the app, then open the medication screens through Navigator, with
 * medication, compliance and dose events seeded on the user. They cover adding a scheduled
 * medication, archiving one through its row's popup menu and confirmation dialog, and saving
 * adherence. They also cover the history screen and its paged as-needed list. Results are read
 * from the backend's stored events and recorded calls, and from the visible texts.
 */
package com.calnovex.patient.medication

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovex.core.dialog.SimpleConfirmationDialog
import android.widget.CheckBox
import android.widget.RadioButton
import com.calnovex.core.view.LoaderButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.medication.addnew.AddNewMedicationActivity
import com.calnovex.patient.medication.history.MedicationHistoryActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import standin.BackendStandIn

/** The medication screens from the app's start with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MedicationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "med${System.nanoTime()}@patient.test", "Mia Med", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun addAScheduledMedication() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationAdd(home)
        val add = AppDriver.settle(home, 1)
        // The test treats what settle returns as the screen now in front, and it must be the add
        // screen.
        assertTrue(add is AddNewMedicationActivity)

        AppDriver.type(add, R.id.nameInput, "Metformin")
        AppDriver.type(add, R.id.doseInput, "500 mg")
        // Setting isChecked directly fires the checkboxes' change listeners without a click.
        add.findViewById<CheckBox>(R.id.thirdCheckBox).isChecked = true
        add.findViewById<CheckBox>(R.id.all_days_cb).isChecked = true
        AppDriver.click(add, R.id.saveButton)
        AppDriver.settle(add, 2)

        val saved = backend.events[account.userId]!!.single { it["type"] == "medication" }
        // Checking thirdCheckBox is saved as a record of one morning dose. It is compared as 1.0
        // because the stored number is a double.
        assertEquals(listOf("Metformin", "500 mg", mapOf("morning" to 1.0)), listOf(saved["name"], saved["dose"], saved["record"]))
        // all_days_cb yields seven entries in the saved day list.
        assertEquals(7, (saved["day"] as List<*>).size)
        assertTrue(add.isFinishing)
    }

    @Test
    fun myMedicationsListsTheActiveOnesAndADeletedOneShowsOnThePastTabAfterTheHomeReopens() {
        val events = backend.events.getOrPut(account.userId) { mutableListOf() }
        events += mutableMapOf("type" to "medication", "id" to "m1", "name" to "Metformin", "dose" to "500 mg", "as_needed" to false, "record" to mapOf("morning" to 1), "day" to listOf("monday"))
        events += mutableMapOf("type" to "medication", "id" to "m2", "name" to "Ibuprofen", "dose" to "200 mg", "as_needed" to true)
        // m3 already has an archived time, so it must stay off the active list.
        events += mutableMapOf("type" to "medication", "id" to "m3", "name" to "Aspirin", "as_needed" to true, "archived" to 1_700_000_000_000L)
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationHome(home, null, null)
        val medications = AppDriver.settle(home, 2)
        assertTrue(medications is MedicationHomeActivity)

        val texts = AppDriver.visibleTexts(medications)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ibuprofen 200 mg", "Metformin 500 mg", "Morning")))
        assertFalse(texts.toString(), texts.any { "Aspirin" in it })

        val rows = medications.findViewById<RecyclerView>(R.id.medRecyclerView)
        // The first row must be Ibuprofen (m2), since the archive check below looks at m2.
        rows.getChildAt(0).findViewById<View>(R.id.button).performClick()
        // Robolectric keeps the latest PopupMenu, and its listener is called with the delete item
        // as a tap would call it.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(
            ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_delete))
        AppDriver.settle(medications, 1)
        // single() requires exactly one SimpleConfirmationDialog among the fragments.
        val dialog = (medications as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SimpleConfirmationDialog>().single()
        // This recursive depth-first search returns the first TextView whose text is exactly
        // "Delete", or null if there is none.
        fun button(view: View): View? = if (view is TextView && view.text == "Delete") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) } }
        button(dialog.requireView())!!.performClick()
        AppDriver.settle(medications, 2)

        // Deleting archives the medication: m2 stays in the events and gets a Long archived value.
        assertTrue(backend.events[account.userId]!!.single { it["id"] == "m2" }["archived"] is Long)
        // The screen is finished and then opened again on the PAST_MEDICATIONS tab index, so it
        // shows a new list for that tab.
        medications.finish()
        Navigator.openMedicationHome(home, MedicationTabAdapter.Tab.PAST_MEDICATIONS.ordinal, null)
        val past = AppDriver.visibleTexts(AppDriver.settle(home, 2))
        // Both archived medications are on the past tab, and the active one is not.
        assertTrue(past.toString(), "Ibuprofen 200 mg" in past && past.any { "Aspirin" in it } && "Metformin 500 mg" !in past)
    }

    @Test
    fun aSecondLevelPickedForAMedicationReplacesTheFirstInTheSavedAdherence() {
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf("type" to "medication", "id" to "m1", "name" to "Metformin", "dose" to "500 mg", "as_needed" to false, "record" to mapOf("morning" to 1), "day" to listOf("monday"))
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationHome(home, MedicationTabAdapter.Tab.SCHEDULED_MEDICATION.ordinal, null)
        val medications = AppDriver.settle(home, 2)

        // always and then never are clicked on the same medication, so only the later choice
        // should be saved.
        medications.findViewById<RadioButton>(R.id.always).performClick()
        AppDriver.settle(medications)
        medications.findViewById<RadioButton>(R.id.never).performClick()
        AppDriver.settle(medications)
        // The LoaderButton's inner button must be enabled, or the save click would have no effect.
        assertTrue(medications.findViewById<LoaderButton>(R.id.saveBtnLoader).button.isEnabled)
        AppDriver.click(medications, R.id.saveBtnLoader)
        AppDriver.settle(medications)

        val logged = backend.events[account.userId]!!.filter { it["type"] == "compliance" }
        // Exactly one compliance event, for m1 with status never, so the first choice was not
        // saved separately.
        assertEquals(listOf(listOf("m1", "never")), logged.map { listOf(it["medication"], it["status"]) })
    }

    @Test
    fun historyFromTheHomeShowsTheLoggedScheduledAndAsNeededCompliance() {
        val now = System.currentTimeMillis()
        val events = backend.events.getOrPut(account.userId) { mutableListOf() }
        events += mutableMapOf("type" to "medication", "id" to "m1", "name" to "Metformin", "dose" to "500 mg", "as_needed" to false, "record" to mapOf("morning" to 1), "day" to listOf("monday"))
        events += mutableMapOf("type" to "medication", "id" to "m2", "name" to "Ibuprofen", "dose" to "200 mg", "as_needed" to true)
        // A weekly compliance event for the scheduled m1 and a daily dose event with two evening
        // doses for the as-needed m2 fill both sections of the history.
        events += mutableMapOf("type" to "compliance", "id" to "c1", "medication" to "m1", "time" to now, "interval" to "weekly", "status" to "always")
        events += mutableMapOf("type" to "dose", "id" to "d1", "medication" to "m2", "time" to now, "interval" to "daily", "record" to mapOf("evening" to 2))
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationHome(home, null, null)
        val medications = AppDriver.settle(home, 2)
        val menu = medications.findViewById<Toolbar>(R.id.toolbar).menu
        // The history action must be visible before it is fired through the menu.
        assertTrue(menu.findItem(R.id.action_history).isVisible)

        menu.performIdentifierAction(R.id.action_history, 0)
        val history = AppDriver.settle(medications, 2)

        assertTrue(history is MedicationHistoryActivity)
        val texts = AppDriver.visibleTexts(history)
        // "2" is the evening dose count from d1.
        assertTrue(texts.toString(), texts.containsAll(listOf("SCHEDULED", "AS NEEDED", "Metformin 500 mg", "Ibuprofen 200 mg", "Evening", "2")))
    }

    @Test
    fun asNeededHistoryLoadsItsSecondPage() {
        val events = backend.events.getOrPut(account.userId) { mutableListOf() }
        events += mutableMapOf("type" to "medication", "id" to "m2", "name" to "Ibuprofen", "dose" to "200 mg", "as_needed" to true)
        // One dose a day for 25 days: a page of 20 and a second one of 5.
        events += (0 until 25).map { mutableMapOf("type" to "dose", "id" to "d$it", "medication" to "m2", "time" to System.currentTimeMillis() - it * 86_400_000L, "interval" to "daily", "record" to mapOf("evening" to 1)) }
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationHome(home, null, null)
        val medications = AppDriver.settle(home, 2)
        medications.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_history, 0)
        val history = AppDriver.settle(medications, 2)

        val list = history.findViewById<RecyclerView>(R.id.historyErv)
        // Scrolling to the last loaded row is expected to fetch the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.settle(history)

        assertEquals(25, list.adapter!!.itemCount)
        // The second page is requested on the compliance path with type=dose and next=20, the size
        // of the first page.
        assertTrue(backend.calls.any { it.path == "/user/${account.userId}/compliance" && it.query["type"] == "dose" && it.query["next"] == "20" })
    }
}
