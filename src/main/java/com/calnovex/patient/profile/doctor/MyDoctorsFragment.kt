/*
 * Shows the signed-in user's doctors in a list screen. It watches the activity-shared
 * ProfileViewModel for deeplink events. A DoctorDeeplink makes MyDoctorsViewModel load doctors for
 * the stored user id. The fragment then observes that view model's DoctorListEvent stream, which
 * switches between the spinner and the list and updates the adapter. A back press refreshes the
 * shared profile state, and the action button asks it to show phone editing.
 */
package com.calnovex.patient.profile.doctor

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.ColorRes
import app.deeplink.Deeplink
import app.deeplink.DoctorDeeplink
import app.deeplink.ProfileViewModel
import app.doctors.list.DoctorItemRemoval
import app.doctors.list.DoctorItemUpdate
import app.doctors.list.DoctorListAdapter
import app.doctors.list.DoctorListEvent
import app.doctors.list.DoctorListLoaded
import app.doctors.list.IdleState
import app.res.ids.addDividers
import app.res.ids.createViewBindingDelegate
import app.res.ids.visible
import app.storage.UserPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as fragmentViewModel
import org.koin.android.ext.android.inject as injectSystem
import org.koin.androidx.viewmodel.ext.android.viewModel as storeOwnerViewModel
import com.calnovex.patient.profile.R
import com.calnovex.patient.profile.databinding.FragmentProfileDoctorsBinding
import v3.AnalyticsTracker

class MyDoctorsFragment : Fragment(R.layout.fragment_profile_doctors) {

    /**
     * Created only while null and never cleared, so the same adapter and its items outlive view
     * recreation while the fragment instance lives.
     */
    private var adapter: DoctorListAdapter? = null
    /**
     * sharedViewModel resolves from the activity's store, so this state is shared with other
     * fragments of the same activity.
     */
    private val viewModel by fragmentViewModel<ProfileViewModel>()
    /**
     * Scoped to this fragment, so its doctor events are separate from the shared profile state.
     */
    private val doctorLinkViewModel by storeOwnerViewModel<MyDoctorsViewModel>()
    private val sessionManager: UserPreferences by injectSystem()
    private val analyticsTracker: AnalyticsTracker by injectSystem()
    private val binding by createViewBindingDelegate(FragmentProfileDoctorsBinding::bind)

    /**
     * Enabled from the start, so while registered it takes every back press in place of the
     * default navigation and only triggers a profile refresh.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback before the next onViewCreated registers the same object again.
        backPressCallback.remove()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (adapter == null) {
            adapter = DoctorListAdapter()
        }

        binding.doctorsRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified name is needed because inside run a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@MyDoctorsFragment.adapter
        }
        addDividers(binding.doctorsRv, ColorRes.divider)
        // Tied to the view lifecycle, so back presses are intercepted only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        binding.loaderButton.setOnClickListener(::onActionClicked)
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
        analyticsTracker.trackScreen("profile/home/mydoctor")
    }

    private fun showContent() {
        binding.doctorsRv.visible = true
        binding.actionBtnContainer.visible = true
        binding.progressBar.visible = false
    }

    private fun showLoading() {
        binding.doctorsRv.visible = false
        binding.actionBtnContainer.visible = false
        binding.progressBar.visible = true
    }

    private fun handleState(event: Deeplink) {
        when (event) {
            is DoctorDeeplink -> {
                // With no stored user id nothing is loaded, but the observer below is still
                // attached.
                sessionManager.userId?.let { userId ->
                    doctorLinkViewModel.getDoctors(userId, event.doctor, event.deeplinkData)
                }
                // The observer is attached once per view lifecycle, so repeated deeplinks deliver
                // every later event a single time.
                if (!doctorLinkViewModel.state.hasObservers()) {
                    doctorLinkViewModel.state.observe(viewLifecycleOwner, ::observeDoctorEvent)
                }
            }
            else -> Unit
        }
    }

    private fun observeDoctorEvent(event: DoctorListEvent) {
        handleDoctorEvent(event)
    }

    private fun handleDoctorEvent(event: DoctorListEvent) {
        when (event) {
            is IdleState -> {
                showLoading()
            }
            is DoctorListLoaded -> {
                showContent()
                // The doctors are handed over as a new list built by toList.
                adapter?.replaceItems(event.doctors.toList())
            }
            is DoctorItemUpdate -> {
                showContent()
                adapter?.addItem(event.adapterItem)
            }
            is DoctorItemRemoval -> {
                showContent()
                // Only the duplicate error takes the scroll path. Every other removal error goes
                // to addDoctor.
                if (event.adapterItem.error == MyDoctorsViewModel.ConfirmationCheck.DUPLICATE_DOCTOR) {
                    // The doctor is already listed: scroll to the existing entry
                    val index = adapter?.replaceDoctor(event.adapterItem) ?: -1
                    // The index is -1 when the adapter is null, and in that case no scroll
                    // happens.
                    if (index != -1) {
                        binding.doctorsRv.smoothScrollToPosition(index)
                    }
                } else {
                    adapter?.addDoctor(event.adapterItem)
                }
            }
        }
    }

    private fun onActionClicked(view: View) {
        viewModel.showPhoneEdit()
    }

    private fun onStateChanged(event: Deeplink) {
        handleState(event)
    }
}
