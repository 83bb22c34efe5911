/*
 * Reads and writes BodyWeight as a JSON object with the keys value and unit, both required. The
 * field adapters come from the Moshi instance once, at construction.
 */
package com.calnovex.patient.models.vitals

import com.calnovex.patient.models.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BodyWeightJsonAdapter(moshi: Moshi) : JsonAdapter<BodyWeight>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "value")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
        emptySet(), "unit")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BodyWeight").append(')')
    }

    override fun fromJson(reader: JsonReader): BodyWeight {
        var value: Double? = null
        var unit: WeightUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is value and index 1 is unit, matching the options order. An unknown key
            // gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> value = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value__", "value", reader)
                1 -> unit = weightUnitAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a null value throws inside the loop, and an absent key throws here
        // after endObject, so {"value":70.5} fails on unit.
        return BodyWeight(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    /**
     * Always writes value first and then unit. A null BodyWeight throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: BodyWeight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        weightUnitAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
