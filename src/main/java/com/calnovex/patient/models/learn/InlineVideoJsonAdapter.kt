/*
 * Reads and writes an InlineVideo as a JSON object with one required "video" string. fromJson
 * consumes the whole object and ignores any other names. It builds the instance only after
 * endObject, and fails if "video" was absent or null. toJson writes that single name through the
 * same String adapter.
 */
package com.calnovex.patient.models.learn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InlineVideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InlineVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "video")

  public override fun toString(): String = StringBuilder(33)
      .append("GeneratedJsonAdapter(").append("InlineVideo").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): InlineVideo {
    var video: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "video", the only entry in options, so every other name returns -1 and is
      // skipped with its value. If "video" appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> video = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "video" fails here with missingProperty, whereas {"video": null} already failed in
    // the loop with unexpectedNull.
    return InlineVideo(
        video = video ?: throw Util.missingProperty("video", "video", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InlineVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    stringAdapter.toJson(writer, value.video)
    writer.endObject()
  }
}
