/*
 * Robolectric creates PushNotificationService and calls its callbacks directly. A
 * doctor_video_call message must post a notification whose tap intent opens VideoCallActivity with
 * should_start_call set. A new token must then be stored on the signed-in user's backend record.
 */
package com.calnovex.patient.firebase

import android.app.NotificationManager
import com.calnovex.patient.AppDriver
import com.calnovex.patient.videocall.ui.VideoCallActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** A doctor's video-call push rings as the incoming-call notification; a new token reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppDriver.backend
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "push${System.nanoTime()}@patient.test", "Pia Push", "secret1", "ORTIZ123")

    @Before
    fun signIn() {
        AppDriver.signIn(account)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aVideoCallPushPostsTheCallNotificationAndANewTokenIsRegistered() {
        // create() runs the service's onCreate before any message is delivered, as the system
        // would.
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        val meta = """{"title": "Video call", "subtitle": "Dr. Maya Ortiz is calling", "doctor": "Dr. Maya Ortiz", "image": ""}"""
        // The message's data map carries the type and a meta field that holds a JSON string.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "doctor_video_call", "meta" to meta)))

        // The notification is looked up by id 11 in the shadowed NotificationManager.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11)
        assertEquals("Dr. Maya Ortiz is calling", shadowOf(notification).contentText)
        // savedIntent is the Intent that the notification's PendingIntent wraps.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(VideoCallActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("should_start_call", false))

        service.onNewToken("token-42")
        // await gives the token upload time to reach the backend before gcm_token is read.
        AppDriver.await()
        assertEquals("token-42", backend.users[account.userId]!!["gcm_token"])
    }
}
