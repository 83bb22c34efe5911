/*
 * Shows the user's current medications in a vertical list and lets them add, edit or archive one.
 * A ScheduleViewModel shared through Koin sends ScheduleEvent values to onChanged. onChanged
 * switches between the loading, list and empty views and fills the adapter with unarchived
 * medications sorted by name. Add and edit both open AddNewMedicationActivity for a result, and a
 * RESULT_OK under either request code reloads the list for the stored user id. Delete asks for
 * confirmation first, then archives through the view model, and that model's archiveSucceeded
 * signal shows the snackbar.
 */
package com.calnovex.patient.medication.prescription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.addDividerDecoration as addDivider
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import analytics.Analytics
import snackbar.showSnackbar
import app.storage.UserPreferences
import com.calnovex.patient.medication.databinding.FragmentMyMedicationBinding
import app.medication.ui.MedicationAdapter
import com.calnovex.patient.medication.R
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.dialog.SimpleConfirmationDialog
import com.calnovex.patient.medication.addnew.AddNewMedicationActivity
import com.calnovex.patient.models.medication.Medication
import com.squareup.moshi.Moshi
import analytics.AnalyticsTracker
import medication.ui.ScheduleViewModel
import medication.ui.ScheduleEvent
import medication.ui.FetchWeekEvent
import medication.ui.ScheduleErrorEvent
import medication.ui.EmptyState as ScheduleEmptyEvent
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import java.util.ArrayList
import java.util.Locale

class MyMedicationFragment :
    BaseFragment(R.layout.fragment_my_medication),
    Observer<ScheduleEvent>,
    MedicationAdapter.OnMedicationActionListener
{
    // getSharedViewModel scopes the model to the host activity, so other fragments there that ask
    // for ScheduleViewModel receive this same instance and its events.
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getSharedViewModel<ScheduleViewModel>()
    }

    private val session by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.get<UserPreferences>()
    }

    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.get<AnalyticsTracker>()
    }

    private val serializer: Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.get<Moshi>()
    }

    // The adapter belongs to the fragment rather than the view, so its items outlive a view
    // recreation and are attached again in onActivityCreated.
    private val adapter by lazy { MedicationAdapter() }

    // The request code tells onActivityResult which screen returned, so it must differ from
    // editRequestCode.
    private val addRequestCode = 22

    private val editRequestCode = 23

    private val binding by createViewBindingDelegate(FragmentMyMedicationBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // onChanged only touches a live binding.
        viewModel.medicationState.observe(viewLifecycleOwner, this)
        viewModel.archiveSucceeded.observe(viewLifecycleOwner) {
            // The guard skips the snackbar when the fragment has no view, since requireView would
            // throw then.
            if (view != null) {
                showSnackbar(getString(R.string.deleted_sucessfully), requireView())
            }
        }

        binding.medRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.medRecyclerView.adapter = adapter
        binding.medRecyclerView.addDivider(R.drawable.list_divider, 1)

        binding.addButton.setOnClickListener { openAddMedication() }

        Analytics.mark()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result, or any other request code, leaves the list as it is.
        if ((requestCode == editRequestCode || requestCode == addRequestCode) && resultCode == Activity.RESULT_OK) {
            loadMedications()
            if (view != null) {
                val message = when (requestCode) {
                    addRequestCode -> getString(R.string.successfully_added)
                    editRequestCode -> getString(R.string.successfully_updated)
                    else -> return
                }
                showSnackbar(message, requireView())
            }
        }
    }

    // ScheduleErrorEvent carries an isLoading flag, so it either shows the spinner or restores the
    // list rather than showing an error.
    override fun onChanged(event: ScheduleEvent) {
        when (event) {
            is ScheduleErrorEvent -> if (event.isLoading) showLoading() else showList()
            is FetchWeekEvent -> {
                showList()
                // Clearing first makes each fetch replace the list instead of appending to it.
                adapter.clearItems()
                val list = ArrayList<Medication>()
                event.allScheduledMedications?.let {
                    list.addAll(it)
                    // The edit and delete listener is attached only when the event carries a
                    // scheduled list.
                    adapter.actionListener = this
                }
                event.allAsNeededMedications?.let {
                    list.addAll(it)
                }
                // Only medications without an archived value are listed
                val unarchived = list.filter { it.archived == null }
                // Names are compared in lowercase, so "Zinc", "aspirin" and "Ibuprofen" sort as
                // aspirin, Ibuprofen, Zinc instead of putting capitals first.
                adapter.addItems(unarchived.sortedBy { it.name.lowercase(Locale.getDefault()) })
                Analytics.mark()
            }
            is ScheduleEmptyEvent -> showEmpty()
        }
    }

    override fun onEdit(prescriptionCompliance: Medication) {
        val toEdit = Intent(context, AddNewMedicationActivity::class.java)
        // The medication travels as Moshi JSON under "medication_key", so the receiving activity
        // must read that key with a matching adapter.
        val serialized = serializer.adapter(Medication::class.java).toJson(prescriptionCompliance)
        toEdit.putExtra("medication_key", serialized)
        startActivityForResult(toEdit, editRequestCode)
        analytics.logEvent("medication_edit")
    }

    override fun onDelete(medication: Medication) {
        val title = String.format(getString(R.string.delete_medication_confirmation), medication.name)
        val confirmation = SimpleConfirmationDialog.newInstance(
            title,
            getString(R.string.delete_medication_message),
            R.string.delete_medication_confirm,
            R.string.delete_medication_cancel
        )
        confirmation.positiveListener = View.OnClickListener {
            // Archiving needs a stored user id; without one the dialog just closes and nothing is
            // archived.
            session.userId?.also { viewModel.archiveMedication(medication, it) }
            confirmation.dismiss()
            analytics.logClick("medication_delete_confirm")
        }
        confirmation.negativeListener = View.OnClickListener {
            confirmation.dismiss()
            analytics.logEvent("medication_delete_cancel")
        }
        // With no fragment manager the dialog is not shown, but the medication_delete event below
        // is still logged.
        fragmentManager?.let { confirmation.show(it, "") }
        analytics.logEvent("medication_delete")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the switch to visible logs the screen, so hiding the page records nothing.
        if (isVisibleToUser) analytics.logScreen("medication/home/my_medication")
    }

    private fun loadMedications() {
        // With no user id no request is made and the list keeps its old contents.
        session.userId?.also {
            viewModel.getMedications(it)
            Analytics.mark()
        }
    }

    private fun openAddMedication() {
        Analytics.mark()
        startActivityForResult(
            Intent(context, AddNewMedicationActivity::class.java),
            addRequestCode
        )
    }

    private fun showList() {
        binding.progressBar.setVisible(false)
        binding.medRecyclerView.setVisible(true)
        // The empty view is looked up by id rather than taken from the binding, and the safe call
        // skips it if the layout lacks it.
        binding.root.findViewById<View>(R.id.emptyView)?.setVisible(false)
    }

    private fun showEmpty() {
        binding.medRecyclerView.setVisible(false)
        binding.root.findViewById<View>(R.id.emptyView)?.setVisible(true)
        binding.progressBar.setVisible(false)
        // The empty view doubles as an add button, opening the same add flow as addButton.
        binding.root.findViewById<View>(R.id.emptyView)
            ?.setOnClickListener { openAddMedication() }
    }

    private fun showLoading() {
        binding.progressBar.setVisible(true)
        binding.medRecyclerView.setVisible(false)
        binding.root.findViewById<View>(R.id.emptyView)?.setVisible(false)
    }
}
