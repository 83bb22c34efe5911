/*
 * Converts PatchSymptomBody to and from a JSON object with "question" and "experienced" keys. Both
 * values are nullable, so reading raises no error for a missing or null key; it skips unknown keys
 * and builds the object from whatever it found. Writing outputs both keys in that order.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PatchSymptomBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchSymptomBody>() {
  private val options: Options = Options.of("question", "experienced")

  private val questionAdapter: JsonAdapter<List<Question>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Question::class.java), emptySet(), "question")

  /**
   * javaObjectType gives the boxed Boolean, which can hold null; the primitive type could not.
   */
  private val experiencedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "experienced")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PatchSymptomBody").append(')')
  }

  override fun fromJson(reader: JsonReader): PatchSymptomBody {
    var question: List<Question>? = null
    var experienced: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The list adapter hands each element to Moshi's adapter for Question.
        0 -> question = questionAdapter.fromJson(reader)
        1 -> experienced = experiencedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null here; for example, {"experienced":true} gives a null question list.
    return PatchSymptomBody(
        question = question,
        experienced = experienced
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatchSymptomBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("question")
    questionAdapter.toJson(writer, value_.question)

    writer.name("experienced")
    experiencedAdapter.toJson(writer, value_.experienced)

    writer.endObject()
  }
}
