/*
 * Contract that opens the vital logging screen for a VitalType and reads the logged vital back,
 * with VitalIntents building the intent and parsing the result.
 */
package logging.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.VitalType

class LogVitalContract : ActivityResultContract<VitalType, ContentModel?>() {

    override fun createIntent(context: Context, input: VitalType): Intent {
        return VitalIntents.createIntent(input, context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ContentModel? {
        // A null intent yields null, whatever the result code.
        return intent?.let { VitalIntents.parseVitalResult(it) }
    }
}
