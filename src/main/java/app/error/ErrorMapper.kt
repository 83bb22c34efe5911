/*
 * Converts a Retrofit HttpException into an ApiException carrying the parsed ErrorResponse,
 * stamped with the HTTP status. Codes below 400, a missing error body, an unparsable body and a
 * null parse result all yield UnknownApiException.
 */
package app.error

import app.profile.common.ApiException
import app.profile.common.UnknownApiException
import com.calnovex.patient.models.ErrorResponse
import retrofit2.HttpException
import serialization.SerializerFactory

fun HttpException.toApiException(): Throwable {
    return if (code() >= 400) {
        val errorBody = response()?.errorBody() ?: return UnknownApiException()
        try {
            val adapter = SerializerFactory.buildMoshi().adapter(ErrorResponse::class.java)
            val errorResponse = adapter.fromJson(errorBody.string())
            errorResponse?.error?.let {
                ErrorResponse().apply {
                    title = it.prompt
                    detail = it.message
                    message = it.code
                    retryCount = it.status
                }
            }
            // Replaces any status from the body with the HTTP code, for example 404.
            errorResponse?.status = code()

            errorResponse?.let { ApiException(it) } ?: UnknownApiException()
        } catch (e: Exception) {
            UnknownApiException()
        }
    } else {
        return UnknownApiException()
    }
}
