/*
 * Kinds of date or time prompt a question can carry, which Moshi serializes as time, date, month
 * or year.
 */
package com.calnovex.models.questionnaire;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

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
