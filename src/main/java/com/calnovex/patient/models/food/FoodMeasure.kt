/*
 * Holds a named serving measure, and formatLabel renders it as "name, rounded measure unit", with
 * a missing name or unit becoming empty.
 */
package com.calnovex.patient.models.food

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ui.DpConverter

@JsonClass(generateAdapter = true)
@Suppress("unused")
@Parcelize
data class FoodMeasure(val name: String?, val measure: Float) : Parcelable {
    fun formatLabel(unit: String?): String {
        val str1 = name ?: ""
        val str2 = DpConverter.round(measure)
        val str3 = unit ?: ""
        val str = "$str1, $str2 $str3"
        return str
    }
}
