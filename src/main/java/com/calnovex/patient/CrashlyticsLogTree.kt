/*
 * Forwards only warning and error Timber logs to Crashlytics. The message is sent as a log entry
 * and any attached throwable is recorded as a non-fatal exception; lower priorities are dropped.
 */
package com.calnovex.patient

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsLogTree: Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.WARN || priority == Log.ERROR) {
            FirebaseCrashlytics.getInstance().log(message)
            t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
