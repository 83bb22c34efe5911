/*
 * Converts DateQuestion objects to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per property type from the given Moshi instance. fromJson matches each key
 * against a fixed Options table, collects values in local variables and builds the question once
 * the object closes. toJson writes all eight properties in a fixed order. Only type and id are
 * required; every other property may be absent or null.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionPrompt
import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import validation.Validation

class DateQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<DateQuestion>() {
  /**
   * The position of each name here is the branch number in fromJson's when. Reordering this list
   * without renumbering those branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id",
      "question",
      "title",
      "subheader",
      "other",
      "validations",
      "prompt")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter<QuestionType>(QuestionType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * One nullable String adapter is shared by question, title and subheader.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "question")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "other")

  private val validationsAdapter: JsonAdapter<List<Validation>?> = moshi.adapter<List<Validation>?>(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")

  private val promptAdapter: JsonAdapter<List<QuestionPrompt>?> = moshi.adapter<List<QuestionPrompt>?>(Types.newParameterizedType(List::class.java, QuestionPrompt::class.java), emptySet(), "prompt")

  /**
   * The capacity 34 is the exact result length: a 21-character prefix, a 12-character class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DateQuestion").append(')')
  }

  override fun fromJson(reader: JsonReader): DateQuestion {
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var validations: List<Validation>? = null
    var prompt: List<QuestionPrompt>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type or id throws here, while an absent key is caught later by
        // missingProperty. A repeated key simply overwrites the earlier value.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> question = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subheader = stringAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        6 -> validations = validationsAdapter.fromJson(reader)
        7 -> prompt = promptAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed as well, because skipping only the name would leave the reader
          // positioned on the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"q1","question":"When?"} with no type fails here with a missing-property
    // error, after the whole object has been consumed.
    return DateQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        validations = validations,
        prompt = prompt
    )
  }

  override fun toJson(writer: JsonWriter, value: DateQuestion?) {
    // A null DateQuestion is rejected rather than written as JSON null, so a nullSafe wrapper is
    // needed for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subheader")
    stringAdapter.toJson(writer, value.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, value.other)
    writer.name("validations")
    validationsAdapter.toJson(writer, value.validations)
    writer.name("prompt")
    promptAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }
}
