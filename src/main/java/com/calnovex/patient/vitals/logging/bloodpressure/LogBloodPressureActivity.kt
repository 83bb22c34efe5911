package com.calnovex.patient.vitals.logging.bloodpressure

import android.os.Bundle
import com.calnovex.patient.vitals.R
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity
import org.koin.android.ext.android.inject
import app.storage.UserPreferences

class LogBloodPressureActivity : BaseLogVitalActivity() {

    private val service: UserPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.blood_pressure)
        // The landing form is swapped into fragmentContainer on the first create only; after a
        // configuration change the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, LogBloodPressureLandingFragment()).commit()
        }
    }
}
