/*
 * Home dashboard card with two slots: the user's latest physical activity and a generic activity.
 * Data comes from ActivityCardViewModel, whose dashboardData feeds showDashboard and whose
 * activityLiveData fills the second slot. showDashboard picks the latest activity through
 * findLatestActivity and, when a user id is stored, calls loadCategory. Tapping the first slot
 * launches the log screen for a result, and an OK result shows a snackbar. The button opens the
 * activity home, and the second slot opens a meditation or yoga detail depending on its kind.
 */
package com.calnovex.patient.home.cards.activities

import home.cards.activities.ActivityCardViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import calendar.BeautifulTime
import com.bumptech.glide.Glide
import com.calnovex.patient.home.R
import com.calnovex.patient.home.cards.HomeCardFragment
import app.binding.medication.ConstraintCardBinding
import com.calnovex.patient.home.databinding.FragmentActivityCardHomeBinding
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.response.EventResponse
import app.base.DashboardViewModel
import extensions.setVisible
import extensions.viewBinding
import html.fromHtml
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.showSnackbar
import app.storage.UserPreferences

class ActivityHomeCardFragment : HomeCardFragment(R.layout.fragment_activity_card_home) {
    private val activityViewModel by viewModel<ActivityCardViewModel>()
    private val sessionManager by inject<UserPreferences>()
    private val formatter by inject<BeautifulTime>()
    private val activityNavigator by inject<Navigator>()
    /**
     * Registered in onCreate, before the fragment starts, because the activity result API requires
     * that; it is launched from the first slot's click listener.
     */
    private lateinit var logActivityLauncher: ActivityResultLauncher<Intent>

    private val binding by viewBinding(FragmentActivityCardHomeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The view check keeps requireView from throwing when the result arrives after the
            // view is destroyed.
            if (it.resultCode == Activity.RESULT_OK && view != null) {
                showSnackbar(getString(R.string.successfully_logged), requireView())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logActivityButton.setOnClickListener(::onLogActivityClicked)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed, and
        // isAdded keeps them from binding into a detached fragment.
        activityViewModel.dashboardData.observe(viewLifecycleOwner) { result ->
            if (isAdded) showDashboard(result.activity)
        }
        activityViewModel.activityLiveData.observe(viewLifecycleOwner) { aData ->
            if (isAdded && aData != null) bindSecondActivity(aData)
        }
    }

    /**
     * The view model chooses the latest entry among the possibly null responses in the map, and
     * loadCategory is skipped when no user id is stored.
     */
    fun showDashboard(activities: Map<String, EventResponse<List<PhysicalActivity>?>?>?) {
        bindFirstActivity(activityViewModel.findLatestActivity(activities))
        sessionManager.userId?.let {
            activityViewModel.loadCategory(it)
        }
    }

    /**
     * Handed to HomeCardFragment, which registers this view model with the shared dashboard model.
     */
    override val cardContent: DashboardViewModel
        get() = activityViewModel

    @SuppressLint("SetTextI18n")
    private fun bindFirstActivity(latestEvent: PhysicalActivity?) {
        setStepViewsVisible(binding.firstActivity, true)
        binding.firstActivity.iconImage.visibility = View.GONE
        binding.firstActivity.noteText.text = getString(R.string.no_activity_note)
        // A null event, or one with neither minutes nor steps, hides the count views and time.
        // Steps take priority over minutes: steps 4200 with minutes 30 shows 4200 with the steps
        // plural. Minutes alone show the minute count.
        if (latestEvent == null || (latestEvent.minutes == null && latestEvent.steps == null)) {
            setStepViewsVisible(binding.firstActivity, false)
            binding.firstActivity.time.setVisible(false)
        } else if (latestEvent.steps != null) {
            // The type loses any "exercise:" prefix and is parsed as HTML for the title, and the
            // time is formatted by the injected formatter.
            bindFirstActivityContent(
                latestEvent.steps!!,
                context?.resources?.getQuantityText(R.plurals.steps, latestEvent.steps!!)
                    .toString(),
                formatter.formatTime(latestEvent.time),
                latestEvent.type.removePrefix("exercise:").fromHtml())
        } else if (latestEvent.minutes == null) {
            setStepViewsVisible(binding.firstActivity, false)
            binding.firstActivity.time.setVisible(false)
        } else {
            bindFirstActivityContent(
                latestEvent.minutes!!,
                context?.resources?.getQuantityText(R.plurals.minutes, latestEvent.minutes!!)
                    .toString(),
                formatter.formatTime(latestEvent.time),
                latestEvent.type.removePrefix("exercise:").fromHtml())
        }
        // These lines run in every case, so the first slot always hides its badge and description,
        // keeps the note visible and opens the log screen on tap, even when it is empty.
        binding.firstActivity.badgeText.visibility = View.GONE
        binding.firstActivity.description.visibility = View.GONE
        binding.firstActivity.noteText.visibility = View.VISIBLE
        binding.firstActivity.root.setOnClickListener(::launchLogActivity)
    }

    /**
     * Shows the count views again, hides the empty state and fills in the count, unit label, time
     * and title.
     */
    private fun bindFirstActivityContent(
        amount: Int,
        fractalUnit: String,
        date: String,
        title: CharSequence
    ) {
        setStepViewsVisible(binding.firstActivity, true)
        binding.firstActivity.emptyState.setVisible(false)
        binding.firstActivity.stepCount.text = amount.toString()
        binding.firstActivity.stepLabel.text = "$fractalUnit"
        binding.firstActivity.time.text = date
        binding.firstActivity.activityTypeTv.text = title
    }

    /**
     * Toggles only the four count-related views; the icon, badge, note, description and empty
     * state are set by the callers.
     */
    private fun setStepViewsVisible(parent: ConstraintCardBinding, visible: Boolean) {
        parent.stepCount.setVisible(visible)
        parent.stepLabel.setVisible(visible)
        parent.time.setVisible(visible)
        parent.activityTypeTv.setVisible(visible)
    }

    /**
     * Opens the activity home directly, so no result comes back from it.
     */
    private fun onLogActivityClicked(ignore: View) = activityNavigator
        .openActivityHome(binding.root.context)

    /**
     * Goes through the launcher so that an OK result from the log screen shows the success
     * snackbar.
     */
    private fun launchLogActivity(ignore: View) {
        logActivityLauncher.launch(activityNavigator.createActivityLogIntent(requireContext()))
    }

    @SuppressLint("SetTextI18n")
    private fun bindSecondActivity(activity: GenericActivity) {
        binding.secondActivity.stepCount.visibility = View.VISIBLE
        binding.secondActivity.badgeText.visibility = View.VISIBLE
        binding.secondActivity.description.visibility = View.VISIBLE
        binding.secondActivity.noteText.visibility = View.VISIBLE
        binding.secondActivity.activityTypeTv.setVisible(false)
        binding.secondActivity.emptyState.setVisible(false)
        // This runs after the stepCount line above, so stepCount ends up hidden in the second
        // slot.
        setStepViewsVisible(binding.secondActivity, false)
        binding.secondActivity.iconImage.visibility = View.VISIBLE
        // Glide loads the image only while a context exists; without one the icon keeps its
        // previous content.
        context?.let {
            Glide.with(it)
                .load(activity.image)
                .into(binding.secondActivity.iconImage)
        }
        binding.secondActivity.badgeText.text = activity.type.toString()
        binding.secondActivity.noteText.text = activity.title.fromHtml()

        // Visibility depends only on length being non-null, but the text changes only when length
        // parses as an Int. For example, "15" fills in the length_minutes plural with 15, while a
        // non-numeric value leaves the old text.
        binding.secondActivity.description.setVisible(activity.length != null)
        activity.length?.toIntOrNull()
            ?.let { length ->
                binding.secondActivity.description.text =
                    String.format(
                        getResources().getQuantityText(R.plurals.length_minutes, length)
                            .toString(),
                        length
                    )
            }

        // The listener captures this activity, so each rebind replaces it with the latest data.
        binding.secondActivity.root.setOnClickListener { view ->
            onSecondActivityClicked(activity, view)
        }
    }

    private fun onSecondActivityClicked(genericActivity: GenericActivity, it: View) {
        // Runs only while the host activity is attached. Mindfulness items open the meditation
        // detail, and every other kind opens the yoga detail, with the extra arguments passed as
        // null.
        activity?.let { activity ->
            if (genericActivity.type == ActivityKind.MINDFULNESS) {
                activityNavigator.openMeditationDetail(requireActivity(), genericActivity, null, null)
            } else {
                activityNavigator.openYogaDetail(requireActivity(), genericActivity, null)
            }
        }
    }
}
