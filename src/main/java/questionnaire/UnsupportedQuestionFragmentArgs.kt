package questionnaire

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the unsupported-question screen, read from the keys that
 * WelcomeDirections.actionWelcomeToUnsupportedQuestion writes: the brand name fills the update
 * message and shouldBlockBack turns off back.
 */
class UnsupportedQuestionFragmentArgs(
    val questionType: String?,
    val disableBackPress: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnsupportedQuestionFragmentArgs {
            // Set before any read, so values resolve with the app's class loader.
            bundle.classLoader = UnsupportedQuestionFragmentArgs::class.java.classLoader
            // A missing shouldBlockBack reads as false, leaving back enabled; a missing brandName
            // gives null.
            return UnsupportedQuestionFragmentArgs(
                bundle.getString("brandName"),
                bundle.getBoolean("shouldBlockBack", false)
            )
        }
    }
}
