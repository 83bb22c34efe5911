/*
 * Sorts a logged intake entry as food, water or excretion, matched by Moshi to lowercase JSON
 * strings.
 */
package com.calnovex.patient.models.food;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum IntakeType {
    @Json(name = "food")
    FOOD,
    @Json(name = "water")
    WATER,
    @Json(name = "excretion")
    EXCRETION
}
