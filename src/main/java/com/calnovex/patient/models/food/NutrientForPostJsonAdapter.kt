/*
 * Converts NutrientForPost values to and from JSON objects with Moshi. fromJson reads keys in any
 * order, routing each by its options index to the adapter for that property and skipping unknown
 * keys. id and unit must be present and non-null, while value may be null or missing. toJson
 * writes the three properties in a fixed order.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientForPostJsonAdapter(moshi: Moshi) : JsonAdapter<NutrientForPost>() {
  /**
   * The indexes 0 to 2 here are the branch numbers used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "unit")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val valueAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  private val unitAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  override fun fromJson(reader: JsonReader): NutrientForPost {
    var id: Int? = null
    var value: Float? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // value is nullable, so an explicit JSON null and an absent key both leave it null, with
        // no error.
        1 -> value = valueAdapter.fromJson(reader)
        2 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"value": 1.5, "unit": "g"}, id stays null, so missingProperty throws here naming
    // id.
    return NutrientForPost(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value,
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NutrientForPost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("unit")
    unitAdapter.toJson(writer, value.unit)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 prefix characters, 15 for NutrientForPost and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NutrientForPost").append(')')
   }
}
