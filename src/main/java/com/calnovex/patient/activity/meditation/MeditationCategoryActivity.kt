/*
 * Shows the activities of one meditation category, passed in the launching intent, in a two-column
 * grid. Tapping an item opens its detail screen with the item's image as the shared transition
 * view. The category extra supplies the adapter content and the screen title, and an optional
 * extra picks the item layout. The screen is reported to analytics each time it is created.
 */
package com.calnovex.patient.activity.meditation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.activities.Ids
import app.activities.LayoutRes
import app.activities.StringResources
import app.activity.list.ActivityListAdapter
import app.navigation.Navigator
import app.res.ids2.BaseActivity
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import com.calnovex.patient.models.activities.CategoryWithActivityList
import com.calnovex.patient.models.activities.GenericActivity
import org.koin.android.ext.android.inject
import v3.AnalyticsTracker
import viewbinding.RecyclerBinding

class MeditationCategoryActivity : BaseActivity(), ItemClickListener<GenericActivity> {

    companion object {

        /**
         * Intent extra holding the parcelable CategoryWithActivityList whose activities and
         * category name fill this screen.
         */
        const val KEY_CATEGORY_ACTIVITIES: String = "key_category_activities"

        /**
         * Optional intent extra with the item layout resource; without it the default activity
         * item layout is used.
         */
        const val KEY_ITEM_LAYOUT_ID = "key_item_layout_id"
    }

    private val tracker: AnalyticsTracker by inject()

    private val navigator: Navigator by inject()

    private lateinit var binding: RecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        useCloseButton()

        // If the category extra is missing, the list gets no layout manager or adapter and the
        // title stays as it was, but the screen is still tracked.
        intent.getParcelableExtra<CategoryWithActivityList>(KEY_CATEGORY_ACTIVITIES)?.let { data ->
            val layout = intent.getIntExtra(KEY_ITEM_LAYOUT_ID, LayoutRes.defaultActivityItem)
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            val adapter = ActivityListAdapter(layout, MeditationShape.RECT_SMALL)
            // Item taps on the adapter are delivered to onItemClick.
            adapter.listener = this
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    top = StringResources.listSpacing,
                    left = StringResources.listHorizontalPadding,
                    bottom = StringResources.listSpacing,
                ),
            )

            adapter.addItems(data.activities)

            title = data.category
        }

        // Runs on every onCreate, so a recreated activity reports the screen again.
        tracker.trackScreen("activity/home/mindfulness/category")
    }

    override fun onItemClick(data: GenericActivity, position: Int, view: View?) {
        // Without a clicked view there is no image for the shared transition, so the tap is
        // ignored.
        if (view == null) {
            return
        }

        // Navigation only happens when the item view contains the activity image. Its
        // transitionName is passed along to pair it with the detail screen.
        val imageView = view.findViewById<ImageView>(Ids.activityImage)
        if (imageView != null) {
            navigator.openMeditationDetail(this, data, imageView, imageView.transitionName)
        }
    }
}
