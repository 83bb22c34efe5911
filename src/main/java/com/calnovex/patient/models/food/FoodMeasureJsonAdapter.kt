/*
 * Reads and writes FoodMeasure as a JSON object with keys name and measure, skipping any other
 * keys. name may be absent or null. measure must be present and hold a number, and a missing
 * measure key fails with missingProperty once the object has been closed.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FoodMeasureJsonAdapter(moshi: Moshi) : JsonAdapter<FoodMeasure>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "measure"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Float::class.java is the primitive float type, unlike the boxed javaObjectType used for
     * nullable fields in FoodJsonAdapter.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "measure"
    )

    override fun fromJson(reader: JsonReader): FoodMeasure {
        reader.beginObject()

        var name: String? = null
        var measure: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                1 -> {
                    measure = floatAdapter.fromJson(reader)
                    if (measure == null) {
                        throw Util.unexpectedNull("measure", "measure", reader)
                    }
                }

            }
        }
        reader.endObject()

        // If measure appears twice, the later value is the one kept.
        return if (measure != null) {
            FoodMeasure(name, measure)
        } else {
            throw Util.missingProperty("measure", "measure", reader)
        }
    }

    /**
     * Both keys are always written, name through the string adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: FoodMeasure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("measure")
        floatAdapter.toJson(writer, value_.measure)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of "GeneratedJsonAdapter(FoodMeasure)": 21 + 11 + 1 characters.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("FoodMeasure").append(')')
        return sb.toString()
    }
}
