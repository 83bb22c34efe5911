/*
 * Reads and writes AttendeeContainer as a one-key JSON object whose "Attendee" value is handed to
 * Moshi's Attendee adapter. Unknown keys are skipped. The key must be present and non-null,
 * otherwise fromJson throws.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttendeeContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttendeeContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Attendee")

  private val attendeeAdapter: JsonAdapter<Attendee> = moshi.adapter<Attendee>(Attendee::class.java,
      emptySet(), "attendee")

  /**
   * The capacity of 39 is 21 prefix characters, 17 for the class name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AttendeeContainer").append(')') }

  override fun fromJson(reader: JsonReader): AttendeeContainer {
    reader.beginObject()
    var attendee: Attendee? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here; a missing key fails later, at construction, with
        // missingProperty.
        0 -> attendee = attendeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attendee",
            "Attendee", reader)
      }
    }
    reader.endObject()
    return AttendeeContainer(
        attendee = attendee ?: throw Util.missingProperty("attendee", "Attendee", reader)
    )
  }

  /**
   * Null containers are rejected, so callers that need null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AttendeeContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Attendee")
    attendeeAdapter.toJson(writer, value.attendee)
    writer.endObject()
  }
}
