/*
 * Converts StressVital to and from a JSON object with the keys id, type, time, protocol and value.
 * It gets its sub-adapters from the Moshi instance once, at construction. fromJson walks the
 * object's names, matches each against options, and builds the reading only after the whole object
 * is consumed. toJson writes all five names in a fixed order.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * JSON example:
 * {
 *      "id" : "...",
 *      "type" : "vital:stress",
 *      "time" : ...,
 *      "protocol" : [...],
 *      "value" : 1
 * }
 * ```
 */
class StressVitalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StressVital>() {
    /**
     * Shared by both id and type.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "time")
    private val nullableListOfVitalHistoryBaseAdapter = moshi.adapter<List<VitalHistoryBase>?>(
        Types.newParameterizedType(
            List::class.java,
            VitalHistoryBase::class.java
        ),
        emptySet(), "protocol"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

    /**
     * Order matters: selectName returns the position of the name in this list, and the when
     * branches in fromJson rely on that position.
     */
    private val options = JsonReader.Options.of("id", "type", "time", "protocol", "value")

    override fun fromJson(reader: JsonReader): StressVital {
        var id: String? = null
        var type: String? = null
        var time: Long? = null
        var protocol: List<VitalHistoryBase>? = null
        // Only value is required, and the other locals stay null if their key is absent. If a key
        // appears twice, its last value wins.
        var value: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    time = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    protocol = nullableListOfVitalHistoryBaseAdapter.fromJson(reader)
                }
                4 -> {
                    // An explicit JSON null for value fails here. A missing value key fails after
                    // the loop with a missing-property error instead.
                    value =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StressVital(
            id = id,
            type = type,
            time = time,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            protocol = protocol
        )
    }

    /**
     * A null reading is rejected; wrapping the adapter with nullSafe() writes a JSON null instead.
     * A null id, type, time or protocol is written as JSON null, which Moshi's writer drops along
     * with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, vital: StressVital?) {
        if (vital == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, vital.getKey())
        writer.name("type")
        nullableStringAdapter.toJson(writer, vital.getLabel())
        writer.name("time")
        nullableLongAdapter.toJson(writer, vital.getTimestamp())
        writer.name("protocol")
        nullableListOfVitalHistoryBaseAdapter.toJson(writer, vital.getItems())
        writer.name("value")
        intAdapter.toJson(writer, vital.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StressVital)"
    }
}
