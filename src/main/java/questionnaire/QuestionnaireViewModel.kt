/*
 * Turns a questionnaire response into list state. processResponse keeps the events with no
 * completion and sorts them newest first. It pairs each event with its questionnaire content and
 * with a label from the cached doctor whose profile matches, and also flags whether any event is
 * completed. reset returns the state to Loading.
 */
package questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentRepository
import app.util.SingleLiveEvent
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireResponseV2

internal class QuestionnaireViewModel(private val contentRepository: ContentRepository) : ViewModel() {

    private val _state = MutableLiveData<QuestionnaireState>()
    val hasCompletedEvents = SingleLiveEvent<Boolean>()

    val state: LiveData<QuestionnaireState>
        get() = _state


    fun processResponse(responseV2: QuestionnaireResponseV2) {
        val questionnaire = responseV2.content?.questionnaire
        val events = responseV2.qnnaireEvents
        // An event counts as incomplete only while completed is null.
        val incompleteEvents = events?.filter { it.completed == null }
        // This stays null when the response has no event list.
        hasCompletedEvents.value = events?.any { it.completed != null }

        _state.value = if (incompleteEvents.isNullOrEmpty() || questionnaire.isNullOrEmpty()) {
            EmptyState
        } else {
            LoadedState(incompleteEvents.sortedWith(EventComparator())
                    .map {
                        val content = questionnaire[it.typeSuffix]
                        val doctor = contentRepository.getCachedDoctors()?.firstOrNull { doc ->
                            doc.profile == it.doctor?.profile
                        }

                        // The profile display name wins, then the specialization. The label is
                        // null if no cached doctor matches.
                        AdapterData(it, content, doctor?.profileDisplayName ?: doctor?.specialization)
                    })
        }
    }

    fun reset() {
        _state.value = Loading
    }

    // Orders events by request time, newest first
    class EventComparator : Comparator<QnnaireEvent<Any>> {
        override fun compare(o1: QnnaireEvent<Any>, o2: QnnaireEvent<Any>): Int {
            // The arguments are swapped to reverse the order, so requested 5 sorts before 3. A
            // null requested compares lowest, so it sorts last.
            return compareValues(o2.requested, o1.requested)
        }
    }
}
