/*
 * Shows a home card offering an app update. The observed update info fills the title and caption,
 * the action button opens the update flow, and tapping the subtitle removes the card and stores
 * the installed version name as the dismissed version. Both taps log an analytics event.
 */
package com.calnovex.patient.home.cards.update

import android.os.Bundle
import android.view.View
import app.base.DashboardViewModel
import com.calnovex.core.models.AndroidUpdateInfo
import com.calnovex.patient.home.R
import com.calnovex.patient.home.cards.HomeCardFragment
import app.binding.medication.TextImageButtonBinding as FragmentUpdateHomeCardBinding
import extensions.createViewBindingDelegate
import extensions.getVersionName
import extensions.openAppUpdate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import update.viewmodel.UpdateInfoViewModel

class UpdateHomeCardFragment : HomeCardFragment(R.layout.fragment_update_home_card) {

    val viewModel: UpdateInfoViewModel by viewModel()

    val cardDismissStore by inject<UserPreferences>()

    private val binding by createViewBindingDelegate(FragmentUpdateHomeCardBinding::bind)

    override val cardContent: DashboardViewModel get() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so the binding
        // is only touched while the view exists.
        viewModel.updateInfo.observe(viewLifecycleOwner, ::showUpdateInfo)

        // Set click listeners
        binding.actionButton.setOnClickListener(::onUpdateClicked)
        binding.subtitleText.setOnClickListener(::onDismissClicked)
    }

    private fun showUpdateInfo(info: AndroidUpdateInfo) {
        // Each text falls back to a bundled string only when the field is null; an empty string is
        // shown as is.
        binding.captionText.text =
            info.currentVersion.description ?: getString(R.string.update_caption_fallback)
        binding.titleText.text =
            info.currentVersion.title ?: getString(R.string.update_title_fallback)
    }

    private fun onUpdateClicked(buttonView: View) {
        // When the fragment is detached, context is null and nothing opens, but the event is still
        // logged.
        context?.let { openAppUpdate(it) }

        analytics.logEvent("update_app_card")
    }

    private fun onDismissClicked(buttonView: View) {
        // The null-safe chain skips removal when no fragment manager is attached.
        fragmentManager
            ?.beginTransaction()
            ?.remove(this)
            ?.commit()

        // requireContext throws if the fragment is detached at this point.
        cardDismissStore.dismissedUpdateVersion = requireContext().getVersionName()

        analytics.logEvent("update_dismiss")
    }
}
