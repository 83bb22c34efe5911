package app.network

import java.io.IOException

/** A request that could not reach the server. */
class NetworkException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
