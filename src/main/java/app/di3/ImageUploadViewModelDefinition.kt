/*
 * Builds an ImageUploadViewModel from the S3 file uploader, bitmap scaler, the current userId and
 * the Android Application.
 */
package app.di3

import app.storage.UserPreferences
import app.util.BitmapScaler
import com.calnovex.questionnaire.core.questions.ImageUploadViewModel
import com.calnovex.questionnaire.core.questions.S3FileUploader
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

private val ImageUploadViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> ImageUploadViewModel = { params ->
    ImageUploadViewModel(
        get<S3FileUploader>(),
        get<BitmapScaler>(),
        get<UserPreferences>().userId,
        this.androidApplication()
    )
}
