package handler

import android.app.Activity
import logging.Logger

/** Handles the intent an activity was (re)started with: records the link it carries. */
object IntentHandler {
    fun handle(activity: Activity) {
        // An intent without data, or no intent at all, logs nothing.
        val data = activity.intent?.data ?: return
        Logger.info("Opened with link $data")
    }
}
