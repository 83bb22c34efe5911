/*
 * Checklist task states that Moshi maps to the JSON strings complete and n/a.
 */
package com.calnovex.models.checklist;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TaskState {
    @Json(name = "complete")
    COMPLETE,
    @Json(name = "n/a")
    NA
}
