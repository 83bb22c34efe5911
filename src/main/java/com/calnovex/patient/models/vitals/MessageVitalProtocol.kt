package com.calnovex.patient.models.vitals

import android.os.Parcelable
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A protocol entry that shows the care team's message with a status colour.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MessageVitalProtocol(
    override val type: String,
    val message: String,
    val status: VitalStatusColor
) : VitalHistoryBase(), Parcelable
