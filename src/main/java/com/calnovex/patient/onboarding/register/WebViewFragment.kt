/*
 * Shows a web page and reports a screen view, both taken from fragment arguments. The
 * "webview_url_key" path is passed through ApiFactory.backendUrl before loading. The
 * "analytics_title_key" value becomes the tracked screen name. Either argument may be absent: with
 * no path the web view loads nothing, and with no title no screen is tracked.
 */
package com.calnovex.patient.onboarding.register

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovex.core.base.BaseFragment
import app.ui.binding6.WebViewBinding
import app.api.ApiFactory
import org.koin.android.ext.android.inject

class WebViewFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: WebViewBinding
    private val analytics: AnalyticsTracker by inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        arguments?.apply {
            val urlPath = getString("webview_url_key")
            urlPath?.let { url ->
                binding.webView.loadUrl(ApiFactory.backendUrl(url))
            }
            getString("analytics_title_key")?.let { title ->
                analytics.trackScreen(title)
            }
        }
        return binding.root
    }

    companion object {
    }
}
