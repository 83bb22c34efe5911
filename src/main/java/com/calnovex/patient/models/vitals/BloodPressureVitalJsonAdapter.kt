/*
 * Converts BloodPressureVital to and from a JSON object with keys id, type, time, protocol,
 * posture, heart_rate and value. Each field goes through a type adapter fetched from the Moshi
 * instance once, at construction. fromJson gathers fields into locals in whatever order the keys
 * arrive and builds the vital at the end. toJson writes all seven keys in a fixed order.
 */
package com.calnovex.patient.models.vitals

import com.calnovex.patient.models.vitals.BloodPressureVital.Posture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.vitals.history.VitalHistoryBase

class BloodPressureVitalJsonAdapter(moshi: Moshi) : JsonAdapter<BloodPressureVital>() {
    /**
     * The index of each name here must match the when branches in fromJson; for example,
     * "heart_rate" is index 5.
     */
    private val options = JsonReader.Options.of("id", "type", "time", "protocol", "posture", "heart_rate", "value")
    /**
     * One string adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "time")
    private val protocolAdapter = moshi.adapter<List<VitalHistoryBase>>(
        Types.newParameterizedType(List::class.java, VitalHistoryBase::class.java), emptySet(), "protocol"
    )
    private val postureAdapter: JsonAdapter<Posture?> = moshi.adapter(Posture::class.java, emptySet(), "posture")
    private val heartRateAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "heartRate")
    private val valueAdapter: JsonAdapter<BloodPressureValue?> = moshi.adapter(BloodPressureValue::class.java, emptySet(), "value")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BloodPressureVital {
        var id: String? = null
        var timestamp: Long? = null
        var protocol: List<VitalHistoryBase>? = null
        var posture: Posture? = null
        var heartRate: Int? = null
        var value: BloodPressureValue? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. A key that appears twice keeps its
            // last value, and an absent key leaves its local null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> timestamp = longAdapter.fromJson(reader)
                3 -> protocol = protocolAdapter.fromJson(reader)
                4 -> posture = postureAdapter.fromJson(reader)
                5 -> heartRate = heartRateAdapter.fromJson(reader)
                6 -> value = valueAdapter.fromJson(reader)
                -1 -> reader.run {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a vital with every field null.
        return BloodPressureVital(id, type, timestamp, protocol, posture, heartRate, value)
    }

    override fun toJson(writer: JsonWriter, value: BloodPressureVital?) {
        if (value == null) {
            // A null top-level value is rejected here. Callers that need to write null wrap the
            // adapter with nullSafe().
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
        writer.name("posture")
        postureAdapter.toJson(writer, value.posture)
        writer.name("heart_rate")
        heartRateAdapter.toJson(writer, value.heartRate)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${BloodPressureVital::class.java.simpleName})"
    }
}
