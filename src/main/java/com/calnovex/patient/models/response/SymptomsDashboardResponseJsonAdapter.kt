/*
 * Converts SymptomsDashboardResponse to and from a JSON object with two required keys: "content",
 * an object whose keys become String map keys for SymptomContent values, and "event", a list of
 * SymptomEvent. The Kotlin property for "event" is named data, so error messages pass both names.
 * fromJson takes keys in any order, skips unknown names, and throws if either value is null or
 * absent. toJson writes "content" then "event" and rejects a null value.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [SymptomsDashboardResponse] to/from JSON.
 */
public class SymptomsDashboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SymptomsDashboardResponse>() {
  /**
   * Order sets the selectName indices: "content" is 0 and "event" is 1, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "event")

  private val contentAdapter: JsonAdapter<Map<String, SymptomContent>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      SymptomContent::class.java), emptySet(), "content")

  private val dataAdapter: JsonAdapter<List<SymptomEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SymptomEvent::class.java), emptySet(), "data")

  @Suppress("VARARG_OUTSIDE_PARENTHESES")
  public override fun fromJson(reader: JsonReader): SymptomsDashboardResponse {
    var content: Map<String, SymptomContent>? = null
    var data: List<SymptomEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // "data_" is the name reported for the property and "event" the JSON key, so errors name
        // both sides.
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "event", reader)
      }
    }
    reader.endObject()
    return SymptomsDashboardResponse(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        data = data ?: throw Util.missingProperty("data_", "event", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SymptomsDashboardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("event")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 for "GeneratedJsonAdapter(", 25 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SymptomsDashboardResponse").append(')')
  }
}
