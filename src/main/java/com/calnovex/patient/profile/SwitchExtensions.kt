package com.calnovex.patient.profile

import android.widget.CompoundButton

/** Whether the switch is turned on. */
internal fun CompoundButton.isOn(): Boolean = isChecked
