package com.calnovex.patient.help

import android.os.Bundle
import app.help.viewmodel.HelpViewModel
import app.help.viewmodel.VideoHelpItem
import app.navigation.Navigator
import app.res.ids2.BaseActivity
import com.calnovex.patient.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the help screens (Navigator's help.home action): the help home list, whose video taps
 * arrive through the shared HelpViewModel and play full screen.
 */
class HelpActivity : BaseActivity() {
    private val helpViewModel: HelpViewModel by viewModel()
    private val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        setupToolbar()
        setTitle(R.string.help)
        // Only video items react here. A video without a URL is ignored.
        helpViewModel.state.observe(this) { state ->
            if (state is VideoHelpItem) state.video.url?.let { navigator.openFullscreenVideo(this, it) }
        }
    }
}
