/*
 * Reads and writes WaterEntry as a JSON object with "time", "unit", "value" and "type" keys. Each
 * field goes through a delegate adapter for its type, built once from the given Moshi. fromJson
 * collects the fields in any order into nullable locals and skips unknown keys. After endObject it
 * calls the constructor, applying the class defaults when unit or type is absent. toJson always
 * writes all four keys, defaults included.
 */
package com.calnovex.patient.models.water

import com.calnovex.patient.models.food.LifestyleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [WaterEntry].
 *
 * @param moshi Moshi instance used to construct this adapter instance.
 */
public class WaterEntryJsonAdapter(moshi: Moshi) : JsonAdapter<WaterEntry>() {
    /**
     * The case numbers in fromJson follow this order: time 0, unit 1, value 2, type 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "unit", "value", "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "time")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "unit")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")
    private val lifestyleTypeAdapter: JsonAdapter<LifestyleType> = moshi.adapter(LifestyleType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): WaterEntry {
        var time: Long? = null
        var unit: String? = null
        // The error messages below report this field as value__, while its JSON name stays value.
        var value_: Int? = null
        var type: LifestyleType? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("time", "time", reader)
                1 -> unit = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unit", "unit", reader)
                2 -> value_ = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                3 -> type = lifestyleTypeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
               -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // time and value are required and throw missingProperty when absent. An absent unit
        // becomes "cup" and an absent type becomes WATER, but an explicit null for either has
        // already thrown unexpectedNull in the loop. Example: {"time":5,"value":2} yields
        // WaterEntry(5, "cup", 2, WATER).
        return WaterEntry(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            unit = unit ?: "cup",
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            type = type ?: LifestyleType.WATER
        )
    }

    /**
     * Every key is written, so reading {"time":5,"value":2} and writing it back adds "unit" and
     * "type" with their default values.
     */
    override fun toJson(writer: JsonWriter, value: WaterEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("type")
        lifestyleTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WaterEntry").append(')')
    }
}
