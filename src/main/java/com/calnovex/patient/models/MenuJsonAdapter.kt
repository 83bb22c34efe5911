/*
 * Converts a Menu to and from a JSON object whose only known key is "id". The value goes through
 * the TrackerType adapter taken from the supplied Moshi. Reading accepts a missing or null id and
 * leaves it null, but writing requires a non-null Menu.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<TrackerType?> = moshi.adapter(TrackerType::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Menu {
        var id: TrackerType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "id" and -1 for any other name; if "id" is repeated, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Menu(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Menu").append(')')
    }
}
