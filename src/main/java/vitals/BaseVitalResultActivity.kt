package vitals

import app.vitals.history.ContentModel
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity

/**
 * Logging host whose forms show their result through showVitalResult.
 */
open class BaseVitalResultActivity : BaseLogVitalActivity() {

    /**
     * Exposes showResponseFrag to the forms and passes every argument through unchanged.
     */
    fun showVitalResult(vital: ContentModel, headerText: String, headerSubText: String, headerInitialImage: Int) =
        showResponseFrag(vital, headerText, headerSubText, headerInitialImage)
}
