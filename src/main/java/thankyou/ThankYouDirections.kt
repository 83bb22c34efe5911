/*
 * Builds the two navigation actions that leave the thank-you screen. Each is a private value class
 * whose action id and argument Bundle the Navigation component reads when the caller navigates
 * with it.
 */
package thankyou

import android.os.Bundle
import androidx.navigation.NavDirections
import questionnaire.R

/**
 * Navigation actions from the thank-you screen: on to the next questionnaire's detail screen or to
 * the unsupported-question screen, with the arguments those screens read.
 */
class ThankYouDirections {
    /**
     * Named Actions, so Java code reaches the factories through ThankYouDirections.Actions, while
     * Kotlin code calls them on ThankYouDirections.
     */
    companion object Actions {
        fun actionThankYouToDetail(shouldFinishOnBack: Boolean, shouldWelcomeOnBack: Boolean): NavDirections =
            ActionThankYouToDetail(shouldFinishOnBack, shouldWelcomeOnBack)

        fun actionThankYouToUnsupportedQuestion(brandName: String, shouldBlockBack: Boolean): NavDirections =
            ActionThankYouToUnsupportedQuestion(brandName, shouldBlockBack)
    }

    private data class ActionThankYouToDetail(
        val shouldFinishOnBack: Boolean,
        val shouldWelcomeOnBack: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.actionThankYouToDetail
        /**
         * The Bundle keys are the argument names the receiving screen reads, so renaming one here
         * breaks that read.
         */
        override fun getArguments() = Bundle().apply {
            putBoolean("shouldFinishOnBack", shouldFinishOnBack)
            putBoolean("shouldWelcomeOnBack", shouldWelcomeOnBack)
        }
    }

    private data class ActionThankYouToUnsupportedQuestion(
        val brandName: String,
        val shouldBlockBack: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.actionThankYouToUnsupportedQuestion
        override fun getArguments() = Bundle().apply {
            putString("brandName", brandName)
            putBoolean("shouldBlockBack", shouldBlockBack)
        }
    }
}
