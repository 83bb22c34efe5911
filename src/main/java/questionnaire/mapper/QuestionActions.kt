package questionnaire.mapper

import android.content.Intent
import android.view.View

/** The question is answered well enough to move on. */
object ContinueAction : QuestionAction()

/** The answer is missing or not valid; showError false keeps the error text hidden. */
class InvalidAnswerAction(val showError: Boolean = true) : QuestionAction()

/** The question's answer was removed. */
object ClearAnswerAction : QuestionAction()

/** A started action (an upload) is under way; the page waits for its result. */
object DismissAction : QuestionAction()

/**
 * The upload a DismissAction waited for has succeeded.
 */
object UploadSuccessAction : QuestionAction()

/** Starts another screen whose result goes back to the question view. */
class LaunchIntentAction(val intent: Intent, val requestCode: Int) : QuestionAction()

/** Like LaunchIntentAction, with the screen entering by a transition animation. */
class NavigateWithAnimation(val intent: Intent, val requestCode: Int) : QuestionAction()

/** An option was chosen on a view that moves on by itself (a slider set by a tap). */
class SelectOptionAction(
    val view: View,
    val questionId: String,
    val progress: Int,
    val value: String?,
    val moveNext: Boolean
) : QuestionAction()
