package com.calnovex.patient.vitals.logging.stress

import android.os.Bundle
import com.calnovex.patient.vitals.R
import vitals.BaseVitalResultActivity

class LogStressActivity : BaseVitalResultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a new LogStressLandingFragment to fragment_container only when there is
        // no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, LogStressLandingFragment()).commit()
        }
    }
}
