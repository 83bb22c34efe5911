package com.calnovex.patient.vitals.logging.sleep

import android.os.Bundle
import res.StringIds
import app.res.ViewIds
import vitals.BaseVitalResultActivity

class LogSleepActivity : BaseVitalResultActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.logSleepTitle)
        // Shows the landing fragment in the shared container on the first create only; a
        // recreated activity keeps what was restored there.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, LogSleepLandingFragment())
            .commit()
    }
}
