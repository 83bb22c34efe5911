package com.calnovex.patient.profile.facesheet

import android.os.Bundle
import android.widget.TextView
import app.profile.facesheet.FacesheetErrorState
import app.profile.facesheet.FacesheetLoadingState
import app.profile.facesheet.FacesheetReadyState
import app.res.ids2.BaseActivity
import com.calnovex.patient.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.facesheet.FacesheetViewModel

/**
 * Downloads the patient's facesheet PDF (extras `patient_id_key`, `patient_name_key`) into the
 * documents folder and says where it was saved; after a failure, a tap on the text retries.
 */
class FacesheetActivity : BaseActivity() {
    private val viewModel by viewModel<FacesheetViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facesheet)
        setupToolbar()
        val patientName = intent.getStringExtra("patient_name_key")
        val status = findViewById<TextView>(R.id.statusText)
        status.setOnClickListener { viewModel.retryDownload(patientName) }
        viewModel.faceSheetLiveData.observe(this) { state ->
            status.text = when (state) {
                is FacesheetLoadingState ->
                    getString(if (state.timedOut) R.string.facesheet_slow else R.string.facesheet_loading)
                is FacesheetReadyState -> getString(R.string.facesheet_saved_s, state.file.name)
                is FacesheetErrorState -> getString(R.string.facesheet_error)
            }
        }
        if (savedInstanceState == null) {
            viewModel.getFaceSheet(intent.getStringExtra("patient_id_key"), patientName)
        }
    }
}
