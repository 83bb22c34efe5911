/*
 * Converts Nutrient values to and from JSON objects with Moshi. fromJson reads keys in any order,
 * maps each to its options index and passes the value to the matching cached adapter. The nested
 * nutrientUnit object is handled by the adapter Moshi supplies for NutrientUnit. All four
 * properties are required, so a null value fails when read and a missing key fails after the
 * object closes.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientJsonAdapter(moshi: Moshi) : JsonAdapter<Nutrient>() {
  /**
   * Order sets the indexes 0 to 3 that fromJson's when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "shortestName",
      "nutrientUnit")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves both name and shortestName, since they share type and annotations.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Handles the nested unit object; a null or missing unit makes fromJson throw.
   */
  private val nutrientUnitAdapter: JsonAdapter<NutrientUnit?> =
      moshi.adapter(NutrientUnit::class.java, emptySet(), "nutrientUnit")

  override fun fromJson(reader: JsonReader): Nutrient {
    var id: Int? = null
    var name: String? = null
    var shortestName: String? = null
    var nutrientUnit: NutrientUnit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> shortestName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortestName",
            "shortestName", reader)
        3 -> nutrientUnit = nutrientUnitAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nutrientUnit", "nutrientUnit", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input without "shortestName", that local is still null and missingProperty throws naming
    // shortestName.
    return Nutrient(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortestName = shortestName ?: throw Util.missingProperty("shortestName", "shortestName",
            reader),
        nutrientUnit = nutrientUnit ?: throw Util.missingProperty("nutrientUnit", "nutrientUnit",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Nutrient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("shortestName")
    stringAdapter.toJson(writer, value.shortestName)
    writer.name("nutrientUnit")
    nutrientUnitAdapter.toJson(writer, value.nutrientUnit)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 prefix characters, 8 for Nutrient and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Nutrient").append(')')
   }
}
