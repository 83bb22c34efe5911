package com.calnovex.patient.videocall.permissions

import android.Manifest
import android.app.Activity
import app.navigation.Navigator
import app.storage.ApplicationPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The permission flow that ends the sign-up, for a user the stand-in has just signed up. */
@RunWith(RobolectricTestRunner::class)
class VideoCallPermissionFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Signs in as the sign-up does: the session is stored, then the signed-in modules are loaded. */
    @Before
    fun signIn() {
        val backend = AppDriver.backend
        val account = BackendStandIn.Account("user-" + System.nanoTime(), "vc${System.nanoTime()}@patient.test", "Vic Caller", "secret1", "ORTIZ123")
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun signUpGoesThroughWelcomeAndCameraToTheNextActivity() {
        // The flow opens the activity named here once it is done, as checked at its end.
        Navigator.openVideoCallPermission(app, "Dr. Maya Ortiz", "", "com.calnovex.patient.home.HomeActivity", true)
        val intent = shadowOf(app).nextStartedActivity
        // Resolving through the package manager proves the manifest declares the flow's activity.
        assertEquals(VideoCallPermissionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // Robolectric records the start without running it, so the activity is built from the
        // recorded intent.
        val activity: Activity = Robolectric.buildActivity(VideoCallPermissionActivity::class.java, intent).setup().get()

        // The router loads the doctor, then the welcome shows them.
        AppDriver.settle(activity) { AppDriver.visibleTexts(it).contains("Dr. Maya Ortiz") }
        AppDriver.click(activity, R.id.confirm_button)

        // Camera and microphone are missing: their screen asks, and the user allows them.
        AppDriver.settle(activity) { AppDriver.visibleTexts(it).contains("Allow access to your Camera and microphone") }
        // Granted before the tap, so the screen's check finds both permissions allowed and moves
        // on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        AppDriver.click(activity, R.id.action_button)

        val next = AppDriver.settle(activity)
        assertTrue(activity.isFinishing)
        assertEquals("com.calnovex.patient.home.HomeActivity", next.javaClass.name)
    }

    @Test
    fun homeOpensTheFlowAgainWhenLogOutFlaggedIt() {
        // The profile's log out found the camera or microphone missing.
        GlobalContext.get().get<ApplicationPreferences>().setIsVideoCallPermissionShown(true)
        val flow = AppDriver.settle(AppDriver.launch()) { AppDriver.visibleTexts(it).contains("Dr. Maya Ortiz") }
        assertTrue(flow is VideoCallPermissionActivity)
        // Home starts first and then opens the flow on top of it, so it is the second to last
        // screen started.
        assertEquals("com.calnovex.patient.home.HomeActivity", AppDriver.started[AppDriver.started.size - 2].javaClass.name)
    }
}
