/*
 * Maps a MediaPlacement to and from a JSON object of seven required string URLs. One string
 * adapter serves every field. fromJson fills a local variable for each key through its options
 * index. After endObject it checks each value in constructor order and builds the object. toJson
 * writes all seven keys in the same fixed order as options.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaPlacementJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlacement>() {
  /**
   * Each name's position is the index returned by selectName, so branches 0 to 6 must keep this
   * exact order. Inserting a name in the middle would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AudioFallbackUrl",
      "AudioHostUrl", "ScreenDataUrl", "ScreenSharingUrl", "ScreenViewingUrl", "SignalingUrl",
      "TurnControlUrl")

  /**
   * This one adapter is shared by all seven fields because each is a non-null String. The name
   * given here is AudioFallbackUrl even though the adapter serves every field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AudioFallbackUrl")

  override fun fromJson(reader: JsonReader): MediaPlacement {
    var AudioFallbackUrl: String? = null
    var AudioHostUrl: String? = null
    var ScreenDataUrl: String? = null
    var ScreenSharingUrl: String? = null
    var ScreenViewingUrl: String? = null
    var SignalingUrl: String? = null
    var TurnControlUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws right away, without waiting for the missing-property
      // checks at the end.
      when (reader.selectName(options)) {
        0 -> {
          AudioFallbackUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AudioFallbackUrl",
              "AudioFallbackUrl", reader)
        }
        1 -> {
          AudioHostUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AudioHostUrl",
              "AudioHostUrl", reader)
        }
        2 -> {
          ScreenDataUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ScreenDataUrl",
              "ScreenDataUrl", reader)
        }
        3 -> {
          ScreenSharingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ScreenSharingUrl",
              "ScreenSharingUrl", reader)
        }
        4 -> {
          ScreenViewingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ScreenViewingUrl",
              "ScreenViewingUrl", reader)
        }
        5 -> {
          SignalingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SignalingUrl",
              "SignalingUrl", reader)
        }
        6 -> {
          TurnControlUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TurnControlUrl",
              "TurnControlUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported one at a time in this order. For input {"SignalingUrl":"x"}, index
    // 5 is read, and then this step fails on AudioFallbackUrl before any other missing key is
    // named.
    return MediaPlacement(
        AudioFallbackUrl = AudioFallbackUrl ?: throw Util.missingProperty("AudioFallbackUrl",
            "AudioFallbackUrl", reader),
        AudioHostUrl = AudioHostUrl ?: throw Util.missingProperty("AudioHostUrl", "AudioHostUrl",
            reader),
        ScreenDataUrl = ScreenDataUrl ?: throw Util.missingProperty("ScreenDataUrl",
            "ScreenDataUrl", reader),
        ScreenSharingUrl = ScreenSharingUrl ?: throw Util.missingProperty("ScreenSharingUrl",
            "ScreenSharingUrl", reader),
        ScreenViewingUrl = ScreenViewingUrl ?: throw Util.missingProperty("ScreenViewingUrl",
            "ScreenViewingUrl", reader),
        SignalingUrl = SignalingUrl ?: throw Util.missingProperty("SignalingUrl", "SignalingUrl",
            reader),
        TurnControlUrl = TurnControlUrl ?: throw Util.missingProperty("TurnControlUrl",
            "TurnControlUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaPlacement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in, so a round trip can
    // reorder the object's keys.
    writer.beginObject()
    writer.name("AudioFallbackUrl")
    stringAdapter.toJson(writer, value_.AudioFallbackUrl)
    writer.name("AudioHostUrl")
    stringAdapter.toJson(writer, value_.AudioHostUrl)
    writer.name("ScreenDataUrl")
    stringAdapter.toJson(writer, value_.ScreenDataUrl)
    writer.name("ScreenSharingUrl")
    stringAdapter.toJson(writer, value_.ScreenSharingUrl)
    writer.name("ScreenViewingUrl")
    stringAdapter.toJson(writer, value_.ScreenViewingUrl)
    writer.name("SignalingUrl")
    stringAdapter.toJson(writer, value_.SignalingUrl)
    writer.name("TurnControlUrl")
    stringAdapter.toJson(writer, value_.TurnControlUrl)
    writer.endObject()
  }

  /**
   * 36 is 21 characters of prefix, 14 of type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaPlacement").append(')') }
}
