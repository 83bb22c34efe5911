/*
 * Converts ChangePasswordRequest to and from a JSON object with the keys "password" and
 * "new_password". fromJson walks the object once, matches each key against options and reads both
 * values through one shared string adapter. toJson writes the two keys in a fixed order. Both
 * fields are required and non-null, so a JSON null or an absent key makes reading fail instead of
 * producing a partial object.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.calnovex.patient.models.request.auth.ChangePasswordRequest>() {
  /**
   * The order here sets what selectName returns: "password" is 0, "new_password" is 1 and any
   * other key is -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("password", "new_password")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "oldPassword")

  /**
   * 43 is the exact length of "GeneratedJsonAdapter(ChangePasswordRequest)": 21 + 21 + 1, so the
   * builder never grows.
   */
  override fun toString(): kotlin.String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }

  override fun fromJson(reader: JsonReader):
      com.calnovex.patient.models.request.auth.ChangePasswordRequest {
    var oldPassword: kotlin.String? = null
    var newPassword: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> oldPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("oldPassword", "password", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newPassword", "new_password",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangePasswordRequest(
        oldPassword = oldPassword ?: throw
            Util.missingProperty("oldPassword", "password", reader),
        newPassword = newPassword ?: throw
            Util.missingProperty("newPassword", "new_password", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.calnovex.patient.models.request.auth.ChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("new_password")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}
