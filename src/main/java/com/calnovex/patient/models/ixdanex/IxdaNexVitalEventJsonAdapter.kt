/*
 * Serializes IxdaNexVitalEvent as a four-key JSON object and rebuilds it by passing the decoded
 * values to its constructor, which forwards them to LabeledEntry. One string adapter serves id,
 * type and event_type, and a primitive long adapter serves time; both are resolved from Moshi once
 * per adapter instance. On output the values come from the inherited name, timestamp and label
 * properties rather than from the constructor arguments.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for IxdaNexVitalEvent; all four fields are required and non-null.
 */
class IxdaNexVitalEventJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexVitalEvent>() {

    /**
     * Keys must be listed in the order of the when branches: index 0 is id and index 3 is
     * event_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time", "event_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "time")

    override fun toString(): String {
        // Capacity 41 equals the length of "GeneratedJsonAdapter(IxdaNexVitalEvent)".
        val description = StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("IxdaNexVitalEvent")
            .append(')')
            .toString()
        return description
    }

    override fun fromJson(reader: JsonReader): IxdaNexVitalEvent {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var time: Long? = null
        var eventType: String? = null

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value; a key given twice
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                    if (eventType == null) {
                        // Reports eventType as the property and event_type as the JSON key.
                        throw Util.unexpectedNull("eventType", "event_type", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Missing keys are reported in declaration order, so an empty object {} fails on id even
        // though all four are absent.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        if (time == null) {
            throw Util.missingProperty("time", "time", reader)
        }

        if (eventType == null) {
            throw Util.missingProperty("eventType", "event_type", reader)
        }

        // Named arguments match the constructor parameters of IxdaNexVitalEvent, not the JSON
        // keys.
        return IxdaNexVitalEvent(
            id = id,
            type = type,
            time = time,
            eventType = eventType
        )
    }

    override fun toJson(writer: JsonWriter, event: IxdaNexVitalEvent?) {
        // Null input is rejected; every key is written, so the output always has exactly these
        // four keys.
        event ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, event.id)
        writer.name("type")
        stringAdapter.toJson(writer, event.name)
        writer.name("time")
        longAdapter.toJson(writer, event.timestamp)
        writer.name("event_type")
        stringAdapter.toJson(writer, event.label)
        writer.endObject()
    }
}
