/*
 * Shows the home list for one activity kind and drives loading through YogaExerciseViewModel. The
 * kind is picked by an ordinal in the launching intent. onCreate loads activities with the doctor
 * and provider selection stored in UserPreferences for that kind. The view model's state then
 * comes back to onChanged, which toggles the progress bar, writes the selected doctor's profile
 * and provider back to preferences, and fills the adapter. A click does one of three things: it
 * reloads with the stored selection, asks the view model for a category (whose navigation value
 * opens YogaExerciseCategoryActivity), or opens a detail screen.
 */
package com.calnovex.patient.activity.yogaexercise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.CategoryWithActivityList
import com.calnovex.patient.models.activities.GenericActivity
import viewbinding.LoadingRecyclerBinding
import extensions.setVisible
import generic.ActivityAdapter
import app.activity.generic.DefaultState
import app.activity.generic.StringResources as GenericState
import app.activity.generic.LoadingState
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.list.ItemClickListener
import app.ui.list.ItemEventListener
import app.ui.list.SpacingItemDecoration
import app.activities.Ids
import resources.Spacing
import app.storage.UserPreferences
import tracking.Analytics
import java.util.Locale

class YogaExerciseActivity :
    BaseActivity(),
    Observer<GenericState>,
    ItemClickListener<YogaExerciseViewModel.GenericActivityHomeAdapterItem>,
    ItemEventListener<GenericActivity, YogaExerciseViewModel.GenericActivityHomeAdapterItem> {

  /**
   * Set once in onCreate. Every later load, click handler and selection save is skipped while it
   * is null.
   */
  private var activityType: ActivityKind? = null

  private val viewModel by viewModel<YogaExerciseViewModel>()
  private val adapter by lazy { ActivityAdapter() }
  private val preferences by inject<UserPreferences>()
  private val analytics by inject<AnalyticsTracker>()
  private val navigator by inject<Navigator>()

  private val binding by lazy(LazyThreadSafetyMode.NONE) { LoadingRecyclerBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupToolbar()

    // The extra is used as an index into ActivityKind.values(). When the extra is absent it
    // defaults to 0, the first declared kind.
    val kind = intent.getIntExtra("pref_key_activity_type", 0)
    activityType = ActivityKind.values()[kind]?.also {
      setTitle(getString(it.activityName))
      // The screen name uses the localized title lowercased with the default locale, so it differs
      // between app languages.
      analytics.trackScreen("activity/home/${getString(it.activityName).lowercase(Locale.getDefault())}")
      adapter.setActivityType(it)
    }
    adapter.listener = this
    adapter.setEventListener(this)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addItemDecoration(SpacingItemDecoration(bottom = Spacing.medium))

    val userId = preferences.userId
    // Loading needs both a stored user id and a kind. Without them nothing is requested and the
    // screen only observes state.
    if (userId != null && activityType != null) {
      // YOGA reads the yoga selection and every other kind shares the exercise selection. The
      // pair's first value is passed as the doctor id and its second as the provider id.
      val doctorAndProvider = if (activityType == ActivityKind.YOGA) {
        preferences.getYogaSelection()
      } else {
        preferences.getExerciseSelection()
      }
      viewModel.loadActivities(
          activityType = activityType!!,
          userId = userId,
          selectedDoctorId = doctorAndProvider.first,
          selectedProviderId = doctorAndProvider.second,
      )
    }
    // The activity is its own observer through onChanged. Because it is registered with this
    // lifecycle, the latest state is delivered once the activity is started.
    viewModel.state.observe(this, this)
    // Each value emitted on navigation is parceled into a new YogaExerciseCategoryActivity.
    viewModel.navigation.observe(this) { openCategoryActivity(this, it) }
  }

  private fun openCategoryActivity(context: Context, activity: CategoryWithActivityList) {
    val intent = Intent(context, YogaExerciseCategoryActivity::class.java)
    // YogaExerciseCategoryActivity reads this back with getParcelableExtra under the same key
    // string, so both sides must match.
    intent.putExtra("key_category_activities", activity)
    context.startActivity(intent)
  }

  override fun onChanged(state: GenericState) {
    when (state) {
      is LoadingState -> {
        binding.recyclerView.setVisible(false)
        binding.progressBar.setVisible(true)
      }

      is DefaultState -> {
        binding.recyclerView.setVisible(true)
        binding.progressBar.setVisible(false)

        // Only the first list item is searched for doctors, and within it only the first doctor
        // marked selected is used.
        val content = state.genericDisplayData.firstOrNull()
        val doctor = content?.genericDisplayData?.doctors?.firstOrNull { it.isSelected }
        val profile = doctor?.profile
        val provider = doctor?.provider
        // The selection is saved only when a selected doctor has a non-blank profile and provider.
        // It is written as profile then provider, matching the first and second values read back
        // before each load.
        if (doctor != null && !profile.isNullOrBlank() && !provider.isNullOrBlank() && activityType != null) {
          when (activityType) {
            ActivityKind.YOGA -> preferences.setYogaSelection(profile, provider)
            else -> preferences.setExerciseSelection(profile, provider)
          }
        }
        // Items are replaced whether or not a selection was saved.
        adapter.replaceItems(state.genericDisplayData)
      }

      else -> {
        // Any other state only hides the progress bar and leaves the list's visibility as it was.
        binding.progressBar.setVisible(false)
      }
    }
  }

  override fun onItemEvent(
      innerItemData: GenericActivity,
      outerItemData: YogaExerciseViewModel.GenericActivityHomeAdapterItem,
      position: Int,
      view: View?
  ) {
    // The detail opens only when the event view contains an image with Ids.image, and that image
    // view is handed to the navigator. Otherwise the event is ignored.
    view?.findViewById<ImageView>(Ids.image)?.let {
      navigator.openYogaDetail(this, innerItemData, it)
    }
  }

  override fun onItemClick(
      data: YogaExerciseViewModel.GenericActivityHomeAdapterItem,
      position: Int,
      view: View?
  ) {
    // A provider selector click repeats the onCreate load with whatever selection is stored at
    // that moment.
    if (data.type == YogaExerciseViewModel.GenericActivityType.PROVIDER_SELECTOR) {
      val userId = preferences.userId
      if (userId != null && activityType != null) {
        // The switch is logged in both trackers, with the event label following the same YOGA
        // versus other split as the selection.
        Analytics.trackProfileSwitch()
        val doctorAndProvider = if (activityType == ActivityKind.YOGA) {
          analytics.trackEvent("profile_switch", "yoga")
          preferences.getYogaSelection()
        } else {
          analytics.trackEvent("profile_switch", "exercise")
          preferences.getExerciseSelection()
        }
        viewModel.loadActivities(
            activityType = activityType!!,
            userId = userId,
            selectedDoctorId = doctorAndProvider.first,
            selectedProviderId = doctorAndProvider.second,
        )
      }
    } else if (data.type == YogaExerciseViewModel.GenericActivityType.GENERIC_CATEGORY) {
      // A category click with no category does nothing. With one, the view model is asked to load
      // that category for the current kind.
      data.genericDisplayData.category?.let {
        if (activityType != null) {
          viewModel.loadCategory(category = it, activityType = activityType!!)
        }
      }
    }
  }
}
