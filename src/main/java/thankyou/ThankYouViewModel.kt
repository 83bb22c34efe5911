/*
 * Posts to state either the remaining events or the finished questionnaire's texts, with loading
 * in between. When there is no user id or the request fails, it posts the texts instead, so the
 * screen never waits on an error state.
 */
package thankyou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import data.QuestionnaireRepositoryImpl
import kotlinx.coroutines.launch
import logging.Logger

/**
 * After a questionnaire is submitted, asks for the questionnaires still open: if there are any
 * they are handed on, else the finished questionnaire's thank-you texts are shown.
 */
class ThankYouViewModel(
    private val repository: QuestionnaireRepositoryImpl,
    private val userId: String?
) : ViewModel() {
    private val _state = MutableLiveData<ThankYouState>()
    val state: LiveData<ThankYouState> get() = _state

    fun showThanksWithRemainingList(
        surveyId: String,
        questionnaire: QuestionnaireV2,
        completedEvent: QnnaireEvent<Any>?,
        handoffToken: String?
    ) {
        // A local copy, so the null-or-empty check narrows it to a non-null String for the request
        // inside the coroutine.
        val userId = userId
        if (userId.isNullOrEmpty()) {
            _state.value = ThankYouContentState(questionnaire)
            return
        }
        _state.value = ThankYouLoadingState
        viewModelScope.launch {
            try {
                // A handoff token passed in wins over the completed event's own; with neither,
                // null is sent.
                val response = repository.getQuestionnaireV2(
                    userId, LIMIT, handoffToken ?: completedEvent?.handoffToken
                )
                // Keeps events other than surveyId that have no completion time or one of zero or
                // less. For example, completed null becomes 0 and the event stays, while completed
                // 5 is dropped.
                val remaining = response.qnnaireEvents.orEmpty()
                    .filter { it.id != surveyId && (it.completed ?: 0L) <= 0L }
                _state.value = if (remaining.isEmpty()) ThankYouContentState(questionnaire)
                else ThankYouEventsState(remaining, response.content?.questionnaire)
            } catch (e: Exception) {
                Logger.logError(e)
                _state.value = ThankYouContentState(questionnaire)
            }
        }
    }

    companion object {
        /**
         * The limit argument of the open-questionnaire request.
         */
        private const val LIMIT = 50
    }
}
