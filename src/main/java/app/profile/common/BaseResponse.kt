package app.profile.common

/**
 * Status fields that any backend answer may carry besides its own data.
 */
open class BaseResponse {
    /**
     * Fields the answer doesn't set keep these defaults: false, 0, null, null.
     */
    var success: Boolean = false
    var errorCode: Int = 0
    var code: String? = null
    var prompt: String? = null
}
