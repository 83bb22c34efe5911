/*
 * Declares a Retrofit GET that asks the server for an upload URL for one patient, type and MIME
 * type.
 */
package app.network

import com.calnovex.utils.network.UploadUrl
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadApi {

    /**
     * Retrofit sends mime and handoff_token as given, without percent-encoding them.
     */
    @GET("/user/{patientId}/upload")
    suspend fun requestUploadUrl(
        @Path("patientId") patientId: String,
        @Query("type") type: String,
        @Query("mime", encoded = true) mime: String,
        @Query("auth") auth: String,
        @Query("handoff_token", encoded = true) handOffToken: String
    ): UploadUrl

}
