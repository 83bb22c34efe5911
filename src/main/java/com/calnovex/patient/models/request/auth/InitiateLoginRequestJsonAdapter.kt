/*
 * Converts InitiateLoginRequest to and from a JSON object holding only "email". fromJson ignores
 * unknown keys, rejects a null email as it is read and rejects a missing one once the object
 * closes. toJson writes exactly one key.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitiateLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.calnovex.patient.models.request.auth.InitiateLoginRequest>() {
  /**
   * With a single option, selectName returns 0 for "email" and -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "email")

  /**
   * 42 is the length of "GeneratedJsonAdapter(InitiateLoginRequest)": 21 + 20 + 1.
   */
  override fun toString(): kotlin.String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InitiateLoginRequest").append(')') }

  override fun fromJson(reader: JsonReader):
      com.calnovex.patient.models.request.auth.InitiateLoginRequest {
    var email: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the object is built, so the reader is left just past
    // this object.
    reader.endObject()
    return InitiateLoginRequest(
        email = email ?: throw Util.missingProperty("email", "email",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.calnovex.patient.models.request.auth.InitiateLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
