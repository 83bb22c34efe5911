/*
 * Converts MultiQuestion objects to and from JSON objects with eight known keys, passing each
 * value to an adapter obtained from the Moshi instance at construction. Reading walks the object
 * key by key, keeps the last value seen for each key and skips unknown keys. Only after the object
 * closes does it check that type, id and questions were present. Writing emits all eight names in
 * a fixed order.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import k4.Validation
import app.questionnaire.Question2

class MultiQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiQuestion>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the indices 0
   * to 7 handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "question",
      "title", "subheader", "other", "validations", "questions")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One nullable String adapter serves question, title and subheader alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "other")

  private val validationsAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java),
      emptySet(), "validations")

  private val questionsAdapter: JsonAdapter<List<Question2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question2::class.java),
      emptySet(), "questions")

  /**
   * A required key that is present with a JSON null fails at once through unexpectedNull. A
   * required key that never appears fails later through missingProperty. Optional keys accept
   * either null or absence.
   */
  override fun fromJson(reader: JsonReader): MultiQuestion {
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var validations: List<Validation>? = null
    var questions: List<Question2>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        }
        1 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // There is no null check here, so an explicit null and a missing key both leave question
        // null.
        2 -> question = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subheader = stringAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        6 -> validations = validationsAdapter.fromJson(reader)
        7 -> {
          questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON holding only type and id reaches this point with questions still null, so
    // it throws a missing-property error for questions.
    return MultiQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        validations = validations,
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  /**
   * Null-valued properties are still handed to the writer, so whether they appear as null entries
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MultiQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subheader")
    stringAdapter.toJson(writer, value_.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, value_.other)
    writer.name("validations")
    validationsAdapter.toJson(writer, value_.validations)
    writer.name("questions")
    questionsAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the built text: 21 for the prefix, 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MultiQuestion").append(')')
    }
}
