package app.profile.common

import com.calnovex.patient.models.vitals.BloodGlucose
import com.calnovex.patient.models.vitals.HeartRate

/**
 * Units shown with logged vitals and the values the logging counters start from.
 */
object VitalDefaults {
    val instance: VitalDefaults
        get() = this

    val bloodSugarUnit: String
        get() = BloodGlucose.defaultUnit

    fun heartRateUnit() = HeartRate.unit()

    /**
     * Pulse and heart rate share HeartRate's unit, so changing one changes both.
     */
    fun pulseUnit() = HeartRate.unit()

    /**
     * Returns the same text as keyOfUnit below.
     */
    fun bloodPressureUnit() = "mmHg"

    /** The unit left out of a last reading shown on the vitals home. */
    const val keyOfUnit = "mmHg"

    /**
     * 120 over 80 with a pulse of 72 are where the counters start, not measured values.
     */
    fun defaultSystolic() = 120

    fun defaultDiastolic() = 80

    fun defaultPulse() = 72

    fun defaultHeartRate() = 72

    /**
     * The counter's starting value when no other default applies.
     */
    fun defaultCount() = 100
}
