/*
 * Lists the seven weekdays, each with its own power-of-two bit, a display name resource and a
 * short name resource, serialized under lowercase @Json names.
 */
package com.calnovex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import resources.R

// value is a bit flag per day, so several days can be combined in one Int
@JsonClass(generateAdapter = false)
enum class Weekday(private val value: Int, val displayName : Int, private val shortName : Int) {
    /**
     * The bits rise from Sunday at 1 to Saturday at 64. For example, Monday or Friday gives 2 or
     * 32, which is 34.
     */
    @Json(name = "sunday") SUNDAY(1 shl 0, R.string.SUNDAY, R.string.S_SUNDAY),
    @Json(name = "monday") MONDAY(1 shl 1, R.string.MONDAY, R.string.S_MONDAY),
    @Json(name = "tuesday") TUESDAY(1 shl 2, R.string.TUESDAY, R.string.S_TUESDAY),
    @Json(name = "wednesday") WEDNESDAY(1 shl 3, R.string.WEDNESDAY, R.string.S_WEDNESDAY),
    @Json(name = "thursday") THURSDAY(1 shl 4, R.string.THURSDAY, R.string.S_THURSDAY),
    @Json(name = "friday") FRIDAY(1 shl 5, R.string.FRIDAY, R.string.S_FRIDAY),
    @Json(name = "saturday") SATURDAY(1 shl 6, R.string.SATURDAY, R.string.S_SATURDAY);

    companion object {

    }
}
