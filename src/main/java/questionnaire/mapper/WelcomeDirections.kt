/*
 * Builds the NavDirections for the two navigation actions that leave the welcome screen. Callers
 * use the companion factory functions, which hide private data classes behind the NavDirections
 * type. Each class pairs a fixed action id with a new Bundle built on every getArguments call.
 */
package questionnaire.mapper

import android.os.Bundle
import androidx.navigation.NavDirections

class WelcomeDirections {
    companion object Actions {
        fun actionWelcomeToDetail(shouldFinishOnBack: Boolean, shouldWelcomeOnBack: Boolean) : NavDirections = ActionWelcomeToDetail(shouldFinishOnBack, shouldWelcomeOnBack)
        fun actionWelcomeToUnsupportedQuestion(brandName: String, shouldBlockBack: Boolean) : NavDirections = ActionWelcomeToUnsupportedQuestion(brandName, shouldBlockBack)
    }

    /**
     * The false defaults apply only to direct construction, and the factory always passes both
     * flags.
     */
    private data class ActionWelcomeToDetail(
        val shouldFinishOnBack: Boolean = false,
        val shouldWelcomeOnBack: Boolean = false,
    ) : NavDirections {
        override fun getActionId() = R.id.actionWelcomeToDetail
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The keys are fixed string literals, so renaming a constructor property leaves
                // the Bundle keys unchanged.
                result.putBoolean("shouldFinishOnBack", shouldFinishOnBack)
                result.putBoolean("shouldWelcomeOnBack", shouldWelcomeOnBack)
                return result
            }
    }

    private data class ActionWelcomeToUnsupportedQuestion(
        val brandName: String,
        val shouldBlockBack: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.actionWelcomeToUnsupportedQuestion
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The same holds here: brandName and shouldBlockBack stay the keys even if these
                // properties are renamed.
                result.putString("brandName", brandName)
                result.putBoolean("shouldBlockBack", shouldBlockBack)
                return result
            }
    }
}
