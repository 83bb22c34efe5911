/*
 * Reads and writes ForgotPasswordChangePassword as a flat JSON object of four string fields.
 * fromJson collects each field into a nullable local while it scans keys in any order. It builds
 * the object only after endObject, so email, reset_token, password and device must all be present
 * and non-null. toJson emits them in the order email, reset_token, password, device, all through
 * the shared string adapter.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordChangePasswordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.calnovex.patient.models.request.auth.ForgotPasswordChangePassword>() {
  /**
   * Each key's position in this list is what selectName returns: email 0, reset_token 1, password
   * 2, device 3. Unknown keys give -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("email", "reset_token", "password", "device")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "email")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the class name + 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordChangePassword").append(')') }

  override fun fromJson(reader: JsonReader):
      com.calnovex.patient.models.request.auth.ForgotPasswordChangePassword {
    var email: kotlin.String? = null
    var resetToken: kotlin.String? = null
    var password: kotlin.String? = null
    var device: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        // Both the Kotlin property resetToken and the JSON key reset_token are passed, so the
        // error names each.
        1 -> resetToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resetToken", "reset_token",
                reader)
        2 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        3 -> device = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Nulls are rejected as each value is read. A missing key can only be detected here, after the
    // whole object has been consumed.
    reader.endObject()
    return ForgotPasswordChangePassword(
        email = email ?: throw Util.missingProperty("email", "email",
            reader),
        resetToken = resetToken ?: throw
            Util.missingProperty("resetToken", "reset_token", reader),
        password = password ?: throw Util.missingProperty("password",
            "password", reader),
        device = device ?: throw Util.missingProperty("device", "device",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.calnovex.patient.models.request.auth.ForgotPasswordChangePassword?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("reset_token")
    stringAdapter.toJson(writer, value_.resetToken)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
