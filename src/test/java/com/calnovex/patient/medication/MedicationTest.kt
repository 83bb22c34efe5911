package com.calnovex.patient.medication

import android.widget.CheckBox
import app.navigation.Navigator
import app.setup.ApplicationComponent
import app.storage.UserPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.medication.addnew.AddNewMedicationActivity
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
import standin.UserRoutes

/** The medication screens from the app's start with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MedicationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "med${System.nanoTime()}@patient.test", "Mia Med", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        backend.accounts[account.email] = account
        UserRoutes.createUser(backend, account)
        GlobalContext.get().get<UserPreferences>().apply {
            accessToken = backend.signIn(account)
            userId = account.userId
        }
        (app as ApplicationComponent).startAuthScope()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun addAScheduledMedication() {
        val home = AppDriver.settle(AppDriver.launch())
        Navigator.openMedicationAdd(home)
        val add = AppDriver.settle(home, 1)
        assertTrue(add is AddNewMedicationActivity)

        AppDriver.type(add, R.id.nameInput, "Metformin")
        AppDriver.type(add, R.id.doseInput, "500 mg")
        add.findViewById<CheckBox>(R.id.thirdCheckBox).isChecked = true
        add.findViewById<CheckBox>(R.id.all_days_cb).isChecked = true
        AppDriver.click(add, R.id.saveButton)
        AppDriver.settle(add, 2)

        val saved = backend.events[account.userId]!!.single { it["type"] == "medication" }
        assertEquals(listOf("Metformin", "500 mg", mapOf("morning" to 1.0)), listOf(saved["name"], saved["dose"], saved["record"]))
        assertEquals(7, (saved["day"] as List<*>).size)
        assertTrue(add.isFinishing)
    }
}
