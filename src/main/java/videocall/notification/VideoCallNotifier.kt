/*
 * Turns an incoming push data map into a ringing video-call notification, a matching notification
 * channel, or a direct launch of the call screen. parseCallData reads the title, subtitle, doctor
 * name and image from a JSON string under "meta", falling back to string resources and empty
 * strings. buildNotification puts that data into two PendingIntents for the same activity, a
 * full-screen ring intent and a tap intent, which differ in their extras and request codes.
 * openCall skips the notification and starts the activity at once. The channel from createChannel
 * uses the same CHANNEL_ID as the builder, so on Android 8+ it must be registered before the
 * notification is posted, or the notification will not show.
 */
package videocall.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.video.R
import com.calnovex.patient.videocall.ui.VideoCallActivity
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class VideoCallNotifier {

    /**
     * Carries the parsed push values into the notification text and the intent extras; empty
     * doctor fields mean the push did not supply them.
     */
    data class CallData(
        val title: String,
        val subtitle: String,
        val doctorName: String,
        val doctorImage: String
    )

    /**
     * Tap intent, flagged to start the call. Its request code differs from the ring intent's
     * because extras do not count when PendingIntents are matched; with equal codes,
     * FLAG_UPDATE_CURRENT would merge the two and keep only the later extras.
     */
    private fun createCallPendingIntent(
        context: Context, doctorName: String?, doctorImage: String?
    ): PendingIntent {
        val fullScreenIntent = Intent(context, VideoCallActivity::class.java)
        /**
         * NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK makes
         * the call screen the only activity in that task.
         */
        fullScreenIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        fullScreenIntent.putExtra("should_start_call", true)
        fullScreenIntent.putExtra(Companion.DOCTOR_NAME_KEY, doctorName)
        fullScreenIntent.putExtra(Companion.DOCTOR_IMAGE_KEY, doctorImage)

        return PendingIntent.getActivity(
            context, INCOMING_CALL_REQUEST_CODE, fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Full-screen intent shown while the device rings, sent with the ring flag set to false.
     */
    private fun createRingPendingIntent(
        context: Context, doctorName: String?, doctorImage: String?
    ): PendingIntent {
        val fullScreenIntent = Intent(context, VideoCallActivity::class.java)
        fullScreenIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        fullScreenIntent.putExtra("should_ring_key", false)
        fullScreenIntent.putExtra(Companion.DOCTOR_NAME_KEY, doctorName)
        fullScreenIntent.putExtra(Companion.DOCTOR_IMAGE_KEY, doctorImage)

        return PendingIntent.getActivity(
            context, RING_REQUEST_CODE, fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun parseCallData(context: Context, data: Map<String, String>): CallData {
        var title = context.getString(R.string.video_call)
        var subtitle = context.getString(R.string.video_call_from_your_doctor)

        // Without a "meta" entry, the JSON step is skipped and both doctor fields stay empty.
        val meta = data["meta"] ?: return CallData(title, subtitle, "", "")

        var doctorName = ""
        var doctorImage = ""

        // JSONObject.getString throws when a key is missing, so parsing stops at the first absent
        // key: for {"title":"A"} the title is "A", the subtitle keeps its default, and the doctor
        // fields stay empty. Malformed JSON is logged and leaves every default in place.
        try {
            val metaData = JSONObject(meta)
            title = metaData.getString("title") ?: title
            subtitle = metaData.getString("subtitle") ?: subtitle
            doctorName = metaData.getString("doctor") ?: ""
            doctorImage = metaData.getString("image") ?: ""
        } catch (e: JSONException) {
            Logger.error(e)
        }

        return CallData(title, subtitle, doctorName, doctorImage)
    }

    fun buildNotification(
        context: Context, data: Map<String, String>, smallIcon: Int, largeIcon: Int
    ): Notification {
        val callData = parseCallData(context, data)

        // PRIORITY_MAX, CATEGORY_CALL and a full-screen intent marked high priority let the call
        // take over the screen. The notification is removed on tap or after 30 s. The sound and
        // stream set here apply only below Android 8; from then on the channel's sound is used. If
        // getDrawable returns null, no large icon is set.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentText(callData.subtitle)
            .setContentTitle(callData.title)
            .setSmallIcon(smallIcon)
            .setLargeIcon(
                ContextCompat.getDrawable(context, largeIcon)
                    ?.toBitmap()
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setFullScreenIntent(
                createRingPendingIntent(
                    context = context,
                    doctorName = callData.doctorName,
                    doctorImage = callData.doctorImage
                ), true
            )
            .setContentIntent(
                createCallPendingIntent(
                    context = context,
                    doctorName = callData.doctorName,
                    doctorImage = callData.doctorImage
                )
            )
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_RING)
            .setTimeoutAfter(30_000)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)

        return builder.build()
    }

    /**
     * IMPORTANCE_HIGH allows heads-up display. Once the system has registered a channel, the app
     * cannot change its sound or importance, so new values here take effect only under a new
     * channel id.
     */
    fun createChannel(context: Context): NotificationChannel {
        val name = context.getString(R.string.calls)
        val description = context.getString(R.string.calls_from_your_doctor)
        return NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH).apply {
            setDescription(description)
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
            )
            enableVibration(true)
        }
    }

    /**
     * Launches the call screen with only the doctor extras, without the start or ring flags the
     * notification intents carry; NEW_TASK allows the launch from a non-activity context.
     */
    fun openCall(context: Context, data: Map<String, String>) {
        val callData = parseCallData(context, data)
        val intent = Intent(context, VideoCallActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Companion.DOCTOR_NAME_KEY, callData.doctorName)
        intent.putExtra(Companion.DOCTOR_IMAGE_KEY, callData.doctorImage)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Request codes 1 and 2 keep the ring and tap PendingIntents apart.
         */
        private const val RING_REQUEST_CODE = 1

        private const val INCOMING_CALL_REQUEST_CODE = 2

        private const val DOCTOR_NAME_KEY = "doctor_name_key"
        private const val DOCTOR_IMAGE_KEY = "doctor_image_key"

        private const val CHANNEL_ID = "voip_calls4"
    }
}
