/*
 * Robolectric tests of the profile screen opened from the home drawer, each run with a freshly
 * signed-in account. Every test drives the screen through AppDriver and then checks two sides:
 * what the backend now holds for the account, and what the screen shows. The tests cover the birth
 * date sheet, switching height units, adding a doctor by invite code, changing the password, the
 * facesheet download with its retry, logging out, and a connect link opened from outside the app.
 * After each test the backend is put back online and Koin is stopped.
 */
package com.calnovex.patient.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import app.pdf.links.PdfLinkHandler
import app.storage.UserPreferences
import com.calnovex.core.dialog.LogoutConfirmationDialog
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.onboarding.OnBoardingActivity
import com.calnovex.patient.profile.facesheet.FacesheetActivity
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import water.WaterRepository2

/** The profile from the home screen's drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    /**
     * The nanoTime suffixes keep this account's id and email apart from other tests' accounts in
     * the shared backend.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "pia${System.nanoTime()}@patient.test", "Pia Profile", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() {
        // Reset even when a test fails while offline, since the same backend object serves the
        // next test.
        backend.offline = false
        stopKoin()
    }

    /**
     * Launches home, runs the drawer's profile action and returns the activity then in front. The
     * cast fails the test at once if that activity is not a FragmentActivity, which the sheet and
     * dialog lookups below need.
     */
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
        // The sheet is the newest child fragment of the primary navigation fragment; the !! fails
        // the test if there is no such fragment.
        val sheet = profile.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as BirthDateBottomSheet
        // DatePicker months start at 0, so 1990, 2, 5 is 5 March 1990, which is saved below as
        // 03/05/1990.
        sheet.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 2, 5)
        // If add_logo is a LoaderButton the click goes to its inner button; otherwise it goes to
        // the view itself.
        sheet.requireView().findViewById<android.view.View>(R.id.add_logo).let { (it as? com.calnovex.core.view.LoaderButton)?.button ?: it }.performClick()
        AppDriver.settle(profile, 2)

        assertEquals("03/05/1990", backend.users[account.userId]!!["birthdate"])
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).contains("03/05/1990"))
    }

    @Test
    fun aHeightInCentimetersIsSavedInFeetWithTheInchesCarried() {
        // 182 cm is 5 ft 11.65 in: the inches round to 12, which is one more foot.
        backend.users[account.userId]!!["height"] = mapOf("unit" to "cm", "value" to 182)
        val profile = openProfile()
        AppDriver.click(profile, R.id.rightLayout)
        AppDriver.settle(profile, 1)
        AppDriver.tap(profile, "ft")
        AppDriver.settle(profile, 1)
        AppDriver.click(profile, R.id.actionBtn)
        AppDriver.settle(profile, 2)

        val height = backend.users[account.userId]!!["height"] as Map<*, *>
        // 6 ft is 6 × 12 = 72 in, so the saved value is 72 with unit in. It is read as a Number
        // and compared as a Double, so it matches whether the backend holds an Int or a Double.
        assertEquals(listOf("in", 72.0), listOf(height["unit"], (height["value"] as Number).toDouble()))
    }

    @Test
    fun myDoctorsAddsADoctorByInviteCode() {
        val profile = openProfile()
        AppDriver.click(profile, R.id.myDoctorRow)
        AppDriver.settle(profile, 2)
        // The list shows the doctor the account already has.
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).contains("Dr. Maya Ortiz"))

        AppDriver.click(profile, R.id.loaderButton)
        AppDriver.settle(profile, 1)
        // A code no doctor has: the submit shows the server's message.
        AppDriver.type(profile, R.id.search_text_view, "QX4412")
        AppDriver.settle(profile, 2)
        AppDriver.click(profile, R.id.add_logo)
        AppDriver.settle(profile, 2)
        // The server's message appears as the error of the search field's TextInputLayout.
        assertEquals("No doctor has this invite code", profile.findViewById<TextInputLayout>(R.id.search_view).error?.toString())

        AppDriver.type(profile, R.id.search_text_view, "REED4567")
        AppDriver.settle(profile, 2)
        // A known code shows the doctor's name and specialty before anything is added.
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Dr. Samuel Reed", "Cardiology")))
        AppDriver.click(profile, R.id.add_logo)
        AppDriver.settle(profile, 2)

        // Adding records a pending connect entry for the provider; the connect link test shows the
        // step that completes it.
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

        // The backend's account, looked up by email, now holds the new password.
        assertEquals("secret22", backend.accounts[account.email]!!.password)
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Pia Profile", "Change password")))
    }

    @Test
    fun facesheetRowShowsTheDownloadedFacesheetAndRetriesAFailedDownload() {
        val profile = openProfile()
        // The backend cannot be reached: the download fails and the screen offers to try again.
        backend.offline = true
        // The profile loaded before the backend went offline, so only the facesheet download meets
        // the unreachable backend.
        AppDriver.click(profile, R.id.leftLayout)
        val facesheet = AppDriver.settle(profile, 1)
        assertTrue(facesheet is FacesheetActivity)
        assertTrue(AppDriver.visibleTexts(facesheet).toString(), AppDriver.visibleTexts(facesheet).containsAll(listOf("The facesheet could not be downloaded.", "Try again")))

        backend.offline = false
        // Back online, the retry button runs the download again.
        AppDriver.click(facesheet, R.id.action_button)
        AppDriver.settle(facesheet, 1)
        // The viewer has the downloaded document, the messages are gone.
        val viewer = facesheet.findViewById<PDFView>(R.id.pdf_title_text_view)
        assertEquals(View.VISIBLE, viewer.visibility)
        // The downloaded file is named after the user, and its PDF text draws the name with the Tj
        // show-text operator.
        assertTrue(viewer.file.name, viewer.file.name.startsWith("Facesheet - Pia Profile ("))
        assertTrue(viewer.file.readText().contains("(Facesheet: Pia Profile) Tj"))
        assertTrue(viewer.linkHandler is PdfLinkHandler)
        // No text views remain visible once the document shows.
        assertEquals(emptyList<String>(), AppDriver.visibleTexts(facesheet))
    }

    @Test
    fun logOutEndsTheSessionAndUnloadsTheSignedInModules() {
        val profile = openProfile()
        // The token is kept from before log out so the check below can show that the backend now
        // rejects it.
        val token = GlobalContext.get().get<UserPreferences>().accessToken
        AppDriver.click(profile, R.id.secondaryButton)
        AppDriver.settle(profile, 1)
        // The confirmation dialog is found by its tag among the child fragments of the primary
        // navigation fragment.
        val dialog = profile.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("logout_dialog") as LogoutConfirmationDialog
        dialog.binding.positiveBtn.performClick()

        assertTrue(AppDriver.settle(profile, 2) is OnBoardingActivity)
        // getOrNull returns null once no definition for the repository is loaded in Koin.
        assertNull(GlobalContext.get().getOrNull<WaterRepository2>())
        assertFalse(GlobalContext.get().get<UserPreferences>().isLoggedIn)
        // The stand-in no longer takes the session's token.
        val request = Request.Builder().url(backend.url("/user/${account.userId}")).header("Authorization", "Bearer $token").build()
        // use closes the response after its code is read.
        assertEquals(401, OkHttpClient().newCall(request).execute().use { it.code })
    }

    @Test
    fun aConnectLinkOpenedFromOutsideAddsTheDoctor() {
        // The app is started first so the link arrives while it runs.
        AppDriver.settle(AppDriver.launch())
        // Dr. Reed's invite code was entered; the confirmation link comes by email.
        val token = "confirm-" + System.nanoTime()
        // The pending connect carries the same token that the link passes as confirmation_token.
        backend.users[account.userId]!!["connect"] = mapOf("provider" to "provider-reed", "token" to token)
        val link = Uri.parse("https://api.example/auth/verify/connect?auth=${account.userId}&confirmation_token=$token&provider=provider-reed")
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        app.startActivity(Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        // The activity started last, once settled, must be the profile.
        val profile = AppDriver.settle(AppDriver.started.last(), 2)
        assertTrue(profile is ProfileActivity)
        // The backend's providers list now equals provider-reed alone, while the screen lists both
        // doctors.
        assertEquals(listOf("provider-reed"), backend.users[account.userId]!!["providers"])
        assertTrue(AppDriver.visibleTexts(profile).toString(), AppDriver.visibleTexts(profile).containsAll(listOf("Dr. Maya Ortiz", "Dr. Samuel Reed")))
    }
}
