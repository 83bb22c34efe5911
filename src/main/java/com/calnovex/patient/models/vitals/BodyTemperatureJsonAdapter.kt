/*
 * Converts BodyTemperature to and from a JSON object with keys value and unit. Unlike the vital
 * adapters, both fields are required. A key whose value is null stops parsing inside the loop, and
 * a key that never appears throws after the object closes. Unknown keys are skipped.
 */
package com.calnovex.patient.models.vitals

import com.calnovex.patient.models.TemperatureUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BodyTemperatureJsonAdapter(moshi: Moshi) : JsonAdapter<BodyTemperature>() {
    private val options = JsonReader.Options.of("value", "unit")
    /**
     * A primitive double adapter, so a JSON null for value does not come back as a Kotlin null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "value")
    private val unitAdapter: JsonAdapter<TemperatureUnit> =
        moshi.adapter(TemperatureUnit::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): BodyTemperature {
        reader.beginObject()

        var value: Double? = null
        var unit: TemperatureUnit? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The locals start as null so that, after the loop, a key that never appeared can
                // be told apart from one that was read.
                0 -> value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared throws here. For example, {"value": 36.6} fails because unit
        // is missing.
        return BodyTemperature(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BodyTemperature?) {
        // A null top-level value throws. Callers that need null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${BodyTemperature::class.java.simpleName})"
    }

}
