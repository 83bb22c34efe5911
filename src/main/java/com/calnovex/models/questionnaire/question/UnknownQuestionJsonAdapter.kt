/*
 * Reads and writes UnknownQuestion JSON, covering only the seven shared question keys. fromJson
 * matches keys in any order, skips any it does not know, and requires type and id to be present
 * and non-null. Every other key is optional and may be null. The order of the names table differs
 * from the UnitQuestion adapter, because validations comes third, so its when indices follow this
 * table and not the other one. toJson writes the same seven keys in table order.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import validation.Validation

class UnknownQuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnknownQuestion>() {
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(")
    append("UnknownQuestion")
    append(')')
  }

  /**
   * validations sits at index 2 here, so branch 2 in fromJson reads validations, not question.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "validations",
      "question", "title", "subheader", "other")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter<QuestionType>(QuestionType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val validationsAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter<List<Validation>?>(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  /**
   * This single string adapter handles question, title and subheader, even though it is labelled
   * "question".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "question")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.java,
      emptySet(), "other")

  public override fun fromJson(reader: JsonReader): UnknownQuestion {
    var type: QuestionType? = null
    var id: String? = null
    var validations: List<Validation>? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Keys specific to other question types, such as options, are not in the table and fall
        // through to the skip branch.
        2 -> validations = validationsAdapter.fromJson(reader)
        3 -> question = stringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader)
        5 -> subheader = stringAdapter.fromJson(reader)
        6 -> other = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both throws fire only when a key is absent, because explicit nulls have already failed
    // inside the loop.
    return UnknownQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        validations = validations,
        question = question,
        title = title,
        subheader = subheader,
        other = other
    )
  }

  /**
   * Because UnknownQuestion is open, a subclass instance passed here is written with only these
   * seven keys, and its extra fields are dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: UnknownQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("validations")
    validationsAdapter.toJson(writer, value_.validations)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subheader")
    stringAdapter.toJson(writer, value_.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
