/*
 * Reads and writes SymptomContent JSON object by object, matching eight known keys and skipping
 * any others. Each key has a value adapter obtained from Moshi once, at construction. The plain
 * string adapter serves both "id" and "type", and the nullable string adapter serves "name",
 * "image" and "title". fromJson collects values into locals, then requires id, question and type,
 * while the other five may stay null. toJson writes all eight keys in the same order as the
 * options list.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SymptomContentJsonAdapter(moshi: Moshi) : JsonAdapter<SymptomContent>() {
  /**
   * Indexes 0 to 7 follow this key order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "name", "image",
      "type", "title", "latestRecordedTime", "profiles")

  /**
   * Shared by the required "id" and "type" keys, whose null values are rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val questionsAdapter: JsonAdapter<List<Question>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "question")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Uses the boxed Long type so a missing or null latestRecordedTime can stay null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "latestRecordedTime")

  private val nullableProfilesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "profiles")

  override fun fromJson(reader: JsonReader): SymptomContent {
    var id: String? = null
    var question: List<Question>? = null
    var name: String? = null
    var image: String? = null
    var type: String? = null
    var title: String? = null
    var latestRecordedTime: Long? = null
    var profiles: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Required keys (id, question, type) fail at once on JSON null; optional ones accept null
      // and store it.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> question = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> latestRecordedTime = nullableLongAdapter.fromJson(reader)
        7 -> profiles = nullableProfilesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is read, so a document lacking "type"
    // fails even when id and question were read correctly.
    return SymptomContent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader),
        name = name,
        image = image,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        latestRecordedTime = latestRecordedTime,
        profiles = profiles
    )
  }

  override fun toJson(writer: JsonWriter, value_: SymptomContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are passed through as null; whether their keys appear in the output depends
    // on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("question")
    questionsAdapter.toJson(writer, value_.question)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("latestRecordedTime")
    nullableLongAdapter.toJson(writer, value_.latestRecordedTime)
    writer.name("profiles")
    nullableProfilesAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SymptomContent").append(')')
  }
}
