package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.QuestionnaireRepositoryImpl
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The answered questionnaires, read page by page: each page is added to the list and its next
 * cursor kept for the following call.
 */
class QuestionnaireHistoryViewModel(private val repository: QuestionnaireRepositoryImpl) : ViewModel() {
    private val _state = MutableLiveData<HistoryState>()
    val state: LiveData<HistoryState> get() = _state

    /** How close to the end of the list the next page is asked for. */
    val threshold = 5

    private val items = mutableListOf<HistoryItem>()
    private var next: String? = null
    /**
     * Set while a page is being read, so a call made during that read is dropped rather than
     * asking for the same cursor twice.
     */
    private var loading = false

    /** The cursor of the next page; null once the last page has been read. */
    fun savedId(): String? = next

    /** The tag under which a questionnaire opened from this list is shown. */
    fun source(): String = SOURCE

    fun loadHistory(userId: String) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            try {
                // The first call passes a null cursor.
                val response = repository.getHistory(userId, PAGE_SIZE, next)
                val content = response.content?.questionnaire.orEmpty()
                // Only events with a completion time above zero are kept; a null time counts as
                // zero.
                response.qnnaireEvents.orEmpty()
                    .filter { (it.completed ?: 0L) > 0L }
                    .mapTo(items) { HistoryItem(it.id, it, content[it.typeSuffix]) }
                next = response.next
                // A copy, so pages appended to items later do not change a list already posted.
                _state.value = HistoryContent(items.toList())
            } catch (e: Exception) {
                Logger.logError(e)
            } finally {
                // Cleared on failure too; next is then unchanged, so the following call retries
                // the same cursor.
                loading = false
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val SOURCE = "history"
    }
}
