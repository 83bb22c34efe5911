package com.calnovex.patient.videocall

import android.Manifest
import android.media.RingtoneManager
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import app.storage.UserPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.R
import com.calnovex.patient.videocall.ui.VideoCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import standin.BackendStandIn
import videocall.notification.VideoCallNotifier

/** A doctor's meeting waiting on the stand-in, found when the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "call${System.nanoTime()}@patient.test", "Cara Call", "secret1", "ORTIZ123")
    /**
     * A getter, because field initialisers run before signIn starts Koin, and every test starts a
     * new context.
     */
    private val session get() = GlobalContext.get().get<UserPreferences>()

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    /** A doctor's meeting waits on the stand-in; the device has camera, microphone and a ringtone. */
    private fun meetingWaiting() {
        // Every media placement URL points at an example host, so joining reaches no real media
        // server.
        val placement = listOf("AudioFallbackUrl", "AudioHostUrl", "ScreenDataUrl", "ScreenSharingUrl", "ScreenViewingUrl", "SignalingUrl", "TurnControlUrl")
            .associateWith { "wss://media.example/$it" }
        val joinInfo = mapOf(
            "Attendee" to mapOf("Attendee" to mapOf("AttendeeId" to "att-1", "ExternalUserId" to account.userId, "JoinToken" to "token-1")),
            "Meeting" to mapOf("Meeting" to mapOf("ExternalMeetingId" to "ext-7", "MediaPlacement" to placement, "MediaRegion" to "eu-west-1", "MeetingId" to "meeting-7")),
        )
        backend.events.getOrPut(account.userId) { mutableListOf() } += mutableMapOf(
            "type" to "meeting",
            "meeting" to mapOf("meeting" to mapOf("JoinInfo" to joinInfo), "provider" to "provider-ortiz", "doctor" to "Dr. Maya Ortiz", "image" to null),
        )
        // The device has a ringtone, and its player plays anything.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/internal/audio/media/1"))
        // Robolectric's player needs media info for any source it is given; here every source
        // lasts 30 s with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        // Granted ahead, so the call never stops to ask for camera or microphone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
    }

    @Test
    fun aWaitingMeetingRingsIsJoinedAndLeavingEndsIt() {
        meetingWaiting()

        // Coming to the foreground finds the meeting and rings with the doctor's name (the splash may
        // open home before or after the call screen).
        AppDriver.settle(AppDriver.launch())
        // single: the foreground check must open exactly one call screen, whichever order it and
        // home start in.
        val call = AppDriver.started.single { it is VideoCallActivity }
        // "MO" are the initials of the doctor's name.
        assertTrue(AppDriver.visibleTexts(call).containsAll(listOf("Dr. Maya Ortiz", "MO")))

        // Answering joins the meeting: the call screen connects with the doctor and offers its controls.
        AppDriver.click(call, R.id.answerButton)
        AppDriver.settle(call, 2)
        assertTrue(AppDriver.visibleTexts(call).containsAll(listOf("Connecting with Dr. Maya Ortiz", "Mute", "End call")))
        // The stored id is the external meeting id, not the MeetingId.
        assertEquals("ext-7", session.lastVideoCallMeetingId)

        AppDriver.click(call, R.id.muteBtn)
        assertTrue(AppDriver.visibleTexts(call).contains("Unmute"))

        // Leaving ends the call and closes its task.
        AppDriver.click(call, R.id.endCallBtn)
        assertTrue(call.isFinishing)
        // Two lookups: one when the app came to the foreground, one made by the call screen
        // itself.
        assertEquals(2, backend.calls.count { it.method == "GET" && it.path == "/user/${account.userId}/meeting" })
    }

    @Test
    fun pressingBackTwiceWhileRingingDeclinesTheCall() {
        meetingWaiting()
        AppDriver.settle(AppDriver.launch())
        val call = AppDriver.started.single { it is VideoCallActivity } as VideoCallActivity
        assertTrue(AppDriver.visibleTexts(call).contains("Dr. Maya Ortiz"))

        // The first back while ringing does not decline; only the second finishes the call screen.
        call.onBackPressedDispatcher.onBackPressed()
        assertFalse(call.isFinishing)
        call.onBackPressedDispatcher.onBackPressed()
        assertTrue(call.isFinishing)
    }

    @Test
    fun tappingTheCallNotificationGoesStraightIntoTheCall() {
        meetingWaiting()
        // Meta as the push carries it, as a JSON string; the doctor's image is empty.
        val meta = """{"title": "Video call", "subtitle": "Your doctor is calling", "doctor": "Dr. Maya Ortiz", "image": ""}"""
        val notification = GlobalContext.get().get<VideoCallNotifier>().buildNotification(app, mapOf("meta" to meta), R.drawable.ic_mic, R.drawable.ic_mic)

        // The call screen finds the meeting and its doctor itself.
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        AppDriver.settle(call, 2)
        assertTrue(AppDriver.visibleTexts(call).containsAll(listOf("Connecting with Dr. Maya Ortiz", "End call")))
        // With no meeting in the intent, the call screen fetched the user's content to find the
        // doctor.
        assertTrue(backend.calls.any { it.method == "GET" && it.path == "/user/${account.userId}/content" })
    }

    @Test
    fun aDeclinedCallDoesNotRingAgainOnTheNextReturn() {
        meetingWaiting()
        AppDriver.settle(AppDriver.launch())
        val call = AppDriver.started.single { it is VideoCallActivity } as VideoCallActivity
        call.onBackPressedDispatcher.onBackPressed()
        call.onBackPressedDispatcher.onBackPressed()
        assertTrue(call.isFinishing)

        // The app goes to the background (every screen stops) and is opened again.
        AppDriver.started.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnStop(it) }
        AppDriver.settle(AppDriver.launch())
        // Looked up on each return (the call screen looked once more), and not rung again.
        assertEquals(3, backend.calls.count { it.method == "GET" && it.path == "/user/${account.userId}/meeting" })
        assertTrue(AppDriver.started.toString(), AppDriver.started.none { it is VideoCallActivity })
    }
}
