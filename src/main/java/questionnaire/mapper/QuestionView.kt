package questionnaire.mapper

import android.content.Intent
import android.os.Bundle

/**
 * Only the listener property must be implemented. getSavedState returning null means there is
 * nothing to save.
 */
interface QuestionView {
    var responseChangeListener: ResponseChangeListener?
    fun onPause() {

    }
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    fun onVisibilityChanged(visible: Boolean) {}
    fun getSavedState() : Bundle? {
        return null
    }

    fun onResume() {

    }
}
