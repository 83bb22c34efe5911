/*
 * Builds the NavDirections for the detail-to-next action: the companion hands back a private data
 * class whose action id is actionDetailToNext and whose bundle carries both back flags.
 */
package questionnaire.mapper

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation actions from the questionnaire detail screen, with the arguments the next detail
 * screen reads (QuestionnaireDetailFragmentArgs).
 */
class DetailDirections {
    companion object Actions {
        fun actionDetailToNext(shouldFinishOnBack: Boolean, shouldWelcomeOnBack: Boolean): NavDirections =
            ActionDetailToNext(shouldFinishOnBack, shouldWelcomeOnBack)
    }

    private data class ActionDetailToNext(
        val shouldFinishOnBack: Boolean,
        val shouldWelcomeOnBack: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.actionDetailToNext
        /**
         * Each call builds a new Bundle; its keys must match the names the next screen's arguments
         * read.
         */
        override fun getArguments() = Bundle().apply {
            putBoolean("shouldFinishOnBack", shouldFinishOnBack)
            putBoolean("shouldWelcomeOnBack", shouldWelcomeOnBack)
        }
    }
}
