/*
 * Reads and writes HeartRate as a JSON object with an integer value and a string unit. Both keys
 * are required. A JSON null for either one throws as soon as it is read, and a key that never
 * appears throws when the object is built after the closing brace. Any other key is skipped, and
 * writing always emits value and then unit.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartRateJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRate>() {
  /**
   * Branch 0 in fromJson is value and branch 1 is unit, matching their positions in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  override fun fromJson(reader: JsonReader): HeartRate {
    var value: Int? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and the value lets the loop resume at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two elvis throws fire only for keys that never appeared, since explicit nulls were
    // rejected inside the loop.
    return HeartRate(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeartRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * The capacity of 31 is exactly 21 prefix characters, 9 for HeartRate and one parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("HeartRate").append(')') }
}
