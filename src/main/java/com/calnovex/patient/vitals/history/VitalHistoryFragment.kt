/*
 * Shows a paged list of past vital entries and lets the user edit sleep entries. When hosted by
 * VitalsHistoryActivity, onViewCreated attaches the adapter and observes the view model's history.
 * It then loads the first page with a null token and fetches further pages on scroll, using the
 * token from the last response. Clicking a sleep entry serializes it to JSON and opens the sleep
 * logger in edit mode under editVitalRequestCode. onActivityResult matches that code, rebuilds the
 * returned vital by its type and updates the adapter.
 */
package com.calnovex.patient.vitals.history

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalType
import com.calnovex.patient.vitals.logging.sleep.LogSleepActivity
import com.squareup.moshi.Moshi as JsonConverter
import logging.Logger
import snackbar.showSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import app.vitals.ui.DefaultState
import app.vitals.ui.SectionItem
import app.vitals.ui.VitalHistoryAdapter
import app.vitals.ui.VitalHistoryViewModel
import app.vitals.history.ContentModel
import vitalsmodule.R

class VitalHistoryFragment : BaseFragment(), Observer<SectionItem>, VitalHistoryAdapter.OnVitalClickListener {

    private val analytics: AnalyticsTracker by inject()

    private val historyViewModel: VitalHistoryViewModel by viewModel()

    private val session: UserPreferences by inject()

    private val serializer: JsonConverter by inject()

    /**
     * Used both when launching the sleep editor and when checking the result in onActivityResult,
     * so the two sides match.
     */
    private val editVitalRequestCode = 111

    private var recyclerView: EndlessLoadingRecyclerView? = null

    private val settings: WeekDates by inject()

    private val historyAdapter by lazy { VitalHistoryAdapter(settings) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vitals_history, container, false).also { root ->
            recyclerView = root.findViewById(R.id.recyclerView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == editVitalRequestCode) {

            Logger.log("Edited Vital")

            // A missing intent or a missing type extra gives null, and then nothing is updated or
            // shown.
            val type = data?.getSerializableExtra("bundle_result_type") as VitalType?

            if (type != null) {
                // The type extra selects the concrete parcelable class. The item can still be null
                // if the vital extra is absent, and it goes to the adapter either way.
                val item = when (type) {
                    VitalType.BloodPressure -> data?.getParcelableExtra<BloodPressureVital>("bundle_result_vital")
                    VitalType.BloodSugar -> data?.getParcelableExtra<BloodSugarVital>("bundle_result_vital")
                    VitalType.Weight -> data?.getParcelableExtra<BodyWeightVital>("bundle_result_vital")
                    VitalType.Temperature -> data?.getParcelableExtra<BodyTemperatureVital>("bundle_result_vital")
                    VitalType.Pulse -> data?.getParcelableExtra<HeartRateVital>("bundle_result_vital")
                    VitalType.Stress -> data?.getParcelableExtra<StressVital>("bundle_result_vital")
                    VitalType.Mood -> data?.getParcelableExtra<MoodVital>("bundle_result_vital")
                    VitalType.Sleep -> data?.getParcelableExtra<SleepVital>("bundle_result_vital")
                }

                historyAdapter.updateVital(item)
                // The snackbar is anchored to the list, so it is skipped when the list view is
                // gone.
                recyclerView?.let {
                    val message = getString(R.string.successfully_updated)
                    showSnackbar(message, it)
                }
            }
        }

    }

    override fun onVitalClick(vital: ContentModel) {
        // Inside apply, this is the host activity and serves as the Intent context. The fragment
        // is passed explicitly so the result comes back to this fragment.
        activity?.apply {
            // Only sleep entries can be edited from the history list
            if (VitalType.fromId(vital.label) == VitalType.Sleep) {
                val intent = Intent(this, LogSleepActivity::class.java)
                // The entry travels as a JSON string, together with a flag that opens the sleep
                // screen in edit mode.
                val json = serializer.adapter(ContentModel::class.java).toJson(vital)
                intent.putExtra("vital_data_bundle_key", json)
                intent.putExtra("is_edit_mode_bundle_key", true)
                activity?.startActivityFromFragment(this@VitalHistoryFragment, intent, editVitalRequestCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("vital/home/history")

        activity?.let {

            // With any other host, no adapter is attached and no history is requested.
            if (it is VitalsHistoryActivity) {

                historyViewModel.getHistory().observe(viewLifecycleOwner, this)

                recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                val adapter = historyAdapter

                (recyclerView)?.setAdapter(adapter, 20)

                adapter.listener2 = this

                recyclerView?.scrollRecyclerView()

                session.userId?.let {
                    // A null token requests the first page.
                    historyViewModel.fetchHistory(it, null)
                }

                // Requests the next page while the last response carries a page token
                recyclerView?.setupEndlessScrolling {

                    val currentPage = historyViewModel.getHistory().value?.next

                    val isNotBlank = currentPage?.isNotBlank() == true

                    if (isNotBlank) {
                        session.userId?.let {
                            historyViewModel.fetchHistory(it, currentPage)
                        }
                    }

                    // Returns true only when a non-blank token triggered a fetch. A null or blank
                    // token returns false without making any request.
                    isNotBlank
                }
            }
        }
    }

    override fun onChanged(it: SectionItem?) {

        if (it is DefaultState) {
            it.data?.let {
                // The adapter receives a new ArrayList copy, not the list held by the state.
                val copy = ArrayList(it)
                copy?.let {
                    historyAdapter.setItems(it)
                }
            }

            // The loading indicator is hidden for every DefaultState, including one with null
            // data.
            recyclerView?.hideLoading()
        }
    }

}
