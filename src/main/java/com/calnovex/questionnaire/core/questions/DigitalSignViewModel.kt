/*
 * Uploads a drawn signature. When there is one, the bitmap is rotated by -90 degrees, saved and
 * uploaded through the wrapped ImageUploadViewModel on a background coroutine; otherwise
 * ChoiceQuestion.INSTANCE is posted straight to the shared state.
 */
package com.calnovex.questionnaire.core.questions

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.rotate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalSignViewModel(private val imageUploadViewModel: ImageUploadViewModel) : ViewModel() {
    /**
     * This is the same LiveData object as the upload model's uiState, so results from both
     * branches reach one observer.
     */
    val uploadResult: MutableLiveData<SealedBase> = imageUploadViewModel.uiState

    fun uploadSignature(hasSignature: Boolean, bitmap: Bitmap, fileId: String?, accessToken: String?) {
        if (hasSignature) {
            viewModelScope.launch(Dispatchers.Default) {
                imageUploadViewModel.saveBitmap(rotate(bitmap, -90f))
                imageUploadViewModel.uploadFile(fileId, accessToken)
            }
        } else {
            uploadResult.value = ChoiceQuestion.INSTANCE
        }
    }
}
