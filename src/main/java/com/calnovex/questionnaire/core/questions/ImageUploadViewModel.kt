/*
 * Keeps one local image file for a question, uploads it and reports progress through uiState. The
 * file comes from createImageFile, saveBitmap, setImageFromUri or a picked content Uri. A picked
 * image is copied into the file on the IO dispatcher, passed to the scaler and then handed to
 * uploadFile. uploadFile posts a preview, asks the repository for an upload target and sends the
 * file. It then posts success, or idle on cancellation, or an error. imageFile is shared by all
 * these paths, so the file set most recently is the one uploaded.
 */
package com.calnovex.questionnaire.core.questions

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import unnamed.MimeTypeResolver
import app.util.BitmapScaler

class ImageUploadViewModel(
    private val repository: ImageUploadRepository,
    private val bitmapUtils: BitmapScaler,
    private val defaultName: String?,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        private const val MAX_IMAGE_SIZE = 1920
    }

    /**
     * Holds only the latest upload; a new uploadFile call replaces it without cancelling the
     * earlier job.
     */
    private var uploadJob: Job? = null
    var imageFile: File? = null

    val uiState = MutableLiveData<QuestionSource>()

    fun cancelUpload() {
        uploadJob?.let {
            if (it.isActive) {
                // Only an active job is cancelled; the coroutine in uploadFile catches this as
                // CancellationException and posts IdleState.
                it.cancel(CancellationException("Cancelled by user"))
            }
        }
    }

    fun createImageFile() {
        val timeStamp = System.currentTimeMillis()
        val name = "JPEG_${timeStamp}_"
        val appContext = getApplication<Application>()

        // createTempFile puts generated characters between prefix and suffix, as in
        // JPEG_<millis>_<generated>.jpg, and creates the empty file in the cache directory.
        this.imageFile = File.createTempFile(
            name, /* prefix */
            ".jpg", /* suffix */
            appContext.cacheDir      /* directory */
        )
    }

    fun saveBitmap(bmp: Bitmap) {
        val timeStamp = System.currentTimeMillis()
        val name = "JPEG_$timeStamp.jpg"
        val appContext = getApplication<Application>()
        val dir = appContext.cacheDir
        try {
            val path = "${dir?.absolutePath}/$name"
            FileOutputStream(path).use { out ->
                val success = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                this.imageFile = if (success) File(path) else null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getImageUri(): Uri? {
        imageFile?.let {
            // Returns a file-scheme Uri for the current imageFile, or null when none is set.
            return Uri.fromFile(it)

        }

        return null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops an upload that is still running when the ViewModel is destroyed.
        cancelUpload()
    }

    fun resetState() {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls
        // elsewhere.
        uiState.value = IdleState
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun onImagePicked(
        imageUri: Uri?,
        questionInternalId: String?,
        folderName: String?
    ) {
        // A null Uri means nothing new was picked, so whatever imageFile already holds is uploaded
        // as it is.
        if (imageUri != null) {
            Logger.info("Success Picking up the image")
            try {
                // Create a cache file and write the stream to that file, so it can be scaled
                getApplication<Application>().contentResolver?.openInputStream(imageUri)?.let {
                    // If openInputStream returns null, nothing is uploaded; cacheAndUpload closes
                    // the stream after copying it.
                    cacheAndUpload(it, questionInternalId, folderName)
                }
            } catch (e: IOException) {
                Logger.error(e)
            }

        } else

            uploadFile(
                questionInternalId,
                folderName
            )


    }

    private fun cacheAndUpload(
        inputStream: InputStream,
        questionInternalId: String?,
        folderName: String?
    ) {
        // An existing imageFile is reused, and FileOutputStream truncates it, so its old contents
        // are replaced by the picked image.
        if (imageFile == null) {
            createImageFile()
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                imageFile?.let { file ->
                    val outputStream = FileOutputStream(file)
                    outputStream.write(inputStream.readBytes())
                    inputStream.close()
                    outputStream.close()

                    // scaleDown gets the fully written and closed file with MAX_IMAGE_SIZE, before
                    // uploadFile reads that same file.
                    bitmapUtils.scaleDown(file, MAX_IMAGE_SIZE)

                    uploadFile(
                        questionInternalId,
                        folderName
                    )
                }

            } catch (e: Exception) {
                // Failures in copying, scaling or starting the upload are only logged; uiState is
                // left unchanged.
                Logger.error(e)
            }
        }
    }

    fun setImageFromUri(uri: Uri) {
        uri.path?.let {
            // The Uri path is taken as a local file path; a Uri without a path leaves imageFile
            // unchanged.
            imageFile = File(it)
        }
    }

    fun uploadFile(
        questionInternalId: String?,
        folderName: String?
    ) {

        val file = imageFile
        // The question id is preferred, and defaultName is the fallback upload name.
        val name = questionInternalId ?: defaultName

        if (file == null || name == null) {
            Logger.warn("This shouldn't happen")
            return
        }

        // image/jpeg is the default handed to the resolver.
        val mimetype = MimeTypeResolver.resolve(file, "image/jpeg")

        // The preview is posted before the upload job is launched.
        uiState.postValue(PreviewState(file.path))
        uploadJob = viewModelScope.launch {
            try {

                val nameWithoutExtension = name

                // The file's extension, such as jpg for files created here, is sent as the file
                // identifier.
                val fileIdentifier = imageFile!!.extension

                // A null folder name is sent as an empty string.
                val uploadResponse = repository.requestUploadUrl(
                    nameWithoutExtension,
                    folderName.orEmpty(),
                    fileIdentifier,
                    mimetype
                )

                repository.uploadFile(uploadResponse, imageFile!!, mimetype)

                Logger.debug("Success")
                uiState.postValue(SuccessState(uploadResponse.publicUrl, uploadResponse.serverTime))
            } catch (e: CancellationException) {
                uiState.postValue(IdleState)
            } catch (e: Exception) {
                Logger.error(e)
                // The error state carries the local file path.
                uiState.postValue(ErrorState(imageFile!!.path))
            }
        }
    }
}
