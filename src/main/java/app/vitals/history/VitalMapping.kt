/*
 * Maps each vital type to an empty vital of its model class, with the type field set to that
 * type's id and measured values left null or -1. The when is an expression with no else branch, so
 * it must cover every VitalType; a new type will not compile until a branch is added here.
 */
package app.vitals.history

import com.calnovex.patient.models.TemperatureUnit
import com.calnovex.patient.models.WeightUnit
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.BodyTemperature
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.BodyWeight
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.HeartRate
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.MoodLevel
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalType

fun VitalType.toVital(): ContentModel = when (this) {
    VitalType.BloodPressure -> BloodPressureVital(value = null, dateTime = null, heartRate = null, bodyPosture = null, type = VitalType.BloodPressure.id)
    // Arguments are positional here, so the type id is bound to the constructor's second
    // parameter.
    VitalType.BloodSugar -> BloodSugarVital(null, VitalType.BloodSugar.id, null, null, null, null, null)
    // Weight and temperature take their unit's default unit and use -1.0 as the reading.
    VitalType.Weight -> BodyWeightVital(
        bodyWeight = BodyWeight(value = -1.0, unit = WeightUnit.defaultUnit()),
        time = null, type = VitalType.Weight.id
    )

    VitalType.Temperature -> BodyTemperatureVital(
        type = VitalType.Temperature.id, time = null,
        bodyTemperature = BodyTemperature(-1.0, TemperatureUnit.defaultUnit())
    )

    VitalType.Pulse -> HeartRateVital(
        type = VitalType.Pulse.id, dateTime = null,
        heartRate = HeartRate(-1)
    )

    VitalType.Stress -> StressVital(
        id = null, type = VitalType.Stress.id, time = null, protocol = null,
        value = -1
    )

    // Unlike the other branches, mood gets a concrete level, OK, rather than -1 or null.
    VitalType.Mood -> MoodVital(
        type = VitalType.Mood.id, time = null, description = null,
        mood = MoodLevel.OK
    )

    VitalType.Sleep -> SleepVital(
        endTime = -1,
        startTime = -1,
        sleepQuality = null,
        sleepImpact = null,
        detail = null,
        type = VitalType.Sleep.id,
        time = -1, id = null, protocol = null
    )

}
