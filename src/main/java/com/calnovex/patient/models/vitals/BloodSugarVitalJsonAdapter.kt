/*
 * Converts BloodSugarVital to and from a JSON object with keys id, type, time, protocol, meal,
 * unit and value. Adapters for strings, longs, the protocol list and integers are fetched from
 * Moshi once, in the constructor, and shared across calls. fromJson reads keys in any order into
 * nullable locals and builds the vital after the object closes. toJson writes all seven keys in a
 * fixed order.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.vitals.history.VitalHistoryBase

class BloodSugarVitalJsonAdapter(moshi: Moshi) : JsonAdapter<BloodSugarVital>() {

    /**
     * Positions here are the numbers matched in fromJson, for example "meal" is 4 and "unit" is 5.
     * Reordering this list without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "time", "protocol", "meal", "unit", "value"
    )
    /**
     * Shared by id, type, meal and unit, so meal and unit are read and written as plain strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "time"
    )
    /**
     * MutableList and List both map to java.util.List on the JVM, so this requests the same list
     * type the field holds.
     */
    private val protocolAdapter: JsonAdapter<List<VitalHistoryBase>?> = moshi.adapter<List<VitalHistoryBase>?>(Types.newParameterizedType(
        MutableList::class.java, VitalHistoryBase::class.java
    ), emptySet<Annotation>(), "protocol")
    /**
     * value is read as a boxed integer, so a JSON number with a fraction such as 5.5 is rejected
     * by Moshi's int reading rather than rounded.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): BloodSugarVital {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var timestamp: Long? = null
        var protocol: List<VitalHistoryBase>? = null
        var meal: String? = null
        var unit: String? = null
        var value: Int? = null

        while (reader.hasNext()) {
            // A name not in options gives -1, and both the name and its value are skipped. A
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                }
                3 -> {
                    protocol = protocolAdapter.fromJson(reader)
                }
                4 -> {
                    meal = stringAdapter.fromJson(reader)
                }
                5 -> {
                    unit = stringAdapter.fromJson(reader)
                }
                6 -> {
                    value = integerAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every field is nullable, so a missing key simply leaves that field null. For example,
        // {"value": 110} yields a vital with only value set.
        return BloodSugarVital(
            id = id,
            type = type,
            time = timestamp,
            protocol = protocol,
            meal = meal,
            unit = unit,
            value = value
        )
    }

    /**
     * A null top-level value throws. Callers that need null output wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BloodSugarVital?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("time")
        longAdapter.toJson(writer, value.time)

        writer.name("protocol")
        protocolAdapter.toJson(writer, value.protocol)

        writer.name("meal")
        stringAdapter.toJson(writer, value.meal)

        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)

        writer.name("value")
        integerAdapter.toJson(writer, value.value)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BloodSugarVital)"
    }
}
