/*
 * Converts SelectionOptionV2 to and from a JSON object with the keys id, value, description and
 * questionnaire. fromJson reads the keys in any order and ignores unknown ones. It records in a
 * bitmask which defaulted parameters appeared. If both appeared it calls the primary constructor;
 * otherwise it uses a reflected defaults constructor cached in constructorRef. toJson always
 * writes all four keys, including null values.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectionOptionV2JsonAdapter(moshi: Moshi) : JsonAdapter<SelectionOptionV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "description",
      "questionnaire")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<SelectionOptionV2>? = null

  override fun fromJson(reader: JsonReader): SelectionOptionV2 {
    var result: SelectionOptionV2
    reader.beginObject()
    // The mask starts with every bit set. Reading description clears bit 2 and reading
    // questionnaire clears bit 3. If both are read, -1 & ~4 & ~8 = -13. If only description is
    // read, the mask is -5, so questionnaire keeps its bit and gets its default.
    var mask0 = -1
    var id: String? = null
    var value: String? = null
    var description: String? = null
    var questionnaire: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id throws unexpectedNull, while value accepts null and has no
        // default bit.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          questionnaire = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was read, so the primary constructor can be used
    if (mask0 == -13) {
      result = SelectionOptionV2(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          value = value,
          description = description,
          questionnaire = questionnaire)
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The lookup names the four String parameters, the Int mask and the marker type, and the
        // trailing null passed to newInstance fills the marker slot.
        localConstructor = SelectionOptionV2::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          value,
          description,
          questionnaire,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SelectionOptionV2?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)

    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("questionnaire")
    nullableStringAdapter.toJson(writer, value_.questionnaire)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SelectionOptionV2"})"
}
