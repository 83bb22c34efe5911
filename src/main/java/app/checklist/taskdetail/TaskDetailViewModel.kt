/*
 * Drives the task-detail screen through editing, saving and saved states published via LiveData.
 * startEditing must run first, because saveTask reads the checklist and task from the current
 * state and only logs an error when either is missing. saveTask rebuilds the task list in a
 * coroutine, sends it to the repository, then publishes the merged result, or the editing state
 * again on failure.
 */
package app.checklist.taskdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist3.ChecklistApi
import calendar.WeekDates
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.models.checklist.TaskState
import kotlinx.coroutines.launch
import logging.Logger

class TaskDetailViewModel(
		private val repository: ChecklistApi,
		private val dateUtils: WeekDates
) : ViewModel() {


	val state = MutableLiveData<TaskDetailState>()

	fun startEditing(mergedChecklist: MergedChecklist, task: ChecklistTask) {
		this.state.value = EditingState(mergedChecklist, task)
	}

	fun saveTask(state: TaskState, comment: String?, userId: String) {
		val checklist = this.state.value?.checklist
		val task = this.state.value?.task
		if (task != null && checklist != null) {
			this.state.value = SavingState(checklist, task)
			viewModelScope.launch {
				val tasks = (checklist.item?.toMutableList() ?: mutableListOf())
				val index = tasks.indexOfFirst { it.id == task.id }
				if (index != -1) {
					tasks.removeAt(index)
				}

				// The new entry keeps the old position; a task not found is appended, e.g. index
				// -1 in a 3-item list inserts at 3.
				tasks.add(if (index != -1) index else tasks.size, ChecklistTask(task.id, task.text, dateUtils.currentMillis(), comment, state))
				try {
					val mergedChecklist = repository.mergeChecklist(userId, checklist.id, tasks)
					// Keeps the locally built task list plus the old doctor and title, taking only
					// id, time, type and opened from the reply.
					val newChecklist = MergedChecklist(mergedChecklist.id, mergedChecklist.time, tasks, mergedChecklist.type, mergedChecklist.opened, checklist.doctor, checklist.title)
					this@TaskDetailViewModel.state.value = SavedState(newChecklist, task)
				} catch (ex: Exception) {
					// On failure the state returns to EditingState so the save can be retried; the log records the error.
					Logger.logException(ex)
					this@TaskDetailViewModel.state.value = EditingState(checklist, task)
				}
			}
		} else Logger.logError("Task or checklist is null. This should never happen here")
	}

}
