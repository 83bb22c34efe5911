/*
 * Shows the help home list and routes video taps to the help view model shared across the
 * activity. onChanged turns each state from this fragment's own view model into progress bar
 * visibility, list visibility and an error toast. The fragment also watches the shared state, and
 * in this fragment init is called only from that observer, when a SelectedIndexItem with no index
 * arrives.
 */
package com.calnovex.patient.help.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.diff.ListDiffCallback
import app.help.home.HelpHomeAdapter
import app.help.home.HelpSectionBase
import app.help.home.HelpSectionItems
import app.help.home.HelpSectionLoading
import app.help.viewmodel.HelpViewModel
import app.help.viewmodel.R
import app.help.viewmodel.SelectedIndexItem
import app.res.ids.showSecondaryToast
import app.ui.binding4.ProgressListBinding
import app.ui.list.ItemEventListener
import app.ui.list.SpacingItemDecoration
import com.calnovex.core.base.BaseFragment
import com.calnovex.help.model.Video
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HomeFragment : BaseFragment(), Observer<HelpSectionBase>,
    ItemEventListener<Video, HelpHomeViewModel.HelpCategoryItem> {

    private lateinit var binding: ProgressListBinding

    private val helpHomeViewModel: HelpHomeViewModel by viewModel()

    /**
     * Activity-scoped through Koin, so its selection state is shared with other fragments in the
     * same activity.
     */
    private val homeViewModel: HelpViewModel by sharedViewModel()

    private val adapter by lazy { HelpHomeAdapter() }

    private val analyticsTracker: AnalyticsTracker by inject()

    private fun showErrorMessage() {
        context?.let {
            getString(R.string.something_went_wrong).showSecondaryToast(it)
        }
    }

    override fun onChanged(value: HelpSectionBase) {

        // The spinner is visible only for the loading state, and every other state hides it.
        binding.progressBar.visibility = if (value is HelpSectionLoading) View.VISIBLE else View.GONE

        val helpItems = (value as? HelpSectionItems)?.items?.toList()
        // The list is shown only when the item list is non-empty, so an empty HelpSectionItems
        // falls through to the error branch below.
        if (value is HelpSectionItems && !helpItems.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            // The diff compares the adapter's current rows with the new ones, so a later emission
            // redraws only the rows that changed.
            adapter.updateItemsWithDiff(helpItems, ListDiffCallback(adapter.items, helpItems))
        } else if (value is HelpSectionLoading) {
            binding.recyclerView.visibility = View.GONE
        } else {
            // Reached for the error state and for an empty item list. The toast appears only while
            // a context is attached.
            binding.recyclerView.visibility = View.GONE
            showErrorMessage()
        }
    }

    override fun onItemEvent(
        innerItemData: Video,
        outerItemData: HelpHomeViewModel.HelpCategoryItem,
        position: Int,
        view: View?
    ) {
        // Hands the tapped video, together with the help row that holds it, to the shared view
        // model.
        homeViewModel.selectVideo(innerItemData, outerItemData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProgressListBinding.inflate(inflater, container, false)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. A
        // new view receives the last state again, which repeats the error toast if that state was
        // an error.
        helpHomeViewModel.itemsLiveData.observe(viewLifecycleOwner, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(
            bottom = R.dimen.primary_spacing
        ))
        // Video taps in the adapter come back to onItemEvent.
        adapter.videoListener = this
        // Reload the help list once the selection is cleared
        homeViewModel.state.observe(viewLifecycleOwner) {
            if (it is SelectedIndexItem && it.index == null) {
                helpHomeViewModel.init()
            }
        }

        analyticsTracker.trackScreen("help/home")
        return binding.root
    }
}
