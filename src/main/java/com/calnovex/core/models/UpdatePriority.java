package com.calnovex.core.models;

import di.Json;
import di.JsonClass;

/**
 * JSON uses the lowercase names, so renaming a constant leaves the wire format unchanged.
 */
@JsonClass(generateAdapter = false)
public enum UpdatePriority {
    @Json(name = "none")
    NONE,
    @Json(name = "settings")
    SETTINGS,
    @Json(name = "home")
    HOME,
    @Json(name = "forced")
    FORCED
}
