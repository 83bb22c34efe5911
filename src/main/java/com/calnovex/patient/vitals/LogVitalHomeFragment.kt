/*
 * Builds one clickable row per vital type that the feature store returns, and each row opens that
 * vital's logging screen. The fragment observes the view model's vitals state to fill each row
 * with its last logged value and date. onActivityCreated must inflate the rows and tag each with
 * its vital id before any state arrives, because onChanged finds rows by that tag. When a logging
 * screen returns successfully, the result goes to the view model and a confirmation snackbar is
 * shown.
 */
package com.calnovex.patient.vitals

import analytics.Analytics
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import app.res.DimenIds
import app.res.LatestVitalsState
import app.res.LayoutIds
import app.res.StringIds2
import app.res.VitalHomeState
import app.res.VitalHomeViewModel
import app.res.ViewIds
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import app.vitals.history.ContentModel
import calendar.BeautifulTime
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.vitals.VitalType
import com.calnovex.patient.vitals.databinding.FragmentLogVitalBinding
import com.calnovex.patient.vitals.databinding.VitalItemBinding
import com.calnovex.patient.vitals.logging.bloodpressure.LogBloodPressureActivity
import com.calnovex.patient.vitals.logging.bloodsugar.LogBloodSugarActivity
import com.calnovex.patient.vitals.logging.heartrate.LogHeartRateActivity
import com.calnovex.patient.vitals.logging.mood.LogMoodActivity
import com.calnovex.patient.vitals.logging.sleep.LogSleepActivity
import com.calnovex.patient.vitals.logging.stress.LogStressActivity
import com.calnovex.patient.vitals.logging.temperature.LogTemperatureActivity
import com.calnovex.patient.vitals.logging.weight.LogWeightActivity
import app.profile.common.VitalDefaults
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import text.trimmed
import text.withoutUnit
import snackbar.showSnackbar

/**
 * The fragment observes its own view model's state, so onChanged is the only place where rows are
 * updated after they are built.
 */
class LogVitalHomeFragment : BaseFragment(LayoutIds.fragmentLogVital),Observer<LatestVitalsState> {
    private val viewModel by viewModel<VitalHomeViewModel>()

    private val repository by inject<ConfigureFeatureStore>()

    private val analytics by inject<AnalyticsTracker>()
    private val serializer by inject<Moshi>()
    private val logger by inject<UserPreferences>()
    private val dateFormatter by inject<BeautifulTime>()

    /**
     * The same value is passed when launching and checked in onActivityResult, so results from
     * other requests are ignored.
     */
    private val requestCode = 1000
    private val binding by createViewBindingDelegate(FragmentLogVitalBinding::bind)

    /**
     * Does nothing if the fragment is detached, because activity is null then; the when covers
     * every VitalType, so each vital maps to exactly one logging activity.
     */
    private fun launchLogActivity(vital: VitalType, vitalView: VitalItemBinding) {
        activity?.run {
            val activityClass = when (vital) {
                VitalType.Weight -> LogWeightActivity::class.java
                VitalType.BloodPressure -> LogBloodPressureActivity::class.java
                VitalType.BloodSugar -> LogBloodSugarActivity::class.java
                VitalType.Temperature -> LogTemperatureActivity::class.java
                VitalType.Pulse -> LogHeartRateActivity::class.java
                VitalType.Stress -> LogStressActivity::class.java
                VitalType.Mood -> LogMoodActivity::class.java
                VitalType.Sleep -> LogSleepActivity::class.java
            }
            val intent = Intent(this, activityClass)
            // The last logged entry is kept as a tag on the vital's row
            val vitalData = vitalView.root.getTag(ViewIds.vitalDataTag)
            // Only rows that onChanged has already filled carry a ContentModel tag, so a vital
            // with no logged entry opens without the JSON extra.
            if (vitalData is ContentModel) {
                val vitalJson = serializer.adapter(ContentModel::class.java).toJson(vitalData)
                intent.putExtra("vital_data_bundle_key", vitalJson)
            }

            // The row's image and name are paired with the transition names from string resources
            // so they animate into the opened screen.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(vitalView.vitalImage, getString(StringIds2.vitalImageTransitionName)),
                Pair.create(vitalView.vitalName, getString(StringIds2.titleTransitionName)))
            // Starting through the host activity on behalf of this fragment routes the result back
            // to this fragment's onActivityResult.
            startActivityFromFragment(this@LogVitalHomeFragment, intent, requestCode, options.toBundle())
        }
    }

    /**
     * Non-VitalHomeState states are ignored, and a null or empty map returns early, so rows keep
     * whatever text they showed before.
     */
    override fun onChanged(state: LatestVitalsState) {
        if (state is VitalHomeState) {
            val lastLoggedVitals = state.lastLoggedVitals
            if (lastLoggedVitals.isNullOrEmpty()) {
                return
            }
            repository.getVitals().forEach { vital ->
                val vitalsById = state.lastLoggedVitals ?: return@forEach
                // Skips vitals whose row was never added to the container.
                val vitalViewBinding = binding.logVitalContainer.findViewWithTag<View>(vital.id) ?: return@forEach

                val lastLoggedVital = vitalsById[vital.id]
                // An entry counts only if it has a timestamp and the fragment is attached, since
                // getDescription and getString need a context; otherwise the info text is hidden.
                if (vitalsById.containsKey(vital.id) && lastLoggedVital?.timestamp != null && context != null) {
                    vitalViewBinding.findViewById<TextView>(ViewIds.vitalInfoTv).text = String.format(
                        getString(StringIds2.sCommaS),
                        lastLoggedVital.getDescription(requireContext())
                            ?.withoutUnit(VitalDefaults.keyOfUnit)
                            ?.trimmed()?.toString(),
                        dateFormatter.format(lastLoggedVital.timestamp!!))
                    // This keyed tag is separate from the plain tag holding the vital id, so both
                    // survive, and launchLogActivity later reads this one to pass the entry on.
                    vitalViewBinding.setTag(ViewIds.vitalDataTag, lastLoggedVital)
                    vitalViewBinding.findViewById<TextView>(ViewIds.vitalInfoTv).setVisible(true)
                } else {
                    vitalViewBinding.findViewById<TextView>(ViewIds.vitalInfoTv).setVisible(false)
                }
            }
            // The returned value is not used here.
            Analytics.isA1cCategoryEligibleForAlerts()
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.vitalsState.observe(viewLifecycleOwner, this)
        // Without a user id nothing is loaded, and every row keeps its info text hidden.
        logger.userId?.let { viewModel.loadLastLoggedVitals(it) }
        repository.getVitals().forEachIndexed { index, vitalType ->
            val vitalViewBinding = VitalItemBinding.inflate(layoutInflater, binding.logVitalContainer, false)
            vitalViewBinding.vitalImage.setImageResource(vitalType.drawable)
            vitalViewBinding.vitalName.text = getString(vitalType.displayName)
            vitalViewBinding.vitalInfoTv.setVisible(false)
            // This plain tag is the key that onChanged uses with findViewWithTag.
            vitalViewBinding.root.tag = vitalType.id
            // The first row keeps its inflated layout params, and every later row gets a fixed
            // height plus a top margin that spaces it from the one above.
            if (index != 0) {
                val p = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimension(DimenIds.vitalItemHeight).toInt())
                p.topMargin = resources.getDimension(DimenIds.vitalItemMargin).toInt()
                vitalViewBinding.root.layoutParams = p
            }
            binding.logVitalContainer.addView(vitalViewBinding.root)
            // The listener captures this row's binding so the launch reads the row's current data
            // tag at click time, not at creation.
            vitalViewBinding.root.setOnClickListener {
                launchLogActivity(vitalType, vitalViewBinding)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            viewModel.handleResult(data)
            // The result may arrive after the view is gone, and requireView would throw then, so
            // the snackbar is skipped.
            if (view != null) {
                showSnackbar(getString(StringIds2.successfullyLogged), requireView())
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The event is sent each time the fragment becomes visible, not once per creation.
        if (isVisibleToUser) {
            analytics.track("vital/home/log_vital")
        }
    }

}
