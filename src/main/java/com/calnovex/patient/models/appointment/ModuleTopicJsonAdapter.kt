/*
 * Reads and writes ModuleTopic as a JSON object with an integer "count" and an optional map
 * "event" from string keys to TopicItem values. Each key is matched by its index in options, and
 * unknown keys are skipped. The object is built only after endObject, so key order in the input
 * does not matter. toJson always emits both keys, in the order count then event.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ModuleTopicJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleTopic>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "event")
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "count")
    private val topicItemsAdapter: JsonAdapter<Map<String, TopicItem>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        TopicItem::class.java), emptySet(), "topicItems")

    override fun fromJson(reader: JsonReader): ModuleTopic {
        var count: Int? = null
        var topicItems: Map<String, TopicItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                // Unlike count, a null or absent "event" is accepted and leaves topicItems null.
                1 -> topicItems = topicItemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // count is required: a missing key throws here, and an explicit null already threw while
        // reading.
        return ModuleTopic(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            topicItems = topicItems
        )
    }

    override fun toJson(writer: JsonWriter, value: ModuleTopic?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("event")
        topicItemsAdapter.toJson(writer, value.topicItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ModuleTopic").append(')')
    }
}
