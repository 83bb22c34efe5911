/*
 * Systolic and diastolic integer pair that Moshi can serialize and that is Parcelable; neither
 * value's range is checked.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BloodPressureValue(
    val systolic: Int,
    val diastolic: Int
) : Parcelable
