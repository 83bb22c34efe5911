/*
 * Shows a list of doctors in a RecyclerView and, when one is tapped, asks the shared
 * SelteRioViewModel to open that doctor's category screen. The adapter is filled once, either from
 * the doctors list in the arguments or from a ShowDoctorListState handed to onChanged, whichever
 * comes first while the adapter is empty. Filling happens only while the adapter holds no items.
 */
package com.calnovex.patient.selterio.home.listing

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.models.Doctor
import app.binding.form.FormListBinding as FragmentReachOutDoctorListingBinding
import app.doctor.list.ConstantsHolder
import app.doctor.list.DoctorListAdapter
import app.doctor.list.ShowDoctorListState
import extensions.createViewBindingDelegate
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.selterio.DimenResources
import app.selterio.LayoutResources
import app.selterio.SelteRioViewModel
import app.selterio.StringResources

class SelteRioDoctorListingFragment : BaseFragment(LayoutResources.selteRioDoctorListing),
    Observer<ConstantsHolder>,
    ItemClickListener<Doctor> {

    companion object {
        private const val KEY_DOCTORS = "key_doctors"
    }


    private val selteRioViewModel: SelteRioViewModel by sharedViewModel()

    /**
     * Created lazily and kept for the fragment's lifetime, so it still holds its items when the
     * view is recreated; the itemCount checks keep them from being added twice.
     */
    private val adapter: DoctorListAdapter by lazy { DoctorListAdapter() }

    private val doctors: ArrayList<Doctor>? by lazy {
        arguments?.getParcelableArrayList<Doctor>(KEY_DOCTORS)
    }

    private val tracker: AnalyticsTracker by inject()

    private val binding: FragmentReachOutDoctorListingBinding by createViewBindingDelegate(FragmentReachOutDoctorListingBinding::bind)

    /**
     * Only a ShowDoctorListState with a non-null list is used, and only while the adapter is
     * empty; a later list is ignored.
     */
    override fun onChanged(state: ConstantsHolder?) {
        when (state) {
            is ShowDoctorListState -> state.doctors?.let {
                if (adapter.itemCount == 0) {
                    adapter.addItems(it)
                }
            }
        }
    }

    /**
     * Position and view are not used; only the tapped doctor and the category string are passed.
     */
    override fun onItemClick(data: Doctor, position: Int, view: View?) {
        selteRioViewModel.navigateToDoctorCategory(data, StringResources.doctorCategory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new RecyclerView gets the adapter and a bottom spacing decoration each time the view
        // is created.
        val spaceItemDecoration =
            SpacingItemDecoration(bottom = DimenResources.doctorListSpacing)
        binding.recyclerList.adapter = adapter
        binding.recyclerList.addItemDecoration(spaceItemDecoration)

        adapter.listener = this
        if (adapter.itemCount == 0) {
            doctors?.let {
                adapter.addItems(it)
            }
        }

        tracker.trackScreen("reach_out/doctors")
    }
}
