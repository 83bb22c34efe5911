/*
 * Hosts the temperature-logging flow, adding the landing fragment only on first creation so that a
 * restored fragment is not added twice.
 */
package com.calnovex.patient.vitals.logging.temperature

import android.os.Bundle
import app.res.ViewIds
import vitals.BaseVitalResultActivity

class LogTemperatureActivity : BaseVitalResultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                LogTemperatureLandingFragment()
            )
            .commit()
    }
}
