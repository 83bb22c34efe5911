/*
 * Converts Profile to and from a JSON object with the keys id, title and display_name. It uses a
 * non-null string adapter for the first two and a nullable one for the third. fromJson gathers
 * values into locals and calls the constructor once the object ends, while toJson writes all three
 * keys back.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "display_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  /**
   * Capacity 29 is the exact length: 21 prefix characters, 7 for Profile and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }

  public override fun `fromJson`(reader: JsonReader): Profile {
    var `id`: String? = null
    var `title`: String? = null
    var `displayName`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or title throws here, and an absent key throws later at the
        // constructor call; display_name may be null or absent.
        0 -> `id` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> `title` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> `displayName` = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Profile(
        id = `id` ?: throw Util.missingProperty("id", "id", reader),
        title = `title` ?: throw Util.missingProperty("title", "title", reader),
        displayName = `displayName`
    )
  }

  /**
   * A null root value is refused; wrap the adapter with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value: Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }
}
