/*
 * Loads bowel history page by page from the repository and publishes the result as HistoryState
 * LiveData. fetchHistory first publishes a LoadingState that keeps the entries already shown, then
 * collects the repository flow. Each response with events appends them to the accumulated list as
 * a PageReceivedState. A failure is logged and published as a non-loading LoadingState with the
 * list unchanged. Callers pass the next token from the latest state to request the following page.
 */
package app.bowel.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.utils.network.CachePolicy
import app.bowel.data.BowelRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BowelHistoryViewModel(private val repository: BowelRepository) : ViewModel() {
    val state = MutableLiveData<HistoryState>()

    /**
     * Before any state exists this yields an empty list, so the first page starts from nothing and
     * later pages append to what is shown.
     */
    private fun historyOrEmpty(): List<Bowel> {
        return state.value?.totalHistory ?: mutableListOf()
    }

    private fun postLoading(next: String?) {
        state.value = LoadingState(
            isLoading = true,
            totalHistory = historyOrEmpty(),
            next = next
        )
    }
    fun fetchHistory(
        patientId: String,
        next: String?,
        limit: Int
    ) {
        // Published before launching so the list stays visible while the request runs; setting
        // value directly requires the main thread.
        postLoading(next)
        viewModelScope.launch {
            repository.getHistory(
                patientId,
                limit,
                pageToken =  next,
                cachePolicy = CachePolicy.NETWORK_ONLY

            ).catch {
                // The old next token is kept, so calling again with it requests the same page.
                logging.Logger.error(it)
                state.value = LoadingState(
                    isLoading = false,
                    totalHistory = historyOrEmpty(),
                    next = next
                )
            }.collect{ response ->
                response.event?.let { events ->
                    val copy = historyOrEmpty().toMutableList()
                    // With 20 entries shown and a page of 10 events, totalHistory becomes 30 and
                    // currentPage holds the 10; a response with null event publishes nothing.
                    state.value = PageReceivedState(
                        isLoading = false,
                        next = response.next,
                        totalHistory = copy + events,
                        currentPage = events
                    )
                }
            }
        }
    }
}
