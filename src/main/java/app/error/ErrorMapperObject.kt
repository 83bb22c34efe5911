package app.error

import retrofit2.HttpException

/** The error mapping for callers that reach it through the object rather than the extension. */
object ErrorMapper {
    /**
     * Both entries give the same result as calling toApiException() on the exception.
     */
    fun toApiException(e: HttpException): Throwable = e.toApiException()

    fun map(e: HttpException): Throwable = e.toApiException()
}
