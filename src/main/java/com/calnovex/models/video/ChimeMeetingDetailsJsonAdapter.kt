/*
 * Converts ChimeMeetingDetails to and from a JSON object holding only the "JoinInfo" key, and
 * hands the nested value to Moshi's JoinInfo adapter. The meeting and attendee getters are never
 * read or written, because only joinInfo is handled here.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChimeMeetingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChimeMeetingDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("JoinInfo")

  private val joinInfoAdapter: JsonAdapter<JoinInfo> = moshi.adapter<JoinInfo>(JoinInfo::class.java,
      emptySet(), "joinInfo")

  /**
   * The capacity of 41 is 21 prefix characters, 19 for the class name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChimeMeetingDetails").append(')') }

  override fun fromJson(reader: JsonReader): ChimeMeetingDetails {
    reader.beginObject()
    var joinInfo: JoinInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws now; an absent key throws after endObject through
        // missingProperty.
        0 -> joinInfo = joinInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinInfo",
            "JoinInfo", reader)
      }
    }
    reader.endObject()
    return ChimeMeetingDetails(
        joinInfo = joinInfo ?: throw Util.missingProperty("joinInfo", "JoinInfo", reader)
    )
  }

  /**
   * A null argument throws NullPointerException instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value: ChimeMeetingDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("JoinInfo")
    joinInfoAdapter.toJson(writer, value.joinInfo)
    writer.endObject()
  }
}
