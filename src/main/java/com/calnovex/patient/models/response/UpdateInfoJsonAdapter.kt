/*
 * Converts UpdateInfo to and from a JSON object whose only required key, "android", holds an
 * AndroidUpdateInfo handled by an adapter fetched from Moshi at construction. fromJson skips any
 * other key, throws on a JSON null for "android" and throws again after closing the object if the
 * key never appeared. toJson writes just that key and rejects a null value.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.AndroidUpdateInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [UpdateInfo] to/from JSON.
 */
public class UpdateInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateInfo>() {
  /**
   * With one name, selectName yields 0 for "android" and -1 for everything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val androidAdapter: JsonAdapter<AndroidUpdateInfo> =
      moshi.adapter(AndroidUpdateInfo::class.java, emptySet(), "android")

  @Suppress("VARARG_OUTSIDE_PARENTHESES")
  public override fun fromJson(reader: JsonReader): UpdateInfo {
    var android: AndroidUpdateInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
            "android", reader)
      }
    }
    reader.endObject()
    return UpdateInfo(
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  /**
   * Capacity 32 is 21 for "GeneratedJsonAdapter(", 10 for "UpdateInfo" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UpdateInfo").append(')')
  }
}
