/*
 * Converts LengthValidation objects to and from JSON objects with the keys "type", "max", "min"
 * and "error". Each key is matched by its position in a prebuilt options table. Reading requires
 * "type", while the other three may be absent or null.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LengthValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LengthValidation>() {
    /**
     * selectName below returns indexes 0 to 3 in this order, so reordering these names means
     * reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "max", "min",
        "error")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Uses the boxed Int type to match the nullable max and min fields, and this one adapter reads
     * and writes both of them.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "max")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): LengthValidation {
        reader.beginObject()
        var type: String? = null
        var max: Int? = null
        var min: Int? = null
        var error: String? = null
        while (reader.hasNext()) 
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped along with its value, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for type throws here, while a missing type key is only caught
                // later, when the object is constructed.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> max = intAdapter.fromJson(reader)
                2 -> min = intAdapter.fromJson(reader)
                
                3 -> error = errorAdapter.fromJson(reader)
                
            }
        
        reader.endObject()
        return LengthValidation(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            max = max,
            min = min,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: LengthValidation?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LengthValidation" + ")"
    }
}
