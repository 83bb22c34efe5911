/*
 * Blood glucose reading that Moshi can serialize and that is Parcelable, so it can travel in
 * Android bundles.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BloodGlucose(
    val `value`: Int,
    val unit: String
) : Parcelable {
    /**
     * Formats as value, a space, then unit: 110 with mg/dL gives "110 mg/dL".
     */
    override fun toString(): String {
        return "$value $unit"
    }

    companion object {
        val defaultUnit: String
            get() = "mg/dL"
    }
}
