/*
 * Error response extending BaseResponse with mutable fields, which start as null, zero or true
 * until they are set after construction.
 */
package com.calnovex.patient.models

import app.profile.common.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorResponse(): BaseResponse() {
    var error: Error? = null
    var status: Int = 0
    var message: String? = null
    var retryCount: Int = 0
    var title: String? = null
    var detail: String? = null
    var enabled: Boolean = true
}
