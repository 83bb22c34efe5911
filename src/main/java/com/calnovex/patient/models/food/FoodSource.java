/*
 * Names where a food record comes from; UNKNOWN has no @Json name, so Moshi reads and writes it as
 * "UNKNOWN".
 */
package com.calnovex.patient.models.food;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FoodSource {
    @Json(name = "Branded")
    BRANDED,
    @Json(name = "FinalFood")
    FINAL_FOOD,
    UNKNOWN
}
