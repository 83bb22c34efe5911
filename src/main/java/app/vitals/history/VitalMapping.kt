package app.vitals.history

import com.calnovex.patient.models.TemperatureUnit
import com.calnovex.patient.models.WeightUnit
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.BodyWeight
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.MoodLevel
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalType

/**
 * Builds a placeholder vital of each type, tagged with that type's id, for a history list.
 */
fun VitalType.toVital(): ContentModel = when (this) {
    VitalType.BloodPressure -> BloodPressureVital(vitalType = VitalType.BloodPressure.id)
    VitalType.BloodSugar -> BloodSugarVital(vitalType = VitalType.BloodSugar.id)
    // A -1 reading marks "no value recorded"; real measurements are assumed never to be negative.
    VitalType.Weight -> BodyWeightVital(
        bodyWeight = BodyWeight(weight = -1.0, scale = WeightUnit.default),
        vitalType = VitalType.Weight.id
    )

    VitalType.Temperature -> BodyTemperatureVital(
        vitalType = VitalType.Temperature.id,
        bodyTemperature = -1.0,
        scale = TemperatureUnit.default
    )

    VitalType.Pulse -> HeartRateVital(
        vitalType = VitalType.Pulse.id,
        heartRate = -1
    )

    VitalType.Stress -> StressVital(
        vitalType = VitalType.Stress.id,
        stressLevel = -1
    )

    // Mood has no sentinel, so an empty entry reads as OK.
    VitalType.Mood -> MoodVital(
        vitalType = VitalType.Mood.id,
        level = MoodLevel.OK
    )

    // Sleep leaves every time and duration at -1 and optional parts null until a record fills
    // them.
    VitalType.Sleep -> SleepVital(
        wakeUpTime = -1,
        sleepTime = -1,
        wakeupQuality = null,
        duration = -1,
        sleepPhases = null,
        vitalType = VitalType.Sleep.id,
        time = null
    )

}
