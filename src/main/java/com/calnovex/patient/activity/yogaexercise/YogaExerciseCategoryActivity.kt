/*
 * Shows the activities of one category in a two-column grid, from a CategoryWithActivityList
 * parceled under key_category_activities by YogaExerciseActivity. Tapping a tile opens its detail
 * through the navigator, passing along the tile's image view.
 */
package com.calnovex.patient.activity.yogaexercise

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import com.calnovex.patient.models.activities.CategoryWithActivityList
import com.calnovex.patient.models.activities.GenericActivity
import viewbinding.RecyclerBinding
import app.activity.generic.GenericActivityAdapter
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import app.activities.ColorIds
import app.activities.Ids
import app.activities.LayoutRes
import resources.Spacing
import java.util.Locale

class YogaExerciseCategoryActivity :
    BaseActivity(),
    ItemClickListener<GenericActivity> {

  private val analytics by inject<AnalyticsTracker>()
  private val navigator by inject<Navigator>()

  private lateinit var binding: RecyclerBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = RecyclerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setToolbarColor(ColorIds.primary)

    // Without this extra the screen stays empty, and no adapter, title or screen tracking is set
    // up.
    val activity = intent.getParcelableExtra<CategoryWithActivityList>("key_category_activities")
    if (activity != null) {
      // Two columns. The decoration adds small top and bottom spacing and medium right spacing to
      // each item.
      binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
      val adapter = GenericActivityAdapter(LayoutRes.genericActivityItem).apply {
        listener = this@YogaExerciseCategoryActivity
      }
      binding.recyclerView.adapter = adapter
      binding.recyclerView.addItemDecoration(
          SpacingItemDecoration(
              top = Spacing.small,
              right = Spacing.medium,
              bottom = Spacing.small,
          ),
      )
      // The category name serves as the toolbar title and, lowercased in the default locale, as
      // part of the tracked screen name.
      adapter.addItems(activity.activities)
      setTitle(activity.category)
      analytics.trackScreen("activity/home/${activity.category.lowercase(Locale.getDefault())}/category")
    }
  }

  override fun onItemClick(data: GenericActivity, position: Int, view: View?) {
    // Unlike the home screen, the detail opens even when the view or image is missing, in which
    // case null is passed as the image view.
    val imageView = view?.findViewById<ImageView>(Ids.image)
    navigator.openYogaDetail(this, data, imageView)
  }

}
