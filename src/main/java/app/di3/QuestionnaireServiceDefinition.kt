/*
 * Builds an S3FileUploader from an UploadApi and a FormUploadService, both resolved from the Koin
 * scope in that order; the parameters holder is never read, so callers cannot supply either
 * dependency per call.
 */
package app.di3

import org.koin.core.scope.Scope
import com.calnovex.questionnaire.core.questions.S3FileUploader
import app.network.FormUploadService
import app.network.UploadApi
import org.koin.core.parameter.ParametersHolder

object QuestionnaireServiceDefinition : Function2<Scope, ParametersHolder, S3FileUploader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): S3FileUploader {
        val uploadApi = scope.get<UploadApi>()
        val formUploadService = scope.get<FormUploadService>()
        return S3FileUploader(uploadApi, formUploadService)
    }
}
