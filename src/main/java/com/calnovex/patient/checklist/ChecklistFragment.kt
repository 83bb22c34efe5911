/*
 * Lists the patient's checklists in a RecyclerView and passes every selection to the shared flow
 * ViewModel, which chooses the next screen. When the view is created it wires three observers:
 * checklist state, a preselected checklist and history availability. It then starts loading with
 * the stored user id and the checklist id the flow requested. The history flag is cached in a
 * field and read back when the options menu is prepared, so the menu item shows only after the
 * history check reports true.
 */
package com.calnovex.patient.checklist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.state.ChecklistDefaults
import app.checklist.state.ChecklistViewModel
import app.checklist.state.ToolbarIds
import app.checklist2.ChecklistAdapter
import app.checklist2.ChecklistGroupH as ChecklistsEmpty
import app.checklist2.ChecklistGroupJ as ChecklistsLoaded
import app.checklist2.ChecklistHomeViewModel
import app.storage.UserPreferences
import app.ui.list.ItemClickListener
import com.calnovex.core.base.BaseFragment
import com.calnovex.models.checklist.MergedChecklist
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The first screen of the checklist flow: the patient's checklists. A tap, or the checklist the
 * flow was opened for, opens that checklist's tasks. Once there are past checklists, a menu item
 * opens their history.
 */
class ChecklistFragment : BaseFragment(R.layout.fragment_checklist), ItemClickListener<MergedChecklist> {
    private val viewModel: ChecklistHomeViewModel by viewModel()
    /**
     * This ViewModel is scoped to the host activity, so it carries requests and navigation between
     * the fragments of the checklist flow.
     */
    private val flowViewModel: ChecklistViewModel by sharedViewModel()
    private val prefs: UserPreferences by inject()
    /**
     * The adapter is created with the fragment rather than the view, so the same adapter is
     * reattached when the view is recreated.
     */
    private val adapter = ChecklistAdapter().also { it.listener = this }
    /**
     * The flag starts false, so the history item stays hidden until checkForHistory answers.
     */
    private var hasHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.checklist_list).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // A loaded state fills the list; an empty state hands control to the flow instead of
        // showing anything here.
        viewModel.checklistState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChecklistsLoaded -> adapter.replaceItems(state.items)
                is ChecklistsEmpty -> flowViewModel.showEmpty()
            }
        }
        // A checklist chosen by the view model opens exactly as a tap would; onItemClick ignores
        // the position and view arguments, so 0 and null are placeholders.
        viewModel.selectedChecklist.observe(viewLifecycleOwner) { onItemClick(it, 0, null) }
        viewModel.hasHistory.observe(viewLifecycleOwner) {
            hasHistory = it
            // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which
            // applies the new flag.
            activity?.invalidateOptionsMenu()
        }
        // When no user id is stored, nothing loads and the history check never runs.
        prefs.userId?.let { userId ->
            viewModel.getChecklists(userId, flowViewModel.requestedChecklistId)
            // The requested id is cleared once it has been passed on, so a later recreation of the
            // view loads with null instead of reopening that checklist.
            flowViewModel.requestedChecklistId = null
            viewModel.checkForHistory(userId)
        }
    }

    override fun onItemClick(item: MergedChecklist, pos: Int, v: View?) =
        flowViewModel.showChecklistAt(ChecklistDefaults.checklistFragment, item)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(ToolbarIds.toolbarId, menu)

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The ?. skips menus that have no history item.
        menu.findItem(R.id.action_history)?.isVisible = hasHistory
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item other than history goes to the default handling, which returns its own
        // result.
        if (item.itemId != R.id.action_history) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.checklistHistory)
        return true
    }
}
