/*
 * Converts IxdaNexProgress to and from a JSON object with six required keys: ref_id, ref_type, id,
 * total, logged and frequency. fromJson fills one local per key as the keys arrive. It rejects a
 * JSON null at once, but rejects a missing key only after the object closes. toJson writes the six
 * keys in that same order. Adapters are looked up once, at construction, and reused for every
 * call.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdaNexProgressJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexProgress>() {

    /**
     * Each name's position is its case number in fromJson, from 0 ref_id through 5 frequency, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ref_id", "ref_type", "id", "total", "logged", "frequency"
    )
    /**
     * Shared by both string keys, ref_id and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "refId")
    private val typeAdapter: JsonAdapter<IxdaNexItemType> =
        moshi.adapter(IxdaNexItemType::class.java, setOf(), "refType")
    /**
     * Shared by total and logged, which both decode through the same Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(), "total")
    private val freqAdapter: JsonAdapter<IxdaNexFrequency> =
        moshi.adapter(IxdaNexFrequency::class.java, setOf(), "frequency")

    override fun fromJson(reader: JsonReader): IxdaNexProgress {
        reader.beginObject()
        var refId: String? = null
        var refType: IxdaNexItemType? = null
        var id: String? = null
        var total: Int? = null
        var logged: Int? = null
        var freq: IxdaNexFrequency? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name both the Kotlin property and the JSON key, for example refId and
                    // ref_id, so either form can be searched in logs.
                    refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id", reader)
                }
                1 -> {
                    refType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refType", "ref_type", reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }
                4 -> {
                    logged = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logged", "logged", reader)
                }
                5 -> {
                    freq = freqAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                }
                -1 -> {
                    // Unrecognised keys are consumed and ignored rather than failing the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an object with only id set fails on
        // refId first.
        return IxdaNexProgress(
            refId ?: throw Util.missingProperty("refId", "ref_id", reader),
            refType ?: throw Util.missingProperty("refType", "ref_type", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            total ?: throw Util.missingProperty("total", "total", reader),
            logged ?: throw Util.missingProperty("logged", "logged", reader),
            freq ?: throw Util.missingProperty("frequency", "frequency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdaNexProgress?) {
        // A null value throws, so callers writing nullable progress must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("ref_id")
        stringAdapter.toJson(writer, value.refId)
        writer.name("ref_type")
        typeAdapter.toJson(writer, value.refType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("logged")
        intAdapter.toJson(writer, value.logged)
        writer.name("frequency")
        freqAdapter.toJson(writer, value.frequency)

        writer.endObject()
    }

    /**
     * 39 only sizes the builder; the output is GeneratedJsonAdapter(IxdaNexProgress).
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("IxdaNexProgress")
        append(')')
    }
}
