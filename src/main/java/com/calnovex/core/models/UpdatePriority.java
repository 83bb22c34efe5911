/*
 * Values an update priority field may take, read and written by Moshi as none, settings, home or
 * forced.
 */
package com.calnovex.core.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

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
