/*
 * Turns LoginRequest into a JSON object with email, password and device keys, and back again,
 * using a single String adapter for all three required strings. fromJson matches each name against
 * options, skips anything unmatched and stores each known value. After endObject it builds
 * LoginRequest, failing if any key was absent. toJson writes the three keys in a fixed order.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "password", "device")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): LoginRequest {
    var 
    emailValue: String? = null
    var passwordValue: String? = null
    var deviceValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order in options, so adding a key means adding it there and
      // adding a branch here.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          emailValue = emailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
          passwordValue = emailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("password", "password", reader)
        }
        2 -> {
          deviceValue = emailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("device", "device", reader)
        }
      }
    }
    reader.endObject()
    // A JSON null would already have thrown inside the loop, so a null here can only mean the key
    // was missing.
    return LoginRequest(
        email = emailValue ?: throw Util.missingProperty("email", "email", reader),
        password = passwordValue ?: throw Util.missingProperty("password", "password", reader),
        device = deviceValue ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.name("password")
    emailAdapter.toJson(writer, value.password)
    writer.name("device")
    emailAdapter.toJson(writer, value.device)
    writer.endObject()
  }
}
