/*
 * Shows one checklist's details. A view model shared with the activity emits the screen state, and
 * handleState passes each loaded checklist to this fragment's own view model while filling the
 * title and subtitle. The detail view model's state then fills the task list through onChanged.
 * Task clicks either open a notes dialog or go back to the shared view model. The observers are
 * registered in onActivityCreated, and LiveData delivers to them only once the view lifecycle is
 * started, so by then the adapter has been created.
 */
package com.calnovex.patient.checklist.detail

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.WeekDates
import app.checklist.state.ChecklistLoaded as ChecklistScreenLoaded
import app.checklist.state.ChecklistState as ChecklistScreenState
import app.checklist.state.ChecklistViewModel
import app.checklist.detail.ChecklistDetailViewModel
import app.checklist.detail.ChecklistLoaded
import app.checklist.detail.ChecklistState
import app.checklist.detail.ChecklistTaskAdapter
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.dialog.SimpleInfoDialog
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.patient.checklist.R
import app.binding4.FragmentChecklistDetailBinding
import extensions.createViewBindingDelegate
import extensions.resolveColor
import extensions.setVisible
import html.fromHtml
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import app.storage.UserPreferences

class ChecklistDetailFragment : BaseFragment(R.layout.fragment_checklist_detail), Observer<ChecklistState>, ItemClickListener<ChecklistTask> {
    /**
     * Scoped to this fragment; it turns a merged checklist into the task list state seen in
     * onChanged.
     */
    private val viewModel: ChecklistDetailViewModel by viewModel()
    /**
     * Shared with the host activity, so task selection and the back action reach the wider
     * checklist flow rather than this screen alone.
     */
    private val excursionViewModel: ChecklistViewModel by sharedViewModel()
    private val prefs: UserPreferences by inject()
    private val analytics: AnalyticsTracker by inject()
    private val dates: WeekDates by inject()

    /**
     * Nullable because it is created in onActivityCreated; calls made before then are skipped
     * through the safe call.
     */
    private var adapter: ChecklistTaskAdapter? = null

    private val binding by createViewBindingDelegate {
        FragmentChecklistDetailBinding.bind(it)
    }


    /**
     * The plural form is chosen by the total task count and not the completed count. For example,
     * 3 of 5 done gives the pending branch with the text "3 of 5" and the pending colour. Only the
     * pending branch sets the title.
     */
    private fun bindChecklist(checklist: MergedChecklist, isEditable: Boolean) {
        val completedTaskCount = checklist.countCompletedTasks
        val taskCount = checklist.item?.size ?: 0
        if (checklist.isAllTasksCompleted) {
            if (isEditable) {
                binding.subtitle.text = resources.getQuantityString(R.plurals.d_of_d_tasks_completed, taskCount).format(completedTaskCount, taskCount)
            } else {
                // A read-only checklist that is fully completed also shows the checklist time
                // after the counts.
                binding.subtitle.text = resources.getQuantityString(R.plurals.d_of_d_tasks_completed_before_s, taskCount).format(completedTaskCount, taskCount, dates.formatDateAdaptive(checklist.time))
            }
            context?.let {
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.color.checklist_completed))
            }
            binding.group.setVisible(false)
        } else {
            binding.subtitle.text = resources.getQuantityString(R.plurals.d_of_d_tasks_completed, taskCount).format(completedTaskCount, taskCount)

            context?.let {
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.color.checklist_pending))
            }
            val fromHtml = getString(R.string.due_on_s).format(dates.formatDateAdaptive(checklist.time))
            binding.title.text = fromHtml.fromHtml()
            // The group is shown only for a pending checklist that cannot be edited.
            binding.group.setVisible(!isEditable)
        }
    }

    /**
     * Every state other than loaded is ignored, so the current content stays on screen.
     */
    private fun handleState(it: ChecklistScreenState) {
        if (it is ChecklistScreenLoaded) {
            viewModel.showChecklist(it.mergedChecklist)
            activity?.title = it.mergedChecklist.title
            bindChecklist(it.mergedChecklist, it.isEditable)
        }
    }

    override fun onChanged(it: ChecklistState?) {
        if (it is ChecklistLoaded) {

            it.checklist.item?.let {
                adapter?.replaceItems(it.toMutableList())
            }
            // Runs on every loaded emission, and only when a user id is stored; if there is none,
            // the checklist is not opened.
            prefs.userId?.let { userId -> viewModel.openIfNotStarted(userId, it.checklist) }
        }
    }

    override fun onItemClick(data: ChecklistTask, position: Int, view: View?) {
        when (view?.id) {
            R.id.notesTv -> {
                // The dialog opens only while the fragment manager is available and the task has a
                // comment.
                fragmentManager?.let { fm ->
                    data.comment?.let { comment ->
                        SimpleInfoDialog.newInstance(comment, getString(R.string.notes_dash_s).format(data.text)).show(fm, "")
                    }
                }
            }
            R.id.task_button -> {
                excursionViewModel.showTask(data)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, this)
        excursionViewModel.getResult().observe(viewLifecycleOwner, Observer { handleState(it) })
        // Back press returns the shared checklist flow to its initial screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            excursionViewModel.showInitial()
        }
        adapter = ChecklistTaskAdapter().apply { listener = this@ChecklistDetailFragment }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(bottom = R.dimen.task_spacing))
        analytics.trackScreen("checklist/detail")
    }
}
