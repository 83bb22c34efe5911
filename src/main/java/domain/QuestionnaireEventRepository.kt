package domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import model.QuestionItem
import questionnaire.answers.HistoryDetailArgs
import questionnaire.mapper.QuestionnaireMapper

/**
 * The answered questionnaire chosen for display. One instance is shared, so the screen that picks
 * the event and the screen that shows it see the same one.
 */
class QuestionnaireEventRepository(private val mapper: QuestionnaireMapper) {
    /**
     * LiveData keeps only the latest selection. An observer that attaches later gets that value at
     * once.
     */
    private val selected = MutableLiveData<HistoryDetailArgs>()
    val selectedEvent: LiveData<HistoryDetailArgs> get() = selected

    fun select(args: HistoryDetailArgs) {
        // setValue must run on the main thread. A second select replaces the first for every
        // observer.
        selected.value = args
    }

    fun questionItems(event: QnnaireEvent<Any>, content: Map<String, QuestionnaireV2>): List<QuestionItem> =
        mapper.toQuestions(event, content)
}
