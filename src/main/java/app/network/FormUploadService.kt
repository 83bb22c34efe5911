/*
 * Declares a Retrofit multipart POST that sends a file together with nine form fields and returns
 * only the HTTP response, with no body.
 */
package app.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FormUploadService {

    /**
     * The path "." resolves to the Retrofit base URL itself, and the parts are written in
     * parameter order, with the file last.
     */
    @Multipart
    @POST(".")
    suspend fun uploadForm(
        @Part key: MultipartBody.Part,
        @Part policy: MultipartBody.Part,
        @Part signature: MultipartBody.Part,
        @Part credential: MultipartBody.Part,
        @Part algorithm: MultipartBody.Part,
        @Part date: MultipartBody.Part,
        @Part acl: MultipartBody.Part,
        @Part mime: MultipartBody.Part,
        @Part security: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Response<Void>

}
