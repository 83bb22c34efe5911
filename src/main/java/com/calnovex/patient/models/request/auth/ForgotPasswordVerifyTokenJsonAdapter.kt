/*
 * Maps ForgotPasswordVerifyToken to the JSON object {"email": ..., "reset_token": ...} and back.
 * Keys may arrive in any order and extra keys are skipped. Both values are held as nullable locals
 * until endObject, and then the constructor call rejects any that are still missing. toJson writes
 * email first, then reset_token.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordVerifyTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.calnovex.patient.models.request.auth.ForgotPasswordVerifyToken>() {
  /**
   * selectName returns 0 for email, 1 for reset_token and -1 for anything else.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("email", "reset_token")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "email")

  /**
   * 47 = 21 + 25 for "ForgotPasswordVerifyToken" + 1.
   */
  override fun toString(): kotlin.String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordVerifyToken").append(')') }

  override fun fromJson(reader: JsonReader):
      com.calnovex.patient.models.request.auth.ForgotPasswordVerifyToken {
    var email: kotlin.String? = null
    var resetToken: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        // An explicit "reset_token": null fails here, naming both resetToken and reset_token.
        1 -> resetToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resetToken", "reset_token",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPasswordVerifyToken(
        email = email ?: throw Util.missingProperty("email", "email",
            reader),
        resetToken = resetToken ?: throw
            Util.missingProperty("resetToken", "reset_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.calnovex.patient.models.request.auth.ForgotPasswordVerifyToken?) {
    // A null value throws, because this adapter writes no null form for the object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("reset_token")
    stringAdapter.toJson(writer, value_.resetToken)
    writer.endObject()
  }
}
