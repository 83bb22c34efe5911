/*
 * Converts QuickActionCard to and from a JSON object whose only key is id, delegating the id value
 * to the adapter Moshi supplies for TrackerTileType.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QuickActionCardJsonAdapter(moshi: Moshi) : JsonAdapter<QuickActionCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Nullable, so a JSON null id is kept as null.
     */
    private val idAdapter: JsonAdapter<TrackerTileType?> = moshi.adapter(TrackerTileType::class.java,
			emptySet(), "id")

    override fun fromJson(reader: JsonReader): QuickActionCard {
        var id: TrackerTileType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // No key is required: {} and {"id":null} both produce QuickActionCard(null), and
            // unknown keys are skipped.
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
        return QuickActionCard(id)
    }

    /**
     * toJson always writes the id key, even when value.id is null; a null card throws instead.
     */
    override fun toJson(writer: JsonWriter, value: QuickActionCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 37 = 21 (prefix) + 15 (type name) + 1 (closing parenthesis).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("QuickActionCard").append(')')
    }
}
