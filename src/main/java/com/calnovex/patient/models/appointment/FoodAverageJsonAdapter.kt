/*
 * Reads and writes FoodAverage with one optional key, "calories". A JSON null or a missing key
 * both produce a null value. Unknown keys are skipped, and toJson always writes the calories key.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FoodAverageJsonAdapter(moshi: Moshi) : JsonAdapter<FoodAverage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("calories")

    /**
     * The boxed java.lang.Double type is used instead of primitive double, so the adapter can
     * return null for a JSON null.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(), "calories"
        )

    override fun fromJson(reader: JsonReader): FoodAverage {
        var calories: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No null check here: calories stays null for an explicit null as well as an
                // absent key.
                0 -> calories = this.doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor needs no required-key check because its only parameter is nullable.
        return FoodAverage(calories)
    }

    override fun toJson(writer: JsonWriter, value_: FoodAverage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calories")
        this.doubleAdapter.toJson(writer, value_.calories)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 = 21 ("GeneratedJsonAdapter(") + 11 ("FoodAverage") + 1 (")").
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("FoodAverage").append(')')
        }
    }
}
