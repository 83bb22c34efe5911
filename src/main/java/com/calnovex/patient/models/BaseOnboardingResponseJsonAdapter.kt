/*
 * Reads and writes BaseOnboardingResponse as a JSON object that carries no fields of its own.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BaseOnboardingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseOnboardingResponse>() {
  /**
   * With no names listed, selectName returns -1 for every key. Every key in the input is therefore
   * skipped, and the result is always a new empty instance: {"a":1} parses the same as {}.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): BaseOnboardingResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseOnboardingResponse()
  }

  public override fun toJson(writer: JsonWriter, value: BaseOnboardingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BaseOnboardingResponse").append(')') }
}
