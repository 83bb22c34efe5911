/*
 * Displays the history layout with the shared status bar color. VitalHistoryFragment builds its
 * list only when hosted by this activity.
 */
package com.calnovex.patient.vitals.history

import android.os.Bundle
import app.res.ids2.BaseActivity
import vitalsmodule.ColorRes
import vitalsmodule.R

class VitalsHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vital_history)
        setStatusBarColor(ColorRes.statusBar)
    }

    companion object
}
