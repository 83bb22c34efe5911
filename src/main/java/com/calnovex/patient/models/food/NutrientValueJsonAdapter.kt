/*
 * Converts NutrientValue to and from a JSON object with the keys value and nutrient. The number
 * goes through a Float adapter and the nested object through a Nutrient adapter, both taken from
 * the Moshi instance given at construction. fromJson collects both fields in any key order and
 * skips unknown keys, then builds the object. toJson writes both keys back in a fixed order.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NutrientValue>() {
    /**
     * Indexes here must match the when branches in fromJson: value is 0 and nutrient is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "nutrient")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "value")

    private val nutrientAdapter: JsonAdapter<Nutrient> =
        moshi.adapter(Nutrient::class.java, emptySet(), "nutrient")

    override fun fromJson(reader: JsonReader): NutrientValue {
        var value: Float? = null
        var nutrient: Nutrient? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the object closes; a repeated key keeps the last value read.
                0 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                1 -> nutrient = nutrientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutrient", "nutrient", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NutrientValue(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            nutrient = nutrient ?: throw Util.missingProperty("nutrient", "nutrient", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NutrientValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("nutrient")
        nutrientAdapter.toJson(writer, value_.nutrient)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NutrientValue)"
}
