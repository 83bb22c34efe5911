/*
 * Converts UnitOption objects to and from JSON objects with the keys id, value, answer and
 * display_text. fromJson walks the object key by key, stores each match in a local variable and
 * builds the UnitOption only after the object closes, so the keys may come in any order. id must
 * be present and non-null, while the other three keys are optional strings. toJson writes all four
 * keys in a fixed order through the same two adapters.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnitOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnitOption>() {
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
    append("UnitOption")
    append(')')
  }

  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "answer",
      "display_text")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * One nullable string adapter serves value, answer and display_text, because all three are
   * optional strings.
   */
  private val valueAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): UnitOption {
    var id: String? = null
    var value: String? = null
    var answer: String? = null
    var displayText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here at once, before the later check for a missing
        // key.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value = valueAdapter.fromJson(reader)
        2 -> answer = valueAdapter.fromJson(reader)
        3 -> displayText = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName to consume the unknown key's value, or the next loop
          // pass would read that value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent id reaches this throw; for example {"value":"kg"} fails, while {"id":"1"}
    // gives a UnitOption whose other three fields are null.
    return UnitOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value,
        answer = answer,
        displayText = displayText
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnitOption?) {
    // This adapter rejects a null UnitOption outright, so callers that allow nulls must wrap it
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("answer")
    valueAdapter.toJson(writer, value_.answer)
    writer.name("display_text")
    valueAdapter.toJson(writer, value_.displayText)
    writer.endObject()
  }
}
