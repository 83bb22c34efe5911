package com.calnovex.models.questionnaire;

import di.Json;
import di.JsonClass;

/**
 * Lowercase JSON names map to the uppercase constants.
 */
@JsonClass(generateAdapter = false)
public enum QuestionPrompt {
    @Json(name = "time")
    TIME,
    @Json(name = "date")
    DATE,
    @Json(name = "month")
    MONTH,
    @Json(name = "year")
    YEAR
}
