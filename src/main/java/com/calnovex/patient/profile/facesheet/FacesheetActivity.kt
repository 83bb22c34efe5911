/*
 * Shows one patient's facesheet on a screen driven by state. onCreate wires the retry button and
 * the state observer, and asks the view model for the file only on first creation. render maps
 * each state to visibility and text, so the view model alone decides what is shown.
 */
package com.calnovex.patient.profile.facesheet

import android.os.Bundle
import app.pdf.links.PdfLinkHandler
import app.profile.facesheet.FacesheetErrorState
import app.profile.facesheet.FacesheetLoadingState
import app.profile.facesheet.FacesheetReadyState
import app.profile.facesheet.FacesheetState
import app.profile.facesheet.FacesheetViewModel
import app.res.ids.setVisible
import app.res.ids2.BaseActivity
import app.ui.binding9.PdfViewBinding
import com.calnovex.patient.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Downloads the patient's facesheet PDF (extras `patient_id_key`, `patient_name_key`) and shows it:
 * while it loads the message group says so over a spinner, once ready the viewer shows the file,
 * after a failure the action button retries.
 */
class FacesheetActivity : BaseActivity() {
    private val viewModel by viewModel<FacesheetViewModel>()
    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PdfViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val patientName = intent.getStringExtra("patient_name_key")
        binding.actionButton.setOnClickListener { viewModel.retryDownload(patientName) }
        viewModel.faceSheetLiveData.observe(this, ::render)
        // After recreation the retained view model already holds a state, which the observer
        // redelivers, so the screen is rebuilt from it without a new request.
        if (savedInstanceState == null) {
            viewModel.getFaceSheet(intent.getStringExtra("patient_id_key"), patientName)
        }
    }

    private fun render(state: FacesheetState) = with(binding) {
        pdfGroup.setVisible(state !is FacesheetReadyState)
        pdfView.setVisible(state is FacesheetReadyState)
        progressBar.setVisible(state is FacesheetLoadingState)
        actionButton.setVisible(state is FacesheetErrorState)
        // The subtitle shows text only for a loading state whose timedOut is true. Every other
        // state clears it, so the slow-loading note never outlives the load.
        subtitleText.text = if ((state as? FacesheetLoadingState)?.timedOut == true) getString(R.string.facesheet_slow) else ""
        when (state) {
            is FacesheetLoadingState -> statusText.setText(R.string.facesheet_loading)
            is FacesheetErrorState -> statusText.setText(R.string.facesheet_error)
            is FacesheetReadyState -> pdfView.fromFile(state.file).linkHandler(PdfLinkHandler(pdfView)).load()
        }
    }
}
