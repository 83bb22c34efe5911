/*
 * Lists the twelve kinds of content a message can carry, each matched by Moshi to its lowercase
 * JSON string. Moshi's enum adapter rejects a JSON string that matches none of these names.
 */
package com.calnovex.patient.models.message;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MessageContentType {
    @Json(name = "message")
    MESSAGE,
    @Json(name = "article")
    ARTICLE,
    @Json(name = "questionnaire")
    QUESTIONNAIRE,
    @Json(name = "appointment")
    APPOINTMENT,
    @Json(name = "symptom")
    SYMPTOM,
    @Json(name = "vital")
    VITAL,
    @Json(name = "exercise")
    EXERCISE,
    @Json(name = "yoga")
    YOGA,
    @Json(name = "mindfulness")
    MINDFULNESS,
    @Json(name = "category")
    CATEGORY,
    @Json(name = "checklist")
    CHECKLIST,
    /**
     * The trailing comma after the last constant is legal Java and adds no constant.
     */
    @Json(name = "excretion")
    EXCRETION,
}
