/*
 * Shows a thank-you screen with the flavor's team name and finishes the host activity when its
 * button is pressed. It logs a screen view on each view creation and an event on the done press.
 */
package com.calnovex.patient.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovex.core.base.BaseFragment
import ui.binding.forms.ButtonRowBinding as ThankYouBinding
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import tracking.AnalyticsTracker

class ThankYouFragment : BaseFragment() {
    private val analytics: AnalyticsTracker by inject()

    private val supportInfo: FlavorConfig by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: ThankYouBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ThankYouBinding.inflate(inflater, container, false)
        analytics.trackScreen("profile/home/support/thanks")
        // The message string's placeholder is filled with the team name.
        binding?.messageText?.text = String.format(
            getString(R.string.THANK_YOU_MESSAGE),
            supportInfo.getTeamName()
        )
        binding?.button?.setOnClickListener { onDoneClicked() }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onDoneClicked() {
        analytics.trackEvent("thanks_done")
        // This closes the whole activity, and nothing happens if the fragment is already detached.
        activity?.finish()
    }
}
