/*
 * Open, empty response type extending BaseResponse, marked for a Moshi JSON adapter.
 */
package com.calnovex.patient.models

import app.profile.common.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseOnboardingResponse : BaseResponse()
