/*
 * Shows a home-screen card listing vital, survey, checklist and symptom rows, fed by the view
 * model's state LiveData into a diffing adapter. Tapping a row starts the matching flow. Vitals
 * and symptom edits go through activity result launchers registered in onCreate, while surveys and
 * checklists open through the navigator. Each launcher's callback stores what was logged on the
 * view model, as vitalId or symptomDetail, and shows a success snackbar, but only while the view
 * exists. Selecting or clearing a symptom goes straight to the view model through SymptomListener.
 */
package com.calnovex.patient.home.cards.ixdanex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.RecyclerViewBinding as FragmentIxdaNexHomeCardBinding
import app.ixdanex.IxdaNexCardViewModel
import app.ixdanex.IxdaNexItems
import app.ixdanex.IxdaNexState
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.home.cards.ixdanex.adapter.NoScrollLayoutManager
import com.calnovex.patient.home.cards.ixdanex.adapter.SymptomRow
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.vitals.VitalType
import logging.contracts.RenleNoContract
import logging.contracts.LogVitalContract
import logging.contracts.LogVitalWithMoshiContract
import logging.contracts.SymptomLogInput
import logging.contracts.SymptomLogResult
import com.squareup.moshi.Moshi
import extensions.createViewBindingDelegate
import extensions.setVisible
import extensions.showToast
import app.vitals.history.ContentModel
import app.ui.list.ItemClickListener
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di.LayoutIds
import app.di.StringRes
import app.ixdanex.rows.IxdaNexAdapter
import app.ixdanex.rows.IxdaNexAdapterItem
import app.ixdanex.rows.IxdaNexDiffCallback
import app.ixdanex.rows.ChecklistRow
import app.ixdanex.rows.SurveyRow
import app.ixdanex.rows.SymptomHolder
import app.ixdanex.rows.VitalRow
import snackbar.showSnackbar

class IxdaNexHomeCardFragment :
    HomeCardFragment(LayoutIds.ixdaNexHomeCard),
    ItemClickListener<IxdaNexAdapterItem>,
    SymptomHolder.SymptomListener {

    private val symptomViewModel: IxdaNexCardViewModel by viewModel()
    /**
     * A Moshi instance, passed to LogVitalWithMoshiContract in onCreate.
     */
    private val vitalsRepository: Moshi by inject()

    /**
     * Bound from the fragment's view with RecyclerViewBinding.bind, so it can only be used while
     * that view exists.
     */
    private val binding: FragmentIxdaNexHomeCardBinding by createViewBindingDelegate(
        mapper = FragmentIxdaNexHomeCardBinding::bind
    )

    /**
     * Created on first use and kept for the fragment's lifetime; stable ids let RecyclerView keep
     * item identity across diffed updates.
     */
    private val adapter: IxdaNexAdapter by lazy {
        IxdaNexAdapter().apply {
            setSymptomListener(this@IxdaNexHomeCardFragment)
            setHasStableIds(true)
        }
    }

    private val navigator: Navigator by inject()

    /**
     * All four launchers are registered in onCreate, before the fragment starts, as the Activity
     * Result API requires; onItemClick only launches them.
     */
    private lateinit var logDefaultVitalLauncher: ActivityResultLauncher<VitalType>
    private lateinit var logVitalWithDataLauncher: ActivityResultLauncher<ContentModel>
    private lateinit var renleNoLauncher: ActivityResultLauncher<Intent>
    private lateinit var editSymptomLauncher: ActivityResultLauncher<SymptomLogInput>

    private fun onDefaultVitalResult(result: ContentModel?) {
        // The view check skips both the update and the snackbar when the result arrives after the
        // view is gone, since requireView would throw then.
        if (result != null && view != null) {
            symptomViewModel.vitalId = result.key
            showSnackbar(getString(StringRes.successfullyLogged), requireView())
        }
    }

    /**
     * Same handling as onDefaultVitalResult, for vitals launched with an existing ContentModel.
     */
    private fun onVitalWithDataResult(result: ContentModel?) {
        if (result != null && view != null) {
            symptomViewModel.vitalId = result.key
            showSnackbar(getString(StringRes.successfullyLogged), requireView())
        }
    }

    /**
     * Handles the plain intent started for new symptom logs; the event id and symptom content come
     * back as intent extras under these keys.
     */
    private fun onSymptomEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && view != null) {
            val eventId = result.data?.getStringExtra("key_symptom_event_id")
            val symptomContent = result.data?.getParcelableExtra<SymptomContent>("key_symptom_data")

            // The detail is stored only when both extras are present, yet the snackbar is shown
            // for any OK result.
            if (eventId != null && symptomContent != null)
                symptomViewModel.symptomDetail = (
                    IxdaNexCardViewModel.SymptomDetail(
                        eventId,
                        symptomContent
                    )
                )

            showSnackbar(getString(StringRes.successfullyLogged), requireView())
        }
    }

    /**
     * Receives RenleNoContract's result for an existing symptom event; a null result leaves the
     * view model unchanged and shows no snackbar.
     */
    private fun onRenleNoResult(result: SymptomLogResult?) {
        if (result != null && view != null) {
            symptomViewModel.symptomDetail = (
                IxdaNexCardViewModel.SymptomDetail(
                    result.symptomEventId,
                    result.symptomContent
                )
            )
            showSnackbar(getString(StringRes.successfullyLogged), requireView())
        }
    }

    private fun onSymptomsChanged(it: IxdaNexState) {
        // Only IxdaNexItems is handled; any other state leaves the list as it is.
        when (it) {
            // update the list
            is IxdaNexItems -> {
                // An empty list hides the RecyclerView but keeps the old adapter items, which
                // become the base for the next diff.
                if (it.items.isEmpty()) {
                    binding.recyclerView.setVisible(false)
                } else {
                    binding.recyclerView.setVisible(true)
                    // The diff compares the adapter's current items with the new ones, so only
                    // changed rows are rebound.
                    adapter.updateItemsWithDiff(it.items, IxdaNexDiffCallback(adapter.items, it.items))
                }
            }
        }
    }

    override val cardContent: IxdaNexCardViewModel get() = symptomViewModel

    override fun onItemClick(data: IxdaNexAdapterItem, position: Int, view: View?) {
        // Dispatches on the row type carried by the clicked item.
        when (val row = data.row) {
            // log vital
            is VitalRow -> {
                // A row carrying a vital is launched with that ContentModel; otherwise only its
                // vital type is passed.
                if (row.vital != null) {
                    logVitalWithDataLauncher.launch(row.vital)
                } else {
                    logDefaultVitalLauncher.launch(row.vitalType)
                }
            }

            // open survey
            is SurveyRow -> {
                // Returns without navigating if the fragment has no context, as when it is
                // detached.
                val ctx = context ?: return
                navigator.openSurveyHome(ctx, row.surveyEventId, true)
            }

            // open checklist
            is ChecklistRow -> {
                val ctx = context ?: return
                navigator.openChecklistHome(ctx, row.checklistEventId, true)
            }

            // edit / add symptom
            is SymptomRow -> {
                val ctx = context ?: return
                // A null or empty patch id starts a new log through an intent, whose result goes
                // to onSymptomEditResult. Otherwise the existing event is edited through
                // RenleNoContract, whose result goes to onRenleNoResult.
                if (row.symptomIdToPatch.isNullOrEmpty()) {
                    renleNoLauncher.launch(
                        navigator.createSymptomLogIntent(ctx, row.symptomContent)
                    )
                } else {
                    // Here symptomIdToPatch is non-empty, so it names the event to edit.
                    editSymptomLauncher.launch(
                        SymptomLogInput(
                            eventId = row.symptomIdToPatch,
                            symptomContent = row.symptomContent
                        )
                    )
                }
            }

            else -> showToast("To be implemented", requireContext())
        }
    }

    /**
     * Registering here, rather than on click, keeps the callbacks attached when the fragment is
     * recreated, so results still reach these handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDefaultVitalLauncher = registerForActivityResult(LogVitalContract()) {
            onDefaultVitalResult(it)
        }

        logVitalWithDataLauncher = registerForActivityResult(
            LogVitalWithMoshiContract(vitalsRepository)
        ) {
            onVitalWithDataResult(it)
        }

        // renleNoLauncher takes a plain Intent and reports to onSymptomEditResult, whereas
        // editSymptomLauncher takes a SymptomLogInput through RenleNoContract and reports to
        // onRenleNoResult.
        renleNoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSymptomEditResult(it)
        }

        editSymptomLauncher = registerForActivityResult(RenleNoContract()) {
            onRenleNoResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and the binding is not touched afterwards.
        symptomViewModel.getState().observe(viewLifecycleOwner) { onSymptomsChanged(it) }

        // Layout manager and adapter are set each time a view is created, because each view brings
        // a new RecyclerView while the lazy adapter is reused.
        binding.recyclerView.layoutManager = NoScrollLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        // Item clicks come back to onItemClick; symptom selection changes already reach this
        // fragment through setSymptomListener.
        adapter.listener = this
    }

    /**
     * Called from the adapter's symptom rows; the selected flag is passed on as whether the
     * symptom was experienced.
     */
    override fun onSelectionChanged(isSelected: Boolean, symptomRow: SymptomRow) {
        symptomViewModel.markSymptomExperienced(symptomRow, isSelected)
    }
}
