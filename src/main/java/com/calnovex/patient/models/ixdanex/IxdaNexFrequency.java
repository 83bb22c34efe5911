/*
 * Lists how often an item repeats, matched by Moshi to snake_case JSON strings such as
 * "once_week".
 */
package com.calnovex.patient.models.ixdanex;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum IxdaNexFrequency {
    @Json(name = "once_week")
    ONCE_WEEK,

    @Json(name = "once_month")
    ONCE_MONTH,

    @Json(name = "times_week")
    TIMES_WEEK,

    @Json(name = "times_month")
    TIMES_MONTH
}
