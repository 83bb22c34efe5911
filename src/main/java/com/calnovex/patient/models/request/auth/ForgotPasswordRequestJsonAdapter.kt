/*
 * Serializes ForgotPasswordRequest as a JSON object whose single key is "email". Reading skips
 * every other key and fails if email is null or never appears. Writing throws on a null request
 * rather than emitting JSON null.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.calnovex.patient.models.request.auth.ForgotPasswordRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("email")
  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "email")

  /**
   * 43 is the length of "GeneratedJsonAdapter(ForgotPasswordRequest)", so the builder never grows.
   */
  override fun toString(): kotlin.String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')') }

  override fun fromJson(reader: JsonReader):
      com.calnovex.patient.models.request.auth.ForgotPasswordRequest {
    var email: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With one option, selectName yields 0 for "email" and -1 otherwise; an input of
      // {"email":"a","email":"b"} keeps "b".
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.calnovex.patient.models.request.auth.ForgotPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
