/*
 * Holds the checklist screen's state and publishes each change as a ChecklistState through one
 * LiveData. The show methods set that value. showTask and showChecklistAt reuse the last stored
 * checklist and emit nothing when none is stored. A flag written only by showError sets isEditable
 * on later loaded states and decides whether showInitial emits loading or an error with no
 * message.
 */
package app.checklist.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

class ChecklistViewModel : ViewModel() {
    /**
     * getResult hands out this mutable instance, and showTask and showChecklistAt post through it
     * too.
     */
    private val _result = MutableLiveData<ChecklistState>()
    fun getResult(): MutableLiveData<ChecklistState> {
        return _result
    }

    private var checklist: MergedChecklist? = null

    private val currentChecklist: MergedChecklist?
        get() = checklist

    private val isFlagged: Boolean
        get() = flagged

    private var flagged = false

    /**
     * The checklist the flow was opened for (deep link or care-share row); the list opens it once
     * it has loaded, then clears it.
     */
    var requestedChecklistId: String? = null
    var isIxdaNex = false
        private set

    /**
     * Only records the request and emits nothing; loadChecklist calls this with isIxdaNex false,
     * which resets an earlier true.
     */
    fun loadFromEvent(checklistEventId: String?, isIxdaNex: Boolean) {
        requestedChecklistId = checklistEventId
        this.isIxdaNex = isIxdaNex
    }

    fun loadChecklist(eventId: String) = loadFromEvent(eventId, false)

    fun showChecklist(data: MergedChecklist) {
        checklist = data
        _result.value = ChecklistLoaded(checklist!!, ChecklistDefaults.defaultPosition, isEditable = isFlagged)
    }

    fun showTask(data: ChecklistTask) {
        currentChecklist?.let {
            getResult().value = ChecklistTaskOpened(it, data)
        }
    }

    fun showEmpty() {
        _result.value = EmptyState.INSTANCE
    }

    fun showError(message: String?, isStaleData: Boolean = false) {
        flagged = isStaleData
        _result.value = ChecklistError(message, isStaleData)
    }

    fun showInitial() {
        _result.value = if (isFlagged) LoadingState.INSTANCE else ChecklistError(null)
    }

    /**
     * A null appChecklist keeps the stored one: after showChecklist(x), showChecklistAt(3, null,
     * true) emits ChecklistLoaded(x, 3, true, flagged), and with nothing stored it emits nothing.
     */
    fun showChecklistAt(position: Int, appChecklist: MergedChecklist?, isRefreshing: Boolean = false) {
        if (appChecklist != null) {
            checklist = appChecklist
        }

        currentChecklist?.let {
            getResult().value = ChecklistLoaded(it, position, isRefreshing, isFlagged)
        }
    }
}
