/*
 * Shows the response screen of the permission flow, with a title that names the app and an action
 * button whose behaviour comes from the permission view model it shares with its host activity.
 * When the view is created it fills the title, starts observing the shared state, sends an
 * analytics event and sets the video-call-permission-shown preference to false. Of all the states
 * it receives, only LocalOnlyState is handled: it sets the button either to close the host
 * activity or to open the activity named in that state and then close the host.
 */
package com.calnovex.patient.videocall.permissions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import app.res.ids.createViewBindingDelegate
import app.storage.ApplicationPreferences
import com.calnovex.core.base.BaseFragment
import binding.LinearLayoutBinding as FragmentPermissionResponseBinding
import flow.permissions.LocalOnlyState
import flow.permissions.PermissionViewModel
import flow.permissions.R
import flow.permissions.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import text.HtmlText

class PermissionResponseFragment : BaseFragment(R.layout.fragment_permission_response) {

    /**
     * The model is scoped to the host activity, so states the activity posts also reach this
     * fragment.
     */
    private val viewModel: PermissionViewModel by sharedViewModel()

    private val analytics by inject<AnalyticsTracker>()

    private val settings by inject<ApplicationPreferences>()

    private inner class StateObserver : Observer<ViewState> {

        // Null states are dropped here, so onStateChanged only ever gets a real state.
        override fun onChanged(state: ViewState?) {
            state?.let {
                onStateChanged(it)
            }
        }
    }

    private val stateObserver: Observer<ViewState> = StateObserver()

    private fun onStateChanged(state: ViewState) {
        // Any ViewState other than LocalOnlyState is ignored on this screen.
        when (state) {
            is LocalOnlyState -> handleState(state)
        }
    }

    private fun handleState(data: LocalOnlyState) {
        // Each new LocalOnlyState replaces the earlier listener, so a click uses the activity name
        // from the latest state.
        binding.actionButton.setOnClickListener {
            val className = data.localState.activityName
            if (className.isNullOrBlank()) {
                activity?.finish()
            } else {
                // If the fragment is detached there is no context to build the intent with, so the
                // click does nothing.
                val activeContext = context ?: return@setOnClickListener
                val intent = Intent().setClassName(activeContext, className)
                startActivity(intent)
                // This is called right after startActivity so that these animations apply to that
                // transition.
                activity?.overridePendingTransition(
                    R.anim.next_screen_enter,
                    R.anim.next_screen_exit
                )
                activity?.finish()
            }
        }
    }

    private val bindingDelegate = createViewBindingDelegate(FragmentPermissionResponseBinding::bind)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = HtmlText.fromHtml(
            String.format(
                getString(R.string.permission_settings_in_the_s_app),
                getString(R.string.app_name)
            )
        )
        // Binding to the view lifecycle stops updates once the view is destroyed, because
        // handleState touches the view binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

        analytics.trackEvent("welcome/camera_microphone/thatsok")

        settings.setIsVideoCallPermissionShown(false)
    }
}
