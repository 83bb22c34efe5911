/*
 * Lists actions on a message, matched by Moshi to "attachment" or "unhide".
 */
package com.calnovex.patient.models.message;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MessageAction {
    @Json(name = "attachment")
    ATTACHMENT,
    @Json(name = "unhide")
    UNHIDE
}
