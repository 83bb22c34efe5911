/*
 * Reads and writes MandatoryValidation as JSON with the keys "type", "mandatory" and "error". When
 * "mandatory" is absent, the reader falls back to the Kotlin default of false. It does this
 * through a synthetic constructor, found by reflection, that takes a bit mask of omitted
 * parameters. That constructor is cached for later calls.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MandatoryValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MandatoryValidation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "mandatory",
        "error")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "mandatory")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    /**
     * Volatile so that a constructor looked up by one thread is seen by the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<MandatoryValidation>? = null

    override fun fromJson(reader: JsonReader): MandatoryValidation {
        // Starts as false only so that it has a value; when the mask marks mandatory as omitted,
        // the constructor uses its own default instead.
        var mandatory: Boolean? = false
        reader.beginObject()
        var type: String? = null
        var error: String? = null
        // Bit 1 is cleared once "mandatory" has been read; otherwise its default is applied
        var mask = -1
        while (reader.hasNext()) 
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> {
                    // A JSON null for mandatory throws rather than falling back to the default.
                    mandatory = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mandatory", "mandatory", reader)
                    mask = mask and 2.inv()
                }
                2 -> error = errorAdapter.fromJson(reader)
                
            }
        
        reader.endObject()
        // A mask of -1 with bit 1 cleared is -3, which means every defaultable parameter was
        // supplied, so the ordinary constructor is called without reflection.
        if (mask == -3) {
            return MandatoryValidation(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                mandatory = mandatory as Boolean,
                error = error
            )
        }

        // The parameter list mirrors Kotlin's synthetic default constructor: the three declared
        // parameters, then an int mask, then the marker, which is passed as null.
        val localConstructor: Constructor<MandatoryValidation> = this.constructor ?:
            MandatoryValidation::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructor = it
        }

        // Example: {"type":"x"} leaves the mask at -1, so bit 1 makes the constructor ignore the
        // false passed for mandatory and apply the default.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            mandatory,
            error,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MandatoryValidation?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MandatoryValidation" + ")"
    }
}
