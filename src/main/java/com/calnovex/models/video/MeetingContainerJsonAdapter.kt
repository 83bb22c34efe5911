/*
 * Reads and writes MeetingContainer as an object whose only known key is Meeting, and passes the
 * nested value to the Meeting adapter. Every other key is skipped. The key is required: it fails
 * both when present as null and when absent.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MeetingContainerJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Meeting")

  private val meetingAdapter: JsonAdapter<Meeting> =
      moshi.adapter(Meeting::class.java, emptySet(), "meeting")

  override fun fromJson(reader: JsonReader): MeetingContainer {
    var meeting: Meeting? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          meeting = meetingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meeting",
              "Meeting", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reads through without error and then fails here, because meeting is still
    // null.
    return MeetingContainer(
        meeting = meeting ?: throw Util.missingProperty("meeting", "Meeting", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MeetingContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Meeting")
    meetingAdapter.toJson(writer, value_.meeting)
    writer.endObject()
  }

  /**
   * 38 covers the 21-character prefix, 16 characters for the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MeetingContainer").append(')') }
}
