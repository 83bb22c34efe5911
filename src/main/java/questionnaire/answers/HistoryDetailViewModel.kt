package questionnaire.answers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import domain.QuestionnaireEventRepository
import model.QuestionItem

/**
 * Shows the answers of the questionnaire event chosen in the shared repository: first its header,
 * then, once the header is bound, the answered questions.
 */
class HistoryDetailViewModel(private val repository: QuestionnaireEventRepository) : ViewModel() {
    private val _state = MediatorLiveData<HistoryDetailState>().apply {
        // Each new selection in the repository rebuilds the header and replaces any list shown
        // before.
        addSource(repository.selectedEvent) { value = header(it) }
    }

    fun state(): LiveData<HistoryDetailState> = _state

    fun show(args: HistoryDetailArgs) {
        repository.select(args)
    }

    fun onHeaderLoaded(response: HistoryResponse, questions: List<QuestionItem>) {
        // Only questions that have a response are listed; unanswered ones are dropped.
        _state.value = ListState(questions.filter { it.response != null })
    }

    private fun header(args: HistoryDetailArgs) = HeaderState(
        title = args.header,
        subtitle = args.doctorName,
        response = HistoryResponse(args.event, args.event.requested, args.event.completed),
        questions = repository.questionItems(args.event, args.content),
        isAnswered = args.isFinishActivity,
        isReadOnly = args.isFromSurvey
    )
}
