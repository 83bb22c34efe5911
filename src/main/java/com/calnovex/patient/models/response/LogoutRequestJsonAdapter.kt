/*
 * Converts LogoutRequest to and from a JSON object whose only known key is "gcm_token". Reading
 * fills one local and skips every other key. Writing outputs the token under that key.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoutRequest>() {
  private val options: Options = Options.of("gcm_token")

  private val gcmTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gcmToken")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LogoutRequest {
    var gcmToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or missing token raises no error, because the property is nullable.
        0 -> gcmToken = gcmTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears twice, the later value has already replaced the earlier one in the loop
    // above.
    return LogoutRequest(
        gcmToken = gcmToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("gcm_token")
    gcmTokenAdapter.toJson(writer, value_.gcmToken)

    writer.endObject()
  }
}
