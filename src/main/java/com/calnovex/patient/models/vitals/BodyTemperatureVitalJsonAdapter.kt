/*
 * Converts BodyTemperatureVital to and from a JSON object whose keys id, type, time, protocol,
 * value and unit map to the constructor's fields. The per-type adapters are obtained once from the
 * Moshi instance at construction and reused in both directions. Reading accepts keys in any order
 * and skips unknown ones. Writing always emits all six keys in one fixed order.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.VitalHistoryBase
import com.calnovex.patient.models.TemperatureUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BodyTemperatureVitalJsonAdapter(moshi: Moshi) : JsonAdapter<BodyTemperatureVital>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "time", "protocol", "value", "unit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "time")

    private val nullableListOfVitalHistoryBaseAdapter:
            JsonAdapter<List<VitalHistoryBase>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        VitalHistoryBase::class.java), emptySet(), "protocol")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "value")

    private val temperatureUnitAdapter: JsonAdapter<TemperatureUnit> =
        moshi.adapter(TemperatureUnit::class.java, emptySet(), "unit")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BodyTemperatureVital").append(')')
    }

    override fun fromJson(reader: JsonReader): BodyTemperatureVital {
        var vitalId: String? = null
        var vitalType: String? = null
        var time: Long? = null
        var protocol: List<VitalHistoryBase>? = null
        var value: Double? = null
        var unit: TemperatureUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1. A key repeated in the input overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                0 -> vitalId = nullableStringAdapter.fromJson(reader)
                1 -> vitalType = nullableStringAdapter.fromJson(reader)
                2 -> time = nullableLongAdapter.fromJson(reader)
                3 -> protocol = nullableListOfVitalHistoryBaseAdapter.fromJson(reader)
                // value and unit must not be JSON null. An explicit null throws here, while a
                // missing key is only caught after the object ends.
                4 -> value = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value__", "value", reader)
                5 -> unit = temperatureUnitAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four nullable fields stay null when their keys are absent, so an object holding only
        // value and unit yields a null key, label, timestamp and items list.
        return BodyTemperatureVital(
            vitalId = vitalId,
            vitalType = vitalType,
            time = time,
            protocol = protocol,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    /**
     * A null argument throws rather than writing JSON null. The nullable fields of a non-null
     * entry go through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: BodyTemperatureVital?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("time")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("protocol")
        nullableListOfVitalHistoryBaseAdapter.toJson(writer, value_.items)
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        temperatureUnitAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
