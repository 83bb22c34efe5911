/*
 * Reads and writes JoinInfo as a JSON object with the capitalized keys Attendee and Meeting. Each
 * nested object goes to the adapter that Moshi supplies for its type. Both keys are required: an
 * explicit null fails at once, and an absent key fails after the object is closed.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JoinInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JoinInfo>() {
  /**
   * Index 0 is Attendee and index 1 is Meeting, and the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Attendee", "Meeting")

  private val attendeeContainerAdapter: JsonAdapter<AttendeeContainer> =
      moshi.adapter(AttendeeContainer::class.java, emptySet(), "attendee")

  private val meetingContainerAdapter: JsonAdapter<MeetingContainer> =
      moshi.adapter(MeetingContainer::class.java, emptySet(), "meeting")

  override fun fromJson(reader: JsonReader): JoinInfo {
    var attendee: AttendeeContainer? = null
    var meeting: MeetingContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attendee = attendeeContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attendee",
              "Attendee", reader)
        }
        1 -> {
          meeting = meetingContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meeting",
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
    // For input with only {"Attendee":{...}}, reading finishes normally and then the Meeting check
    // here throws the missing-property error.
    return JoinInfo(
        attendee = attendee ?: throw Util.missingProperty("attendee", "Attendee", reader),
        meeting = meeting ?: throw Util.missingProperty("meeting", "Meeting", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JoinInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Attendee")
    attendeeContainerAdapter.toJson(writer, value_.attendee)
    writer.name("Meeting")
    meetingContainerAdapter.toJson(writer, value_.meeting)
    writer.endObject()
  }

  /**
   * 30 is the length of "GeneratedJsonAdapter(JoinInfo)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("JoinInfo").append(')') }
}
