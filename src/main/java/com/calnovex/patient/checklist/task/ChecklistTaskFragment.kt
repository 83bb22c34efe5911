/*
 * Edits one task taken from the flow's current result, then saves it with the stored user id. On
 * view creation it starts editing only if the flow's result is a ChecklistTaskOpened. It then
 * observes the task state: the text is shown, save is disabled while saving, and a saved state
 * sends the flow back to the checklist log with a refresh. The save click reads the radio button
 * and comment and turns them into a state and an optional comment.
 */
package com.calnovex.patient.checklist.task

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.checklist.state.ChecklistDefaults
import app.checklist.state.ChecklistTaskOpened
import app.checklist.state.ChecklistViewModel
import app.checklist.taskdetail.SavedState as TaskSavedState
import app.checklist.taskdetail.SavingState
import app.checklist.taskdetail.TaskDetailViewModel
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.models.checklist.TaskState
import com.calnovex.patient.checklist.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One task of the opened checklist: marked done or not applicable, with an optional comment.
 * Once saved, the flow goes back to the checklist with the task updated.
 */
class ChecklistTaskFragment : BaseFragment(R.layout.fragment_checklist_task) {
    private val viewModel: TaskDetailViewModel by viewModel()
    private val flowViewModel: ChecklistViewModel by sharedViewModel()
    private val prefs: UserPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (flowViewModel.getResult().value as? ChecklistTaskOpened)?.let {
            viewModel.startEditing(it.mergedChecklist, it.task)
        }
        val save = view.findViewById<Button>(R.id.task_save)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.task_text).text = state.task.text
            // Disabling save during SavingState keeps repeated taps from starting a second save.
            save.isEnabled = state !is SavingState
            if (state is TaskSavedState) {
                // isRefreshing asks the flow to reload the checklist that the saved state carries.
                flowViewModel.showChecklistAt(ChecklistDefaults.logFragment, state.checklist, isRefreshing = true)
            }
        }
        save.setOnClickListener {
            // Without a stored user id the tap does nothing.
            val userId = prefs.userId ?: return@setOnClickListener
            val done = view.findViewById<RadioButton>(R.id.task_complete).isChecked
            val comment = view.findViewById<EditText>(R.id.task_comment).text.toString()
            // An unchecked complete button means NA. A blank or whitespace-only comment is sent as
            // null, so "  " saves no comment.
            viewModel.saveTask(if (done) TaskState.COMPLETE else TaskState.NA, comment.ifBlank { null }, userId)
        }
    }
}
