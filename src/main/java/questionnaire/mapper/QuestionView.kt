package questionnaire.mapper

import android.content.Intent
import android.os.Bundle

/**
 * Only the listener properties must be implemented. getSavedState returning null means there is
 * nothing to save.
 */
interface QuestionView {
    var responseChangeListener: ResponseChangeListener?
    var questionActionListener: QuestionActionListener?
    fun onPause() {

    }
    // No body: every question view is a View, and View's own onActivityResult implements this.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onVisibilityChanged(visible: Boolean) {}
    fun getSavedState() : Bundle? {
        return null
    }

    fun onResume() {

    }

    fun onSubmit() {}
    fun onDetach() {}
    fun onDestroy() {}
    fun setLoading(loading: Boolean) {}
    fun restoreState(bundle: Bundle) {}
}
