/*
 * Builds the activities home list and sends taps to each activity's screen. onActivityCreated
 * subscribes this fragment to the view model's dashboard state and, when a user id is stored, asks
 * for that user's dashboard. onChanged then passes the dashboard from a default state to
 * renderActivities. renderActivities inflates one row for each activity from the feature store and
 * fills in its title, icon, description and a count for its type. A tapped row starts the matching
 * screen for a result with a shared request code, and onActivityResult shows a confirmation when
 * that screen returns RESULT_OK.
 */
package com.calnovex.patient.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.activities.DefaultState as ActivitiesDefaultState
import app.activities.ActivitiesHomeViewModel
import app.activities.ActivitiesState
import app.analytics.AnalyticsTracker
import app.loader.Loader
import app.message.MessageUtils
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import viewbinding.ConstraintImageBinding
import viewbinding.LinearScrollBinding as FragmentActivityHomeBinding
import com.calnovex.patient.activity.meditation.MeditationHomeActivity
import com.calnovex.patient.activity.physical.LogPhysicalActivityActivity
import com.calnovex.patient.activity.yogaexercise.YogaExerciseActivity
import com.calnovex.patient.models.activities.ActivityContentResponse
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.ActivityType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivitiesHomeFragment : BaseFragment(R.layout.fragment_activity_home), Observer<ActivitiesState> {

    private val binding by createViewBindingDelegate(FragmentActivityHomeBinding::bind)
    private val userPreferences: UserPreferences by inject()
    private val configureFeatureStore: ConfigureFeatureStore by inject()
    private val viewModel: ActivitiesHomeViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Every launch from openActivity uses this request code, and onActivityResult checks for it
     * before showing the success message.
     */
    private val activityRequestCode = 1000

    /**
     * Fills one inflated row for the given activity type, sets its click handler and returns the
     * row's root view.
     */
    private fun createActivityView(
        innerBinding: ConstraintImageBinding, index: Int,
        layoutParams: LinearLayout.LayoutParams?, activity: ActivityType,
        response: ActivityContentResponse?
    ): View? {
        val view = innerBinding.root
        layoutParams?.let {
            view.layoutParams = it
        }

        innerBinding.titleText.setText(activity.activityName)
        innerBinding.iconImage.setImageResource(activity.icon)
        innerBinding.timeText.setText(activity.description)

        val subText = innerBinding.subtitleText
        // The subtitle is hidden when no dashboard response is passed, and physical activity hides
        // it again further down in every case.
        subText.setVisible(response != null)

        // Each count comes from flattening the nested group lists in the response and is 0 when
        // the response or a list is null; for example, two exercise groups holding 3 and 4 videos
        // give 7 in the videos string.
        val content = when (activity) {
            ActivityType.EXERCISE -> {
                String.format(
                    getString(R.string.d_videos),
                    response?.exercise?.flatMap { it.exercise }?.size ?: 0
                )
            }

            ActivityType.MINDFULNESS -> {
                // The shown session count is one less than the flattened total but never drops
                // below zero: 5 sessions show as 4, and 0 stays 0.
                val size = response?.mindfulness?.flatMap { it.mindfulness }?.size ?: 0
                String.format(
                    getString(R.string.d_sessions),
                    if (size > 0) size - 1 else size
                )
            }

            ActivityType.YOGA -> {
                String.format(
                    getString(R.string.d_sessions),
                    response?.yoga?.flatMap { it.yoga }?.size ?: 0
                )
            }

            // Physical activity has no count, so its subtitle is hidden and given empty text.
            ActivityType.PHYSICAL_ACTIVITY -> {
                subText.setVisible(false)
                ""
            }
        }
        subText.text = content

        view.setOnClickListener { openActivity(activity, view, this, it) }

        return innerBinding.root
    }

    private fun openActivity(
        activity: ActivityType,
        view: ConstraintLayout,
        activitiesHomeFragment: ActivitiesHomeFragment,
        v: View
    ) {
        // Exercise and yoga both open YogaExerciseActivity and are told apart by the ActivityKind
        // ordinal in the pref_key_activity_type extra, so reordering ActivityKind changes what
        // that screen receives.
        val intent = when (activity) {
            ActivityType.EXERCISE -> Intent(view.context, YogaExerciseActivity::class.java).apply {
                putExtra("pref_key_activity_type", ActivityKind.EXERCISE.ordinal)
            }
            ActivityType.MINDFULNESS -> Intent(
                view.context,
                MeditationHomeActivity::class.java
            )
            ActivityType.YOGA -> Intent(view.context, YogaExerciseActivity::class.java).apply {
                putExtra("pref_key_activity_type", ActivityKind.YOGA.ordinal)
            }
            ActivityType.PHYSICAL_ACTIVITY -> Intent(
                view.context,
                LogPhysicalActivityActivity::class.java
            )
        }
        // Starting for a result through the fragment sends the outcome back to this fragment's
        // onActivityResult.
        activitiesHomeFragment.startActivityForResult(intent, activitiesHomeFragment.activityRequestCode)
    }

    private fun renderActivities(response: ActivityContentResponse) {
        // Rows are inflated only while the container is empty, so a later dashboard emission does
        // not add a second set of rows.
        if (binding.content.childCount == 0) {
            configureFeatureStore.getActivities().forEachIndexed { index, activity ->
                val margin = resources.getDimension(R.dimen.activity_item_margin).toInt()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = margin
                }
                // The row is not attached on inflation; addView below adds it together with the
                // layout params set on it.
                val inflater = ConstraintImageBinding
                    .inflate(layoutInflater, binding.content, false)
                val view = createActivityView(inflater, index, params, activity, response)
                view?.let {
                    it.setVisible(true)
                    binding.content.addView(it)
                }
            }
        } else {
            configureFeatureStore.getActivities().forEachIndexed { index, activity ->
                val element = binding.content.getChildAt(index)
            }
        }
    }

    /**
     * Only the default state is handled; every other state is ignored.
     */
    override fun onChanged(state: ActivitiesState) = when (state) {
        is ActivitiesDefaultState -> {
            // A null dashboard skips rendering, but Loader.update still runs.
            state.dashboard?.let { renderActivities(it) }
            Loader.update()
        }
        else -> {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so
        // updates stop once that view is destroyed.
        viewModel.dashboardState.observe(viewLifecycleOwner, this)
        // With no stored user id, no dashboard is requested here.
        userPreferences.userId?.let { uid ->
            Loader.update()
            viewModel.getDashboard(uid)
        }
        analyticsTracker.trackScreen("activity/home")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The context check skips the message when the fragment is not attached.
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK && context != null) {
            MessageUtils.showMessage(getString(R.string.successfully_logged), requireView())
        }
    }
}
