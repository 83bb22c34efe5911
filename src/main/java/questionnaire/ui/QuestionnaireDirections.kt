/*
 * Builds the NavDirections for two navigations that leave the survey detail screen: one to the
 * welcome screen and one to the thank-you list. Each private class pairs an action id from
 * ActionIds with the Boolean flags it puts in its argument Bundle. Equality, hashing and text for
 * each class are defined from those flags alone. Callers get these objects only through the two
 * public factory functions, which return them typed as NavDirections.
 */
package questionnaire.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import questionnaire.mapper.ActionIds

class QuestionnaireDirections {
    companion object {

        /**
         * Two instances are equal whenever shouldBlockBack matches. The default of false is never
         * used here, because the factory below always passes a value.
         */
        private class ActionDetailToSurveyWelcome(private val shouldBlockBack: Boolean = false) : NavDirections {
            override fun getActionId() = ActionIds.actionDetailToSurveyWelcome

            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("shouldBlockBack", this.shouldBlockBack
                )
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionDetailToSurveyWelcome) return false

                if (shouldBlockBack != other.shouldBlockBack) return false

                return true
            }

            override fun hashCode(): Int {
                return if (shouldBlockBack) 1 else 0
            }

            override fun toString(): String {
                return "ActionDetailToSurveyWelcomeFragment(shouldBlockBack=$shouldBlockBack)"
            }
        }

        private class ActionSurveyDetailToThankYouList(private val blockBackNavigation : Boolean,
                                                       private val ignoreQuestionThanksList : Boolean) : NavDirections {
            override fun getActionId() = ActionIds.actionSurveyDetailToThankYouList

            override fun getArguments(): Bundle {
                // Both flags are written on every call, each under its own name as the key, so the
                // receiving screen finds them even when they are false.
                val result = Bundle()
                result.putBoolean("blockBackNavigation", this.blockBackNavigation)
                result.putBoolean("ignoreQuestionThanksList", this.ignoreQuestionThanksList)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionSurveyDetailToThankYouList) return false
                if (blockBackNavigation != other.blockBackNavigation) return false
                if (ignoreQuestionThanksList != other.ignoreQuestionThanksList) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the flags as 31 * first + second, so (true, false) gives 31, (false,
                // true) gives 1 and (true, true) gives 32.
                var result = if (blockBackNavigation) 1 else 0
                result = 31 * result + if (ignoreQuestionThanksList) 1 else 0
                return result
            }

            override fun toString(): String {
                return "ActionSurveyDetailFragmentToThankYouQnnaireListFragment(blockBackNavigation=$blockBackNavigation, ignoreQuestionThanksList=$ignoreQuestionThanksList)"
            }
        }

        /**
         * Returns the private class as NavDirections, so its concrete type stays hidden from
         * callers.
         */
        fun actionDetailToSurveyWelcome(shouldBlockBack : Boolean) : NavDirections {
            return ActionDetailToSurveyWelcome(shouldBlockBack)
        }

        fun actionSurveyDetailToThankYouList(blockBackNavigation : Boolean,
                                             ignoreQuestionThanksList : Boolean
        ) : NavDirections {
            return ActionSurveyDetailToThankYouList(blockBackNavigation, ignoreQuestionThanksList)
        }
    }
}
