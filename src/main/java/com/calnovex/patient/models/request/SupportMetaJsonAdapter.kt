/*
 * Reads and writes SupportMeta as a JSON object with six keys, two of them in snake_case. fromJson
 * walks the object once and matches each name against a fixed options table. It keeps the values
 * in locals and builds the data class only after endObject. Every field goes through one shared
 * string adapter, so a key that is absent or null leaves that field null. toJson writes all six
 * keys in a fixed order.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportMeta>() {
    /**
     * Index order must match the when branches in fromJson: position 0 is model and position 5 is
     * manufacturer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model",
            "platform_version", "resolution", "profile", "app_version", "manufacturer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "model")

    /**
     * Capacity 33 is exactly the length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SupportMeta").append(')') }

    override fun fromJson(reader: JsonReader): SupportMeta {
        var model: String? = null
        var platformVersion: String? = null
        var resolution: String? = null
        var profile: String? = null
        var appVersion: String? = null
        var manufacturer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed above, and a repeated key is read
            // again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> model = stringAdapter.fromJson(reader)
                1 -> platformVersion = stringAdapter.fromJson(reader)
                2 -> resolution = stringAdapter.fromJson(reader)
                3 -> profile = stringAdapter.fromJson(reader)
                4 -> appVersion = stringAdapter.fromJson(reader)
                5 -> manufacturer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupportMeta(
            model = model,
            platformVersion = platformVersion,
            resolution = resolution,
            profile = profile,
            appVersion = appVersion,
            manufacturer = manufacturer
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is named even when its value is null; whether a null value is kept in the
        // output depends on the writer's settings.
        writer.beginObject()
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("platform_version")
        stringAdapter.toJson(writer, value.platformVersion)
        writer.name("resolution")
        stringAdapter.toJson(writer, value.resolution)
        writer.name("profile")
        stringAdapter.toJson(writer, value.profile)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.endObject()
    }
}
