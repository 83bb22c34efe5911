/*
 * Holds the two back-navigation flags for the questionnaire detail screen and rebuilds them from a
 * navigation Bundle.
 */
package questionnaire.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionnaireDetailFragmentArgs(val shouldFinishOnBack : Boolean = false,
                                           val shouldWelcomeOnBack : Boolean = false) : NavArgs {

    override fun toString(): String {
        return "QnnaireDetailFragmentArgs(shouldFinishOnBack=$shouldFinishOnBack, shouldWelcomeOnBack=$shouldWelcomeOnBack)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireDetailFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = QuestionnaireDetailFragmentArgs::class.java.classLoader
            // A missing key yields false, which matches the constructor defaults, so an empty
            // Bundle gives QuestionnaireDetailFragmentArgs(false, false).
            val shouldFinishOnBack: Boolean = if (bundle.containsKey("shouldFinishOnBack")) {
                bundle.getBoolean("shouldFinishOnBack")
            } else {
                false
            }
            val shouldWelcomeOnBack =  if (bundle.containsKey("shouldWelcomeOnBack")) {
                bundle.getBoolean("shouldWelcomeOnBack")
            } else {
                false
            }
            return QuestionnaireDetailFragmentArgs(shouldFinishOnBack, shouldWelcomeOnBack)
        }
    }
}
