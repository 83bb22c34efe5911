/*
 * Uploads a file to S3 in two steps: requestUploadUrl asks UploadApi for an UploadUrl carrying
 * key, policy, signature, credential and related fields, and uploadFile posts the file together
 * with those fields as a multipart form through FormUploadService. The class holds no state beyond
 * its two services; uploadFile takes an UploadUrl such as the one requestUploadUrl returns.
 */
package com.calnovex.questionnaire.core.questions

import com.calnovex.utils.network.UploadUrl
import java.io.File
import app.network.FormUploadService
import app.network.UploadApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class S3FileUploader(
    private val urlService: UploadApi,
    private val awsUploadService: FormUploadService
) {

    suspend fun requestUploadUrl(
        fileType: String,
        fileName: String,
        bucket: String,
        region: String
    ): UploadUrl {
        // fileType is passed in both the first and fourth argument positions, with bucket and
        // region between them.
        return urlService.requestUploadUrl(fileType, bucket, region, fileType, fileName)
    }

    suspend fun uploadFile(
        url: UploadUrl,
        file: File,
        contentType: String
    ): Response<Void> {
        // An unparseable contentType becomes a null media type rather than an error.
        val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), file)
        // The field names here and below follow the S3 browser-POST form, each value copied from
        // the matching UploadUrl field.
        val fileMultipartPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val keyMultipartPart = MultipartBody.Part.createFormData("key", url.key)
        val policyMultipartPart = MultipartBody.Part.createFormData("Policy", url.policy)
        val amzSignatureMultipartPart =
            MultipartBody.Part.createFormData("X-Amz-Signature", url.signature)
        val amzCredentialMultipartPart =
            MultipartBody.Part.createFormData("X-Amz-Credential", url.credential)
        val amzAlgorithmMultipartPart =
            MultipartBody.Part.createFormData("X-Amz-Algorithm", url.algorithm)
        val amzDateMultipartPart = MultipartBody.Part.createFormData("X-Amz-Date", url.date)
        val aclMultipartPart = MultipartBody.Part.createFormData("acl", url.acl)
        val amzSecurityMultipartPart =
            MultipartBody.Part.createFormData("X-Amz-Security-Token", url.security)
        val contentTypeMultipartPart =
            MultipartBody.Part.createFormData("Content-Type", contentType)

        // A Retrofit Response does not throw on a non-2xx status, so callers must check
        // isSuccessful themselves.
        return awsUploadService.uploadForm(
            key = keyMultipartPart,
            policy = policyMultipartPart,
            signature = amzSignatureMultipartPart,
            credential = amzCredentialMultipartPart,
            algorithm = amzAlgorithmMultipartPart,
            date = amzDateMultipartPart,
            acl = aclMultipartPart,
            security = amzSecurityMultipartPart,
            mime = contentTypeMultipartPart,
            file = fileMultipartPart
        )
    }
}
