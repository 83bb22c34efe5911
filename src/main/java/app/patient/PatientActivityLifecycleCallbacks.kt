/*
 * Counts started activities to detect when the app comes to the foreground. On that transition, if
 * a user id is stored, it fetches the current meeting in a background coroutine. If the meeting's
 * external id differs from the one last stored, it records the new id and opens VideoCallActivity.
 * Only the start and stop callbacks do any work.
 */
package app.patient

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.api.PatientApi
import app.log.Logger
import app.storage.UserPreferences
import com.calnovex.patient.videocall.ui.VideoCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PatientActivityLifecycleCallbacks(
    private val localStorage: UserPreferences,
    private val apiService: PatientApi
) : Application.ActivityLifecycleCallbacks {

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so a value of 1 after raising
     * means no other activity was started.
     */
    private var activityCounter = 0
    /**
     * Because of SupervisorJob, a failed launch does not cancel the scope for later launches, and
     * Dispatchers.Default keeps the network call off the main thread.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )
    private fun startVideoCall(
        context: Context,
        doctorName: String?,
        doctorImage: String?
    ) {
        val intent = Intent(context, VideoCallActivity::class.java)
        // Lets startVideoCall start the activity from any Context it is given.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("doctor_name_key", doctorName)
        intent.putExtra("doctor_image_key", doctorImage)
        context.startActivity(intent)
        NotificationManagerCompat.from(context).cancel(11)
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityCounter++
        Logger.info("Activity Counter: $activityCounter Starting ${activity::class.java.name}")
        // Android starts the next activity before stopping the previous one, so moving between
        // screens goes 1, 2, 1 and never triggers the check. Only a return from 0 triggers it, and
        // not when that first activity is the call screen itself.
        if (activityCounter == 1 && activity !is VideoCallActivity) {
            Logger.info("Resumed App")
            localStorage.userId?.let {
                scope.launch{
                    try {
                        val response=apiService.getMeeting(it)
                        val currentMeetingViewedId=response.meeting.meeting.externalMeetingId
                        // The id is stored before the call screen starts, so each meeting opens it
                        // at most once across returns to the foreground.
                        if(localStorage.lastVideoCallMeetingId!=currentMeetingViewedId) {
                            localStorage.lastVideoCallMeetingId = currentMeetingViewedId
                            startVideoCall(activity, response.doctor, response.image)
                        }else{
                            Logger.debug("Meeting already had a response")
                        }
                    }catch (e:Exception){
                        // Every exception from the fetch, including network errors, ends here and
                        // is only logged at debug level.
                        Logger.debug("No Meeting present currently")
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Reaching 0 means no started activities remain, and the next start will recheck for a
     * meeting.
     */
    override fun onActivityStopped(activity: Activity) {
        activityCounter--
        Logger.info("Activity Counter: $activityCounter Stopping ${activity::class.java.name}")
        if (activityCounter == 0) {
            Logger.info("Stopped App")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
