/*
 * Reads and writes Topic as a JSON object holding just the required integer count. Unknown keys
 * are skipped on read, and toJson emits count alone, so a WaterTopic instance passed here is
 * written without its average.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): Topic? {
        reader.beginObject()
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null count is rejected here, and an absent one at construction below.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Topic(
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Topic?) {
        if (value == null) {
            // Null values must go through nullSafe(), which handles them before this adapter is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 = 21 prefix characters + 5 for Topic + 1 closing parenthesis.
        return buildString(capacity = 27) {
            append("GeneratedJsonAdapter(").append("Topic").append(')')
        }
    }
}
