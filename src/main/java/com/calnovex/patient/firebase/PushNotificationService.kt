/*
 * Handles Firebase Cloud Messaging events for the patient app: incoming doctor video call pushes
 * and refreshed registration tokens. A call push is acted on only when a user id is stored in
 * UserPreferences. FeatureFlags then decides whether VideoCallNotifier opens the call directly or
 * builds a notification to post. Each new token is saved to ApplicationPreferences and, when a
 * user is signed in, sent to PatientApi on a background coroutine scope owned by the service.
 */
package com.calnovex.patient.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.api.PatientApi
import logging.Logger
import app.setup.FeatureFlags
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import com.calnovex.patient.R
import com.calnovex.patient.models.request.RegisterTokenRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import videocall.notification.VideoCallNotifier

class PushNotificationService : FirebaseMessagingService() {

    private val session: UserPreferences by inject()
    private val tokenRepository: ApplicationPreferences by inject()
    private val notificationHelper: VideoCallNotifier by inject()
    private val featureFlags: FeatureFlags by inject()
    private val doctorApi: PatientApi by inject()
    /**
     * The IO dispatcher keeps the token upload in onNewToken off the thread that delivers these
     * callbacks.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Any other message type, or a call push that arrives while no user id is stored, is
        // ignored.
        if (message.data["type"] == "doctor_video_call") {
            val user = session.userId
            if (!user.isNullOrEmpty()) {
                if (featureFlags.isEnabled())
                    // With the flag on, no notification is posted; the call is handed straight to
                    // the notifier along with the raw message data.
                    notificationHelper.openCall(this, message.data)
                else {
                    // From Android 8.0 onward, a notification can only be posted on a registered
                    // channel, so the channel is created before notifying.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = notificationHelper.createChannel(this)
                        val mNotificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        mNotificationManager.createNotificationChannel(channel)
                    }
                    // Fixed id, so a newer call notification replaces the previous one
                    NotificationManagerCompat
                        .from(this)
                        .notify(
                            11,
                            notificationHelper
                                .buildNotification(
                                    this,
                                    message.data,
                                    R.drawable.ic_notification_small,
                                    R.drawable.ic_notification_logo
                                )
                        )
                }
            }
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Saved even when no user is signed in, so the latest token is always kept locally.
        tokenRepository.firebaseToken = token
        val user = session.userId
        if (!user.isNullOrEmpty())
            // The upload only starts for a signed-in user, because the user id is part of the
            // registration call.
            scope.launch {
                try {
                    doctorApi.registerToken(
                        user,
                        RegisterTokenRequest(token, "4.5.4")
                    )
                } catch (e: Exception) {
                    // Upload failures are only logged; nothing here retries the registration.
                    Logger.logException(e)
                }
            }
    }

}
