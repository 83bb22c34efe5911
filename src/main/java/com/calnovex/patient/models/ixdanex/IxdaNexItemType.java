/*
 * Lists the kinds of item, matched by Moshi to lowercase JSON strings such as "vital".
 */
package com.calnovex.patient.models.ixdanex;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum IxdaNexItemType {
    @Json(name = "checklist")
    CHECKLIST,

    @Json(name = "vital")
    VITAL,

    @Json(name = "questionnaire")
    QUESTIONNAIRE,

    @Json(name = "symptom")
    SYMPTOM,
}
