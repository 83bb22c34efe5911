/*
 * Downloads a patient's facesheet PDF into the app's external documents folder and reports
 * progress through faceSheetLiveData. getFaceSheet emits a loading state and starts two
 * coroutines. The first is a three-second timer that marks a still-loading state as timed out. The
 * second is the download, which clears old documents, copies the data source stream into a new
 * file, then posts ready or error.
 */
package app.profile.facesheet

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.ErrorStringRes
import app.profile.facesheet2.StreamSource
import calendar.WeekDates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.FileOutputStream

class FacesheetViewModel(
    private val dataSource: StreamSource,
    private val context: Context,
    private val dateUtils: WeekDates
) : ViewModel() {

    val faceSheetLiveData = MutableLiveData<FacesheetState>()

    /**
     * Deletes every file in the documents folder, not only facesheets, and is skipped when the
     * folder is unavailable.
     */
    private suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            // Delete previously saved documents
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    /**
     * The name joins the prefix, the patient name and today's date in brackets, and a null name
     * leaves an empty gap after the dash.
     */
    private fun buildPdfFile(patientName: String?): File {
        val filePrefix = context.getString(ErrorStringRes.facesheetTitle)
        val safeName = patientName ?: ""
        val todayDate = dateUtils.formatCalendar(dateUtils.todayCalendar(), "MMM d, yyyy")
        val fileName = "$filePrefix - $safeName ($todayDate).pdf"
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        return File(folder, fileName)
    }

    fun getFaceSheet(patientId: String?, patientName: String?) {
        if (!patientId.isNullOrEmpty()) {
            faceSheetLiveData.value = FacesheetLoadingState(patientId)
            viewModelScope.launch {
                // Only a state still loading after three seconds is flagged, and ready or error
                // states stay untouched.
                delay(3000)
                (faceSheetLiveData.value as? FacesheetLoadingState)?.let {
                    faceSheetLiveData.value = FacesheetLoadingState(it.patientId, true)
                }
            }
            viewModelScope.launch {
                try {
                    // Clear previously saved documents
                    clearCache()
                    Logger.info("Opening Input stream")
                    val inputStream = dataSource.openStream(patientId)
                    Logger.info("Creating file")
                    val destFile = buildPdfFile(patientName)
                    Logger.info("Writing file")
                    val outputStream = FileOutputStream(destFile)
                    outputStream.use { output ->
                        inputStream?.copyTo(output)
                    }
                    Logger.info("Writing file Done")
                    faceSheetLiveData.postValue(FacesheetReadyState(destFile, patientId))
                } catch (e: Exception) {
                    // Any failure posts an error state that keeps the patient id, so retryDownload
                    // can reuse it.
                    Logger.error(e, "Exception while downloading pdf")
                    faceSheetLiveData.postValue(FacesheetErrorState(patientId))
                }
            }
        }
    }

    /**
     * Does nothing when no state has been set yet.
     */
    fun retryDownload(patientName: String?) {
        faceSheetLiveData.value?.let {
            getFaceSheet(it.patientId, patientName)
        }
    }
}
