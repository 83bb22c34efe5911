/*
 * Keeps the checklist for the detail screen. showChecklist posts it as ChecklistLoaded through
 * state. openIfNotStarted acts only when opened is null: it launches a viewModelScope request with
 * the patient id, the checklist id and the week number from WeekDates. A failure there is only
 * logged.
 */
package app.checklist.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist3.ChecklistApi
import app.log.Logger
import calendar.WeekDates
import com.calnovex.models.checklist.MergedChecklist
import kotlinx.coroutines.launch

class ChecklistDetailViewModel(private val repository: ChecklistApi, private val dateUtils: WeekDates) : ViewModel() {

    val state = MutableLiveData<ChecklistState>()

    fun showChecklist(checkList: MergedChecklist) {
        // Assigning value directly must happen on the main thread, where observers get it.
        state.value = ChecklistLoaded(checkList)
    }

    fun openIfNotStarted(patientId: String, checkList: MergedChecklist) {
        if (checkList.opened == null) {
            markOpen(patientId, checkList)
        }
    }

    private fun markOpen(patientId: String, checklist: MergedChecklist) {
        viewModelScope.launch {
            try {
                repository.getChecklist(patientId, checklist.id, dateUtils.weekNumberOf())
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }
}
