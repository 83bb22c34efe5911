package thankyou

import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2

/**
 * What the thank-you screen shows: loading, the questionnaires still open, or the finished one's
 * own texts.
 */
sealed class ThankYouState

object ThankYouLoadingState : ThankYouState()

/** Questionnaires still open after the one just finished. */
class ThankYouEventsState(
    val events: List<QnnaireEvent<Any>>,
    val contentMap: Map<String, QuestionnaireV2>?
) : ThankYouState()

/** Nothing left: the finished questionnaire's own thank-you texts. */
class ThankYouContentState(val content: QuestionnaireV2) : ThankYouState()
