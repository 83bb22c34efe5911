package com.calnovex.patient.videocall.permissions

import android.Manifest
import android.app.Activity
import android.app.Application
import app.api.PatientApiFactory
import app.common.commonModule
import app.setup.MatomoTrackerFactory
import app.storage.ApplicationPreferences
import app.navigation.Navigator
import app.storage.UserPreferences
import com.calnovex.core.view.LoaderButton
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import flavor.FlavorConfig
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import serialization.SerializerFactory
import standin.BackendStandIn
import standin.UserRoutes

/**
 * The permission flow that ends the sign-up. BaseApplication's modules do not compile yet, so Koin
 * gets the app-wide values as its dataModule builds them, and commonModule, which holds the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCallPermissionFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        val backend = AppDriver.backend
        val data = module {
            single { UserPreferences("com.calnovex.android.prefs", androidContext()) }
            single { ApplicationPreferences("com.calnovex.android.application.prefs", androidContext()) }
            single { PatientApiFactory.createPatientApi("https://api.example", SerializerFactory.buildMoshi(), HttpLoggingInterceptor(), get()) }
            single { MatomoTrackerFactory.createTracker(androidApplication(), get()) }
            single { Navigator }
            single { FlavorConfig.create(androidContext(), false) }
        }
        startKoin { androidContext(app); modules(data, commonModule) }
        val account = BackendStandIn.Account("user-" + System.nanoTime(), "vc${System.nanoTime()}@patient.test", "Vic Caller", "secret1", "ORTIZ123")
        backend.accounts[account.email] = account
        UserRoutes.createUser(backend, account)
        GlobalContext.get().get<UserPreferences>().apply {
            accessToken = backend.signIn(account)
            userId = account.userId
        }
    }

    @After
    fun stop() = stopKoin()

    /** Lets the main looper run, with time for the stand-in's answers, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the flow did not get there")
    }

    private fun Activity.click(id: Int) = findViewById<LoaderButton>(id).button.performClick()

    @Test
    fun signUpGoesThroughWelcomeAndCameraToTheNextActivity() {
        Navigator.openVideoCallPermission(app, "Dr. Maya Ortiz", "", "com.calnovex.patient.home.HomeActivity", true)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoCallPermissionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(VideoCallPermissionActivity::class.java, intent).setup().get()

        // The router loads the doctor, then the welcome shows them.
        waitFor { AppDriver.visibleTexts(activity).contains("Dr. Maya Ortiz") }
        activity.click(R.id.confirm_button)

        // Camera and microphone are missing: their screen asks, and the user allows them.
        waitFor { AppDriver.visibleTexts(activity).contains("Allow access to your Camera and microphone") }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        activity.click(R.id.action_button)

        waitFor { activity.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.calnovex.patient.home.HomeActivity", next.component!!.className)
    }
}
