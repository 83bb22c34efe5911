/*
 * Moshi JSON model whose only field, android, wraps AndroidUpdateInfo.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.AndroidUpdateInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInfo(
    val android: AndroidUpdateInfo
)
