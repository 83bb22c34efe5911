/*
 * Hosts the blood sugar logging screen by setting its title and placing the landing fragment in
 * the container.
 */
package com.calnovex.patient.vitals.logging.bloodsugar

import android.os.Bundle
import app.res.StringIds2
import app.res.ViewIds
import vitals.BaseVitalResultActivity

class LogBloodSugarActivity : BaseVitalResultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds2.logBloodSugarTitle)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and replacing it again would discard its state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, LogBloodSugarLandingFragment())
                .commit()
    }

}
