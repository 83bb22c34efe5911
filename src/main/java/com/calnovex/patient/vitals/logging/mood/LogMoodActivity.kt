/*
 * Opens the mood-logging screen by titling it and placing the landing fragment in its container.
 */
package com.calnovex.patient.vitals.logging.mood

import android.os.Bundle
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity
import res.StringIds
import app.res.ViewIds

class LogMoodActivity : BaseLogVitalActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.logMood)

        // Only on a fresh start, because after recreation a replace would discard the fragment the
        // manager has already restored.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, LogMoodLandingFragment())
            .commit()
    }
}
