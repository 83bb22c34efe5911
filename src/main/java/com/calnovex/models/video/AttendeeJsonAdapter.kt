/*
 * Maps Attendee to a JSON object with three capitalised string keys, AttendeeId, ExternalUserId
 * and JoinToken, all of them required. A single non-null String delegate serves every field.
 * fromJson collects values in any order, skips unknown keys, and throws on an explicit null or an
 * absent key. toJson writes the three keys in a fixed order.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttendeeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attendee>() {
  /**
   * The index order here, 0 to 2, must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AttendeeId", "ExternalUserId",
      "JoinToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "AttendeeId")

  /**
   * The capacity of 30 is 21 for the prefix, 8 for the name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Attendee").append(')') }

  override fun fromJson(reader: JsonReader): Attendee {
    reader.beginObject()
    var attendeeId: String? = null
    var externalUserId: String? = null
    var joinToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> attendeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AttendeeId",
            "AttendeeId", reader)
        1 -> externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ExternalUserId", "ExternalUserId", reader)
        2 -> joinToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("JoinToken",
            "JoinToken", reader)
      }
    }
    reader.endObject()
    // The constructor parameters carry the same capitalised names as the JSON keys.
    return Attendee(
        AttendeeId = attendeeId ?: throw Util.missingProperty("AttendeeId", "AttendeeId", reader),
        ExternalUserId = externalUserId ?: throw Util.missingProperty("ExternalUserId",
            "ExternalUserId", reader),
        JoinToken = joinToken ?: throw Util.missingProperty("JoinToken", "JoinToken", reader)
    )
  }

  /**
   * A null input throws rather than being written as JSON null; wrap with nullSafe() for nullable
   * use.
   */
  override fun toJson(writer: JsonWriter, value: Attendee?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AttendeeId")
    stringAdapter.toJson(writer, value.AttendeeId)
    writer.name("ExternalUserId")
    stringAdapter.toJson(writer, value.ExternalUserId)
    writer.name("JoinToken")
    stringAdapter.toJson(writer, value.JoinToken)
    writer.endObject()
  }
}
