/*
 * Reads and writes an SContent<C> as a JSON object with a single symptom key, whose value is a map
 * from string keys to C. Moshi passes the actual type argument for C into the constructor. A map
 * adapter for that type is built once there, and both fromJson and toJson hand the symptom value
 * to it.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SContentJsonAdapter<C>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<SContent<C>>() {

    init {
        // Exactly one Type is required, for C; any other count makes construction fail with
        // IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [C], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("symptom")

    private val symptomAdapter: JsonAdapter<Map<String, C>> = moshi.adapter<Map<String, C>>(
        Types.newParameterizedType(Map::class.java, String::class.java, types[0]),
        emptySet(),
        "symptom"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "SContent" + ")"

    override fun fromJson(reader: JsonReader): SContent<C> {
        var symptom: Map<String, C>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the symptom key is absent or holds JSON null, symptom stays null.
                0 -> symptom = symptomAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SContent<C>(
            symptom = symptom
        )
    }

    override fun toJson(writer: JsonWriter, content: SContent<C>?) {
        content ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("symptom")
        symptomAdapter.toJson(writer, content.symptom)
        writer.endObject()
    }
}
