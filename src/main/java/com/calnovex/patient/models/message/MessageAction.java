package com.calnovex.patient.models.message;

import di.Json;
import di.JsonClass;

/**
 * The wire names are the lowercase forms in the Json annotations.
 */
@JsonClass(generateAdapter = false)
public enum MessageAction {
    @Json(name = "attachment")
    ATTACHMENT,
    @Json(name = "unhide")
    UNHIDE
}
