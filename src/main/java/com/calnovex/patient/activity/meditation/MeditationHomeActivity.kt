/*
 * Shows the mindfulness home list and sends the user on to category and detail screens. On create,
 * it asks MeditationViewModel to load data for the stored user id and the saved profile/provider
 * pair, then observes its state. Loading shows the progress bar, and DefaultState shows the list,
 * saves the selected doctor's profile and provider back to UserPreferences, and fills
 * MeditationAdapter. Category clicks go through meditationViewModel.showCategory, and
 * contentEvents then opens MeditationCategoryActivity. Inner item events open a detail screen
 * through the Navigator.
 */
package com.calnovex.patient.activity.meditation

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.res.ids2.BaseActivity
import com.calnovex.core.models.Doctor
import com.calnovex.patient.activity.meditation.MeditationViewModel.MeditationItemType
import com.calnovex.patient.models.activities.GenericActivity
import app.ui.list.ItemClickListener
import app.ui.list.ItemEventListener
import app.activity.list.CategoryLayoutWrapper
import app.activity.list.DefaultState
import app.activity.list.MeditationAdapter
import app.activity.list.MeditationConstants
import app.activity.list.MeditationLoadingState
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.activities.Ids
import app.storage.UserPreferences
import tracking.Analytics
import viewbinding.LoadingRecyclerBinding
import extensions.setVisible

class MeditationHomeActivity : BaseActivity(), Observer<MeditationConstants>,
    ItemClickListener<MeditationViewModel.MeditationHomeAdapterItem>,
    ItemEventListener<GenericActivity, MeditationViewModel.MeditationHomeAdapterItem> {

    private lateinit var binding: LoadingRecyclerBinding
    private val meditationViewModel by viewModel<MeditationViewModel>()

    private val adapter by lazy { MeditationAdapter() }
    private val sessionViewModel by inject<UserPreferences>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val imageLoader by inject<Navigator>()

    /**
     * The category and layout id travel only as these two string extras, so the receiving screen
     * must read the same keys.
     */
    private fun openCategory(activity: MeditationHomeActivity, layout: CategoryLayoutWrapper) {
        val intent = Intent(activity, MeditationCategoryActivity::class.java)
        intent.putExtra("key_category_activities", layout.category)
        intent.putExtra("key_item_layout_id", layout.layoutId)
        activity.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        adapter.listener = this
        adapter.itemClickListener = this
        binding.recyclerView.adapter = adapter
        // With no user id, no load is requested, so the screen shows only whatever state the view
        // model already holds.
        val patientId = sessionViewModel.userId
        if (patientId != null) {
            val selection = sessionViewModel.getMindfulnessSelection()
            meditationViewModel.getActivity(
                patientId,
                selection.first,
                selection.second
            )
        }
        // Registering after getActivity is fine, because LiveData hands the latest value to a new
        // observer once it is active.
        meditationViewModel.state.observe(this, this)
        meditationViewModel.contentEvents.observe(this) { openCategory(this, it) }
        analyticsTracker.trackScreen("activity/home/mindfulness")
    }

    /**
     * Only MeditationLoadingState and DefaultState change the screen, and any other
     * MeditationConstants value is ignored.
     */
    override fun onChanged(state: MeditationConstants) {
        if (state is MeditationLoadingState) {
            binding.recyclerView.setVisible(false)
            binding.progressBar.setVisible(true)
        } else if (state is DefaultState) {
            binding.recyclerView.setVisible(true)
            binding.progressBar.setVisible(false)
            // Only the first list item's doctors are checked. For example, doctors [A unselected,
            // B selected with profile "p" and provider "q"] save ("p", "q"), and the next
            // getActivity call uses that pair.
            val headerItem = state.mindFullnessDisplayData.firstOrNull()
            val selectedDoctor: Doctor? =
                headerItem?.meditationDisplayData?.doctors?.firstOrNull { it.isSelected }
            selectedDoctor?.let {
                val profile = it.profile
                val provider = it.provider
                // Both values must be non-blank. Otherwise the saved selection stays as it was.
                if (!profile.isNullOrBlank() && !provider.isNullOrBlank()) {
                    sessionViewModel.setMindfulnessSelection(profile!!, provider!!)
                }
            }
            adapter.replaceItems(state.mindFullnessDisplayData)
        }
    }

    override fun onItemClick(data: MeditationViewModel.MeditationHomeAdapterItem, position: Int, view: View?) {
        // Choosing a provider reloads the list using the pair saved in UserPreferences, which
        // onChanged keeps updated from the selected doctor.
        if (data.type === MeditationItemType.PROVIDER_SELECTOR) {
            val patientId = sessionViewModel.userId
            if (patientId != null) {
                Analytics.trackProviderSelector()
                val selection = sessionViewModel.getMindfulnessSelection()
                meditationViewModel.getActivity(
                    patientId,
                    selection.first,
                    selection.second
                )
                analyticsTracker.trackEvent(
                    "profile_switch",
                    "mindfulness"
                )
            }
        } else if (data.type === MeditationItemType.MEDITATION_ITEM_CATEGORY
            || data.type === MeditationItemType.MEDITATION_ITEM_CATEGORY_NON_SELECTABLE
        ) {
            val category =
                data.meditationDisplayData.category
            // Both the category and the layout id must be non-null. If either is missing, the
            // click does nothing.
            category?.let {
                data.meditationDisplayData.layoutId?.let { itemLayoutId ->
                    meditationViewModel.showCategory(
                        it,
                        itemLayoutId
                    )
                }
            }
        }
    }

    override fun onItemEvent(
        innerItemData: GenericActivity,
        outerItemData: MeditationViewModel.MeditationHomeAdapterItem,
        position: Int, view: View?
    ) {
        // Only these five item types open a detail screen, and events from any other type are
        // dropped.
        when (outerItemData.type) {
            MeditationItemType.MEDITATION_ITEM_TYPE_HEADER,
            MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_INSIDE,
            MeditationItemType.MEDITATION_ITEM_TYPE_CIRCULAR_THUMB_WITH_TITLE,
            MeditationItemType.MEDITATION_ITEM_TYPE_FULL_WIDTH_IMAGE,
            MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_BELOW -> {
                // The clicked view must contain an Ids.image view, which is passed to the
                // Navigator. A null view or a missing image means nothing opens.
                val imageView = view?.findViewById<ImageView>(Ids.image)
                imageView?.let {
                    imageLoader.openMeditationDetail(this, innerItemData, imageView, innerItemData.id)
                }
            }
            else -> {}
        }
    }
}
