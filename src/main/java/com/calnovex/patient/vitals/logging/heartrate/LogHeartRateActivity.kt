package com.calnovex.patient.vitals.logging.heartrate

import android.os.Bundle
import app.res.ViewIds
import vitals.BaseVitalResultActivity

class LogHeartRateActivity : BaseVitalResultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new landing fragment is created on first launch only; when the activity is
        // recreated with saved state, the restored fragment is kept.
        if (savedInstanceState != null) return
        val heartRateFragment = LogHeartRateLandingFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                heartRateFragment
            )
            .commit()
    }
}
