package thankyou

import android.os.Bundle

/**
 * Arguments of the thank-you screen, under the keys that
 * QuestionnaireDirections.actionSurveyDetailToThankYouList writes; a missing key reads as false.
 */
class ThankYouFragmentArgs(
    val blockBackNavigation: Boolean,
    val ignoreQuestionThanksList: Boolean
) {
    companion object {
        /**
         * An empty bundle gives false for both flags.
         */
        fun parse(bundle: Bundle) = ThankYouFragmentArgs(
            bundle.getBoolean("blockBackNavigation", false),
            bundle.getBoolean("ignoreQuestionThanksList", false)
        )
    }
}
