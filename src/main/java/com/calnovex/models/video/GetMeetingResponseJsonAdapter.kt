/*
 * Converts a GetMeetingResponse to and from a JSON object with the keys meeting, provider, doctor
 * and image. fromJson reads the object once and fills a local variable for each key. It builds the
 * response only after endObject. toJson writes the four keys back in this fixed order. meeting and
 * provider are required, while doctor and image may be absent or null.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMeetingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMeetingResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meeting", "provider",
      "doctor", "image")

  private val meetingAdapter: JsonAdapter<ChimeMeetingDetails> =
      moshi.adapter(ChimeMeetingDetails::class.java, emptySet(), "meeting")

  private val providerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  private val doctorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "doctor")

  override fun fromJson(reader: JsonReader): GetMeetingResponse {
    var meeting: ChimeMeetingDetails? = null
    var provider: String? = null
    var doctor: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          meeting = meetingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meeting",
              "meeting", reader)
        }
        1 -> {
          provider = providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
              "provider", reader)
        }
        2 -> {
          // An explicit JSON null is kept as null here, whereas a null meeting or provider throws.
          doctor = doctorAdapter.fromJson(reader)
        }
        3 -> {
          // image reuses the nullable string adapter declared for doctor, since both are optional
          // strings.
          image = doctorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read. A key that appears twice
    // keeps its last value.
    return GetMeetingResponse(
        meeting = meeting ?: throw Util.missingProperty("meeting", "meeting", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        doctor = doctor,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMeetingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meeting")
    meetingAdapter.toJson(writer, value_.meeting)
    writer.name("provider")
    providerAdapter.toJson(writer, value_.provider)
    writer.name("doctor")
    doctorAdapter.toJson(writer, value_.doctor)
    writer.name("image")
    doctorAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * The capacity 40 matches the output length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetMeetingResponse").append(')') }
}
