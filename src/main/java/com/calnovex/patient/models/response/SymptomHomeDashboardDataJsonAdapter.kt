/*
 * Converts SymptomHomeDashboardData to and from a JSON object with two required keys, "event"
 * holding a list of SymptomEvent and "content" holding one SymptomContent. Each value goes through
 * an adapter fetched from the Moshi instance once, at construction. fromJson accepts the keys in
 * any order, skips unknown ones, and builds the result only after the object is closed and both
 * values were seen. toJson writes both keys in fixed order and refuses a null value.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [SymptomHomeDashboardData] to/from JSON.
 */
public class SymptomHomeDashboardDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SymptomHomeDashboardData>() {
  /**
   * Position in this list is the index selectName returns, so "event" is 0 and "content" is 1;
   * reordering it means swapping the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "content")

  private val eventAdapter: JsonAdapter<List<SymptomEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SymptomEvent::class.java), emptySet(), "event")

  private val contentAdapter: JsonAdapter<SymptomContent> =
      moshi.adapter(SymptomContent::class.java, emptySet(), "content")

  @Suppress("VARARG_OUTSIDE_PARENTHESES")
  public override fun fromJson(reader: JsonReader): SymptomHomeDashboardData {
    // Null here means the key was not read yet; if a key appears twice, the later value overwrites
    // the earlier one.
    var event: List<SymptomEvent>? = null
    var content: SymptomContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 means the name is not in options, so both the name and its whole value,
          // nested parts included, are discarded.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "event" throws at once instead of being stored, so a null never reaches
        // the missing-key check below.
        0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
      }
    }
    reader.endObject()
    return SymptomHomeDashboardData(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SymptomHomeDashboardData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 characters of "GeneratedJsonAdapter(" plus 24 of the type name plus 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SymptomHomeDashboardData").append(')')
  }
}
