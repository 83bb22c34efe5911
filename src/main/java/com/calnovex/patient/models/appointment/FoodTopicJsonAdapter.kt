/*
 * Reads and writes FoodTopic, which needs both "count" and "average". count is handed to the Topic
 * base class through FoodTopic's constructor. While reading, a JSON null for either key throws
 * unexpectedNull. A key still absent after the object closes throws missingProperty. Unknown keys
 * are skipped, and toJson writes count first, then the nested average object.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FoodTopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodTopic>() {

    /**
     * Index 0 is count and 1 is average, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "average"
    )
    /**
     * In Kotlin, Int::class.java is the primitive int type, so this asks Moshi for its primitive
     * int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )
    private val foodAverageAdapter: JsonAdapter<FoodAverage> = moshi.adapter(
        FoodAverage::class.java,
        emptySet(),
        "average"
    )

    override fun fromJson(reader: JsonReader): FoodTopic {
        var count: Int? = null
        var average: FoodAverage? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count", 
                    reader
                )
                // A JSON null for average throws; inside a present average object, only calories
                // may be null.
                1 -> average = foodAverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "average",
                    "average",
                    reader
                )
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The named arguments match FoodTopic's constructor parameters. count flows on to
        // Topic(count).
        return FoodTopic(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            average = average ?: throw Util.missingProperty(
                "average",
                "average",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: FoodTopic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        // count is read through the property inherited from Topic, because FoodTopic's own count
        // is only a constructor parameter.
        intAdapter.toJson(writer, value_.count)
        writer.name("average")
        foodAverageAdapter.toJson(writer, value_.average)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 = 21 ("GeneratedJsonAdapter(") + 9 ("FoodTopic") + 1 (")").
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("FoodTopic").append(')')
        }
    }
}
