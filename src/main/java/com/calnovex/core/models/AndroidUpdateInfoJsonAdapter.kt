/*
 * Reads and writes AndroidUpdateInfo as a JSON object with the keys min, current and text. Each
 * version is handled by a VersionInfo adapter obtained from the Moshi instance. Reading walks the
 * object once, matching each name to its index in options, and checks that the required fields are
 * present only after the object is closed.
 */
package com.calnovex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AndroidUpdateInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AndroidUpdateInfo>() {

  /**
   * The position of each name here is the index that the when in fromJson branches on: 0 is min, 1
   * is current and 2 is text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "min",
      "current",
      "text"
  )
  private val versionInfoAdapter: JsonAdapter<VersionInfo> = moshi.adapter(VersionInfo::class.java,
      emptySet(), "minVersion")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")


  override fun fromJson(reader: JsonReader): AndroidUpdateInfo {
    var minVersion: VersionInfo? = null
    var currentVersion: VersionInfo? = null
    var text: String? = null

    reader.beginObject();

    while (reader.hasNext()) {

      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for min or current fails at once with unexpectedNull, while a key
        // that never appears fails after endObject with missingProperty.
        0 -> minVersion = versionInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersion", "min", reader)
        1 -> currentVersion = versionInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "current", reader)
        // text may be null or absent; both leave it null.
        2 -> text = stringAdapter.fromJson(reader)

      }

    }
    reader.endObject()

    return AndroidUpdateInfo(
        minVersion = minVersion ?: throw Util.missingProperty("minVersion", "min", reader),
        currentVersion = currentVersion ?: throw Util.missingProperty("currentVersion", "current", reader),
        text = text
    )
  }


  override fun toJson(writer: JsonWriter, value_: AndroidUpdateInfo?) {
    // This adapter accepts only a non-null value; a nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject();

    writer.name("min");
    versionInfoAdapter.toJson(writer, value_.minVersion)

    writer.name("current");
    versionInfoAdapter.toJson(writer, value_.currentVersion)

    writer.name("text");
    stringAdapter.toJson(writer, value_.text)

    writer.endObject();
  }



  /**
   * 39 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AndroidUpdateInfo").append(')')
  }

}
