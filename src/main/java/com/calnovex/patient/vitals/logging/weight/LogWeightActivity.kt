package com.calnovex.patient.vitals.logging.weight

import android.os.Bundle
import app.res.ViewIds
import vitals.BaseVitalResultActivity

/**
 * Activity for the body weight vital logging section in patient app
 * */
class LogWeightActivity : BaseVitalResultActivity() {
    /**
     * Replacing rather than adding the fragment means the container never holds more than one
     * landing fragment, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, LogWeightLandingFragment()).commit()
        }
    }
}
