/*
 * Converts ChangePasswordResponse to and from a JSON object with the keys code, status and
 * changed, reading each through an adapter for its type. All three fields are optional. fromJson
 * never throws for a missing or null key: it leaves those fields null and skips names that are not
 * in the options table.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangePasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordResponse>() {
  private val options: Options = Options.of("code", "status", "changed")

  private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * javaObjectType asks for the boxed Integer type rather than primitive int, which matches the
   * nullable Int field. The Boolean adapter below works the same way.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "changed")

  /**
   * 44 is the exact length: 21 for the prefix, 22 for ChangePasswordResponse and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ChangePasswordResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChangePasswordResponse {
    var code: String? = null
    var status: Int? = null
    var changed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> status = integerAdapter.fromJson(reader)
        2 -> changed = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangePasswordResponse(
        code = code,
        status = status,
        changed = changed
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangePasswordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("changed")
    booleanAdapter.toJson(writer, value_.changed)
    writer.endObject()
  }
}
