/*
 * Reads and writes SelectVitalProtocol as a JSON object with keys type, question and option.
 * Parsing collects each known key into a local and skips unknown keys. It then checks that type
 * and question were present before building the object, while option may be absent. Writing always
 * emits all three keys in that order.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SelectVitalProtocolJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectVitalProtocol>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "question",
      "option")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "option")

  override fun fromJson(reader: JsonReader): SelectVitalProtocol {
    var type: String? = null
    var question: String? = null
    var options: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The local list named options shadows the field, so the name table is reached through
      // this.options; index 0 is type, 1 question, 2 option.
      when (reader.selectName(this.options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            // An explicit JSON null for a required string fails here with unexpectedNull, while a
            // key that never appears fails only after endObject with missingProperty.
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }

        1 -> {
            question = stringAdapter.fromJson(reader)
            if (question == null) {
                throw Util.unexpectedNull("question", "question", reader)
            }
        }

        2 -> options = listAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (type == null) {
        throw Util.missingProperty("type", "type", reader)
    }
    if (question == null) {
        throw Util.missingProperty("question", "question", reader)
    }
    return SelectVitalProtocol(
        type = type,
        question = question,
        option = options,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectVitalProtocol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("option")
    listAdapter.toJson(writer, value_.option)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SelectVitalProtocol").append(')') }
}
