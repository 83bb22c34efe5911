/*
 * Contract that opens the logging screen matching an existing ContentModel and hands that model to
 * the screen as JSON. The model's label chooses the screen through VitalType.fromId, and the
 * injected Moshi serializes the model. The result is parsed by VitalIntents, as in
 * LogVitalContract.
 */
package logging.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.VitalType
import com.squareup.moshi.Moshi

class LogVitalWithMoshiContract(
    private val moshi: Moshi
) : ActivityResultContract<ContentModel, ContentModel?>() {

    override fun createIntent(context: Context, input: ContentModel): Intent {
        // Unknown labels fall back to the blood pressure screen
        val vitalEnum = VitalType.fromId(input.label) ?: VitalType.BloodPressure
        val intent = VitalIntents.createIntent(vitalEnum, context)

        val adapter = moshi.adapter(ContentModel::class.java)
        val jsonData = adapter.toJson(input)
        // The receiving screen gets the model as a JSON string under this key, not as a
        // Parcelable.
        intent.putExtra("vital_data_bundle_key", jsonData)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ContentModel? {
        return intent?.let { VitalIntents.parseVitalResult(it) }
    }
}
