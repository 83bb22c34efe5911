/*
 * Converts a Meeting to and from a JSON object with four required keys through Moshi. fromJson
 * keeps each known key in a local variable and skips unknown keys. It builds Meeting only after
 * the object closes and all four keys are present. toJson writes the same four keys in a fixed
 * order, using one shared String adapter and a MediaPlacement adapter.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingJsonAdapter(moshi: Moshi) : JsonAdapter<Meeting>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ExternalMeetingId", "MediaPlacement", "MediaRegion", "MeetingId")

  /**
   * This one String adapter is shared by all three string keys: ExternalMeetingId, MediaRegion and
   * MeetingId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ExternalMeetingId")

  private val mediaPlacementAdapter: JsonAdapter<MediaPlacement> =
      moshi.adapter(MediaPlacement::class.java, emptySet(), "MediaPlacement")

  public override fun fromJson(reader: JsonReader): Meeting {
    // Each local stays null until its key is read; if a key appears twice, the later value
    // overwrites the earlier one.
    var externalMeetingId: String? = null
    var mediaPlacement: MediaPlacement? = null
    var mediaRegion: String? = null
    var meetingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once instead of being treated as an
        // absent key.
        0 -> externalMeetingId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ExternalMeetingId", "ExternalMeetingId", reader)
        1 -> mediaPlacement = mediaPlacementAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("MediaPlacement_", "MediaPlacement", reader)
        2 -> mediaRegion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("MediaRegion", "MediaRegion", reader)
        3 -> meetingId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("MeetingId", "MeetingId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's entire value, including nested objects or arrays,
          // so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are reported only here, after the whole object is read; e.g.
    // {"MeetingId":"a"} fails on ExternalMeetingId, the first argument checked.
    return Meeting(
        externalMeetingId = externalMeetingId ?:
            throw Util.missingProperty("ExternalMeetingId", "ExternalMeetingId", reader),
        mediaPlacement = mediaPlacement ?:
            throw Util.missingProperty("MediaPlacement_", "MediaPlacement", reader),
        mediaRegion = mediaRegion ?: throw Util.missingProperty("MediaRegion", "MediaRegion",
            reader),
        meetingId = meetingId ?: throw Util.missingProperty("MeetingId", "MeetingId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Meeting?) {
    // A null Meeting is rejected; wrapping the adapter with nullSafe() lets null be written
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, with every value always present.
    writer.beginObject()
    writer.name("ExternalMeetingId")
    stringAdapter.toJson(writer, value.externalMeetingId)
    writer.name("MediaPlacement")
    mediaPlacementAdapter.toJson(writer, value.mediaPlacement)
    writer.name("MediaRegion")
    stringAdapter.toJson(writer, value.mediaRegion)
    writer.name("MeetingId")
    stringAdapter.toJson(writer, value.meetingId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Meeting").append(')')
  }
}
