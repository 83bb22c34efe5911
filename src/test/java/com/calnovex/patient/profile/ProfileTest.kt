package com.calnovex.patient.profile

import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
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

/** The profile from the home screen's drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "pia${System.nanoTime()}@patient.test", "Pia Profile", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    private fun openProfile(): FragmentActivity {
        val home = AppDriver.settle(AppDriver.launch())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        return AppDriver.settle(home) as FragmentActivity
    }

    @Test
    fun drawerProfileShowsTheUserAndSavesANewBirthDate() {
        val profile = openProfile()
        assertTrue(profile is ProfileActivity)
        val texts = AppDriver.visibleTexts(profile)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pia Profile", account.email)))

        AppDriver.click(profile, R.id.linearContainer)
        AppDriver.settle(profile, 2)
        val sheet = profile.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as BirthDateBottomSheet
        sheet.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 2, 5)
        sheet.requireView().findViewById<android.view.View>(R.id.add_logo).let { (it as? com.calnovex.core.view.LoaderButton)?.button ?: it }.performClick()
        AppDriver.settle(profile, 2)

        assertEquals("03/05/1990", backend.users[account.userId]!!["birthdate"])
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).contains("03/05/1990"))
    }

    @Test
    fun myDoctorsAddsADoctorByInviteCode() {
        val profile = openProfile()
        AppDriver.click(profile, R.id.myDoctorRow)
        AppDriver.settle(profile, 2)
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).contains("Dr. Maya Ortiz"))

        AppDriver.click(profile, R.id.loaderButton)
        AppDriver.settle(profile, 1)
        AppDriver.type(profile, R.id.search_text_view, "REED4567")
        AppDriver.settle(profile, 2)
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Dr. Samuel Reed", "Cardiology")))
        AppDriver.click(profile, R.id.add_logo)
        AppDriver.settle(profile, 2)

        assertEquals("provider-reed", (backend.users[account.userId]!!["connect"] as Map<*, *>)["provider"])
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Dr. Maya Ortiz", "Add a doctor")))
    }

    @Test
    fun changePasswordReachesTheStandIn() {
        val profile = openProfile()
        AppDriver.click(profile, R.id.captionText)
        AppDriver.settle(profile, 1)
        AppDriver.type(profile, R.id.oldPassword, "secret1")
        AppDriver.type(profile, R.id.newPassword, "secret22")
        AppDriver.click(profile, R.id.saveButton)
        AppDriver.settle(profile, 2)

        assertEquals("secret22", backend.accounts[account.email]!!.password)
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Pia Profile", "Change password")))
    }
}
