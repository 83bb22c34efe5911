/*
 * Drives the questionnaire screens by publishing one navigation state at a time through a
 * LiveData. getQuestionnaireV2 loads the response from the repository in viewModelScope, keeps it
 * in response, and then picks the welcome state for a pending event, the history detail for a
 * completed one, or the home list. showEvent and showHome read that stored response, so they show
 * nothing until a load has succeeded, while the other show methods take their data as arguments.
 * fetchQuestionnaire loads on its own to open one answered event.
 */
package app.questionnaire.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireResponseV2
import com.calnovex.models.questionnaire.QuestionnaireV2
import data.QuestionnaireRepository
import kotlinx.coroutines.launch
import logging.Logger

class QuestionnaireViewModel(
    private val repository: QuestionnaireRepository,
    private val questionnaireId: String?,
) : ViewModel() {

    /**
     * Observers see each screen change here, and only this class can assign it.
     */
    var state = MutableLiveData<QuestionnaireNavState>()
        private set
    var response: QuestionnaireResponseV2? = null

    /**
     * Loads the questionnaire, then shows the requested event or, without an event id, the home state.
     */
    fun getQuestionnaireV2(
        limit: Int = 50,
        handoffToken: String?,
        eventId: String?,
        showLoading: Boolean
    ) {
        // A null or empty id skips both the load and the loading state, so the screen is left as
        // it is.
        if (questionnaireId.isNullOrEmpty()) return
        // With showLoading false, the current screen stays until the result replaces it.
        if (showLoading) state.value = LoadingState
        viewModelScope.launch {
            try {
                response = repository.getQuestionnaireV2(questionnaireId, limit, handoffToken)
                if (!eventId.isNullOrEmpty()) {
                    // Takes the first event with a matching id, so any later duplicates are
                    // ignored.
                    val event = response?.qnnaireEvents?.firstOrNull { qEvent -> qEvent.id == eventId }
                    val content = response?.content?.questionnaire
                    // Content is keyed by the event's typeSuffix, and a missing key sends this to
                    // the log branch with no state change.
                    val qContent = content?.get(event?.typeSuffix)
                    if (event != null && qContent != null) {
                        // A null completed counts as 0. For example, completed = 2 opens the
                        // history detail with finishActivity true, and completed = 0 opens the
                        // welcome state.
                        if ((event.completed ?: 0) > 0) {
                            showStart(event, response?.content?.questionnaire ?: emptyMap(), true)
                        } else {
                            showEvent(event)
                        }
                    } else {
                        Logger.logMessage("Event or content not found, this should not happen")
                    }
                } else {
                    showHome()
                }
            } catch (e: Exception) {
                // A failure ends the wait on the home list, with the last loaded response or none,
                // so the list's empty view and its button show.
                Logger.logError(e)
                state.value = ShowQuestionnaireHomeState(response ?: QuestionnaireResponseV2(emptyList(), null, null), "")
            }
        }
    }

    /**
     * Only a QuestionnaireDetailNavState, such as the home or welcome state, becomes a completed
     * state with the same questionnaireId, and every other state is left unchanged.
     */
    fun showDetailState() {
        when (val currentState = state.value) {
            is QuestionnaireDetailNavState -> {
                state.value = QuestionnaireCompletedNavState(currentState.questionnaireId)
            }
            else -> {}
        }
    }

    fun showEvent(event: QnnaireEvent<Any>) {
        val content = response?.content?.questionnaire
        if (!content.isNullOrEmpty()) {
            // A missing entry for typeSuffix still sets the state, only with a null title.
            val qContent = content[event.typeSuffix]
            val qTitle = qContent?.displayNameOrTitle()
            state.value =
                ShowQuestionnaireWelcomeState(event.id, content, event, qTitle)
        } else {
            Logger.logMessage("Questionnaire Content is null or empty, this should not happen")
        }
    }

    /**
     * Works like showEvent but uses the content passed by the caller, and hands eventsLeft on as
     * nEventQnnairesLeft.
     */
    fun showEventWithCount(
        event: QnnaireEvent<Any>,
        content: Map<String, QuestionnaireV2>,
        eventsLeft: Int
    ) {
        if (content.isNotEmpty()) {
            val qContent = content[event.typeSuffix]
            val qTitle = qContent?.displayNameOrTitle()
            state.value =
                ShowQuestionnaireWelcomeState(event.id, content, event, qTitle, eventsLeft)
        } else {
            Logger.logMessage("Questionnaire Content is null or empty, this should not happen")
        }
    }

    /**
     * Sets a fresh QuestionnaireHistoryNavState and does not start any load.
     */
    fun showLoading() {
        state.value = QuestionnaireHistoryNavState()
    }

    fun showStart(
        event: QnnaireEvent<Any>,
        content: Map<String, QuestionnaireV2>,
        directToQnnaire: Boolean = false
    ) {
        val directQuestionnaire =
            content[event.typeSuffix]
        val doctorName =
            event.doctor?.name
        state.value =
            QuestionnaireHistoryDetailNavState(
                event,
                content,
                directQuestionnaire?.displayNameOrTitle(),
                doctorName,
                finishActivity = directToQnnaire
            )
    }

    fun showHome() {
        // Does nothing while response is null.
        response?.let { responseQnnaire ->
            state.value =
                ShowQuestionnaireHomeState(responseQnnaire, "")
        }
    }

    /**
     * Opens an answered questionnaire of the history list: the events are read again and the one
     * with this id is shown with its content.
     */
    fun fetchQuestionnaire(eventId: String, source: String) {
        // Unlike getQuestionnaireV2, an empty id still goes on to load.
        val userId = questionnaireId ?: return
        viewModelScope.launch {
            try {
                // The result is not stored in response, so showHome and showEvent keep using the
                // earlier load.
                val result = repository.getQuestionnaireV2(userId, 50, null)
                val event = result.qnnaireEvents?.firstOrNull { it.id == eventId }
                val content = result.content?.questionnaire.orEmpty()
                if (event == null) {
                    Logger.logMessage("Event $eventId from $source not found")
                    // An unknown id only logs, and the state stays as it was.
                    return@launch
                }
                state.value = QuestionnaireHistoryDetailNavState(
                    event, content, content[event.typeSuffix]?.displayNameOrTitle(), event.doctor?.name
                )
            } catch (e: Exception) {
                // A failure is only logged, and no state is set.
                Logger.logError(e)
            }
        }
    }

    fun reload() {
        // With no event id, a successful load ends on the home list with the default limit of 50.
        getQuestionnaireV2(handoffToken = null, eventId = null, showLoading = true)
    }

}
