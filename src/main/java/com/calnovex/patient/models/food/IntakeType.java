package com.calnovex.patient.models.food;

import di.Json;
import di.JsonClass;

/**
 * The wire names are the lowercase forms in the Json annotations.
 */
@JsonClass(generateAdapter = false)
public enum IntakeType {
    @Json(name = "food")
    FOOD,
    @Json(name = "water")
    WATER,
    @Json(name = "excretion")
    EXCRETION
}
