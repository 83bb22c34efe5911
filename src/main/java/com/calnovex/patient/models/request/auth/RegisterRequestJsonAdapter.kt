/*
 * Serializes RegisterRequest to a JSON object with six string keys (name, email, code, password,
 * device and platform) and parses it back, with one String adapter serving every field. fromJson
 * reads names in any order and skips unknown ones. For a repeated key it keeps the last value. An
 * explicit null fails at once, while a missing key fails only when the object is built after
 * endObject. toJson writes all six keys in options order and throws on a null value instead of
 * writing JSON null.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterRequest>() {
  /**
   * This order fixes the indexes selectName returns, from name at 0 to platform at 5, and these
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "email", "code", "password", "device", "platform")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = StringBuilder(37)
      .append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): RegisterRequest {
    var 
    nameValue: String? = null
    var emailValue: String? = null
    var codeValue: String? = null
    var passwordValue: String? = null
    var deviceValue: String? = null
    var platformValue: String? = null
    // beginObject fails if the next token is not an object, so a top-level array or string never
    // reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nameValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          emailValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        2 -> {
          codeValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          passwordValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
              reader)
        }
        4 -> {
          deviceValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        }
        5 -> {
          platformValue = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
              reader)
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing only the first is
    // reported: name before email, and so on.
    return RegisterRequest(
        name = nameValue ?: throw Util.missingProperty("name", "name", reader),
        email = emailValue ?: throw Util.missingProperty("email", "email", reader),
        code = codeValue ?: throw Util.missingProperty("code", "code", reader),
        password = passwordValue ?: throw Util.missingProperty("password", "password", reader),
        device = deviceValue ?: throw Util.missingProperty("device", "device", reader),
        platform = platformValue ?: throw Util.missingProperty("platform", "platform", reader)
    )
  }

  /**
   * A caller that needs JSON null for an absent request must wrap this adapter with nullSafe(), as
   * the message says.
   */
  override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("email")
    nameAdapter.toJson(writer, value.email)
    writer.name("code")
    nameAdapter.toJson(writer, value.code)
    writer.name("password")
    nameAdapter.toJson(writer, value.password)
    writer.name("device")
    nameAdapter.toJson(writer, value.device)
    writer.name("platform")
    nameAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
