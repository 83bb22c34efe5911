/*
 * Converts WaterTopic to and from a JSON object with a required integer count and a required
 * double average. fromJson gathers both values in one pass over the keys, skipping any others, and
 * builds the object after endObject. toJson writes count, then average.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WaterTopicJsonAdapter(moshi: Moshi) : JsonAdapter<WaterTopic>() {
    /**
     * Index 0 maps to count and 1 to average in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "average")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "average")

    override fun fromJson(reader: JsonReader): WaterTopic? {
        reader.beginObject()
        var count: Int? = null
        var average: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                // Both fields are non-null, so a JSON null for either one aborts parsing with a
                // JsonDataException.
                1 -> average = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("average", "average", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is missing from the object, this throws, and count is checked first.
        return WaterTopic(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                average = average ?: throw Util.missingProperty("average", "average", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WaterTopic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("average")
        doubleAdapter.toJson(writer, value.average)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 = 21 prefix characters + 10 for WaterTopic + 1 closing parenthesis.
        return buildString(capacity = 32) {
            append("GeneratedJsonAdapter(").append("WaterTopic").append(')')
        }
    }
}
