/*
 * Maps each VitalType to its logging activity and reads a logged vital back out of a result
 * intent. The public functions only forward to private helpers. createIntent sets an explicit
 * component and no extras. parseVitalResult uses the type extra as a gate before it reads the
 * vital itself. Both vital contracts in this package route their intents through here.
 */
package logging.contracts

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.VitalType

object VitalIntents {

    fun createIntent(input: VitalType, context: Context): Intent {
        return buildActivityIntent(input, context)
    }

    fun parseVitalResult(intent: Intent): ContentModel? {
        return readVitalExtra(intent)
    }

    private fun buildActivityIntent(vitalType: VitalType, context: Context): Intent {
        val intent = Intent()
        // The component is the caller's package plus an absolute class name; for example,
        // BloodSugar gives com.calnovex.patient.vitals.logging.bloodsugar.LogBloodSugarActivity
        // under context.packageName.
        val destinationPackage = "com.calnovex.patient" + "." + "vitals.logging"
        when (vitalType) {
            VitalType.BloodPressure -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".bloodpressure.LogBloodPressureActivity"
                )
            }

            VitalType.BloodSugar -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".bloodsugar.LogBloodSugarActivity"
                )
            }

            VitalType.Weight -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".weight.LogWeightActivity"
                )
            }

            VitalType.Temperature -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".temperature.LogTemperatureActivity"
                )
            }

            VitalType.Pulse -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".heartrate.LogHeartRateActivity"
                )
            }

            VitalType.Stress -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".stress.LogStressActivity"
                )
            }

            VitalType.Mood -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".mood.LogMoodActivity"
                )
            }

            VitalType.Sleep -> {
                intent.setClassName(
                    context.packageName,
                    destinationPackage + ".sleep.LogSleepActivity"
                )
            }
        }
        // The intent carries only the component, so callers add any extras.
        return intent
    }

    private fun readVitalExtra(intent: Intent): ContentModel? {
        // The type extra acts as a gate: if it is missing, the cast yields null and the when
        // returns null.
        val vitalType = intent.getSerializableExtra("bundle_result_type") as VitalType?
        return when (vitalType) {
            VitalType.BloodPressure,
            VitalType.BloodSugar,
            VitalType.Weight,
            VitalType.Temperature,
            VitalType.Pulse,
            VitalType.Stress,
            VitalType.Mood,
            VitalType.Sleep -> {
                // For any listed type the vital is read as a generic Parcelable and then cast to
                // ContentModel; if the vital extra is missing, the result is null.
                intent.getParcelableExtra<Parcelable>("bundle_result_vital") as ContentModel?
            }
            else -> null
        }
    }
}
