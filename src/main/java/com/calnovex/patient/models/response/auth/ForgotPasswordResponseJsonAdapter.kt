/*
 * Converts ForgotPasswordResponse to and from a JSON object with one optional key, "email".
 * fromJson skips unknown keys, and because email is nullable neither a JSON null nor a missing key
 * throws; both leave email null. toJson always writes the "email" key and rejects a null response
 * object.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for adapting [ForgotPasswordResponse] to/from JSON.
 */
public class ForgotPasswordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  @Suppress("VARARG_OUTSIDE_PARENTHESES")
  public override fun fromJson(reader: JsonReader): ForgotPasswordResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No unexpectedNull check here, unlike the required fields elsewhere, because the property
        // accepts null.
        0 -> email = emailAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No missingProperty check, so an empty object {} yields an email of null.
    return ForgotPasswordResponse(
        email = email
    )
  }

  public override fun toJson(writer: JsonWriter, value: ForgotPasswordResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordResponse").append(')')
  }
}
