/*
 * Converts SolteTixResponse to and from JSON by matching the two keys "data" and "symptom" and
 * handing each value to a Moshi adapter for its list or map type. fromJson walks the object once,
 * fills local slots, and builds the response only if both slots were set. toJson writes both keys
 * in a fixed order.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SolteTixResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SolteTixResponse>()
    {
  /**
   * Key order here fixes the indexes selectName returns: 0 is "data" and 1 is "symptom".
   * Reordering it breaks the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "symptom")

  private val responsesAdapter: JsonAdapter<List<SymptomEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SymptomEvent::class.java),
      emptySet(), "responses")

  private val symptomAdapter: JsonAdapter<Map<String, SymptomContent>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, SymptomContent::class.java),
      emptySet(), "symptom")

  override fun fromJson(reader: JsonReader): SolteTixResponse {
    var responses: List<SymptomEvent>? = null
    var symptom: Map<String, SymptomContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A present key holding JSON null fails at once; an absent key is caught only after
      // endObject.
      when (reader.selectName(options)) {
        0 -> responses = responsesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responses",
            "data", reader)
        1 -> symptom = symptomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symptom",
            "symptom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so for example {"data": []} alone fails because symptom is
    // missing.
    return SolteTixResponse(
        responses = responses ?: throw Util.missingProperty("responses", "data", reader),
        symptom = symptom ?: throw Util.missingProperty("symptom", "symptom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SolteTixResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    responsesAdapter.toJson(writer, value_.responses)
    writer.name("symptom")
    symptomAdapter.toJson(writer, value_.symptom)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SolteTixResponse").append(')')
  }
}
