/*
 * Contract for the symptom logging screen. It sends a SymptomLogInput as two extras and reads a
 * SymptomLogResult back from the same two keys. The target activity class is named explicitly
 * inside the calling app's package. A result is produced only from a successful return that
 * carries both values.
 */
package logging.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.calnovex.patient.models.response.SymptomContent

class RenleNoContract : ActivityResultContract<SymptomLogInput, SymptomLogResult?>() {
    override fun createIntent(context: Context, input: SymptomLogInput): Intent {
        val intent = Intent()
        val destinationPackage = "com.calnovex.patient.symptom.logging"
        // The package is the caller's own, and the class name is absolute:
        // com.calnovex.patient.symptom.logging.RenleNoActivity.
        intent.setClassName(context.packageName, "$destinationPackage.RenleNoActivity")
        intent.putExtra("key_symptom_data", input.symptomContent)
        intent.putExtra("key_symptom_event_id", input.eventId)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SymptomLogResult? {
        if (resultCode == Activity.RESULT_OK) {

            val symptomContent = intent?.getParcelableExtra<SymptomContent>("key_symptom_data")
            val symptomEventId = intent?.getStringExtra("key_symptom_event_id")

            // A result needs both the content and a non-empty event id
            if (symptomContent != null && symptomEventId != null && symptomEventId.isNotEmpty()) {
                return SymptomLogResult(symptomContent, symptomEventId)
            }
        }
        // Cancelled results, a null intent or a missing extra all end here.
        return null
    }
}
