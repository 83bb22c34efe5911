/*
 * Converts SelectionQuestion to and from a JSON object with nine keys, one per constructor
 * parameter, with refQuestion stored under ref_question. fromJson collects values into locals in
 * any key order and skips unknown keys. It then requires type and id and calls the constructor
 * directly, because no parameter has a default. toJson writes every key in a fixed order, nulls
 * included. The options and questionnaires properties are neither read nor written.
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

class SelectionQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionQuestion>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * branches 0 to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "validations",
      "question", "title", "subheader", "other", "single", "ref_question")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfValidationAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Boolean::class.javaObjectType asks for the boxed Boolean, so a JSON null can be read into
   * other and single.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "other")

  override fun fromJson(reader: JsonReader): SelectionQuestion {
    reader.beginObject()
    var type: QuestionType? = null
    var id: String? = null
    var validations: List<Validation>? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var single: Boolean? = null
    var refQuestion: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with JSON null throws unexpectedNull here. A key that is absent
        // altogether is caught later by missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable fields stay null both when the key is absent and when it holds JSON null.
        2 -> validations = nullableListOfValidationAdapter.fromJson(reader)
        3 -> question = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> subheader = nullableStringAdapter.fromJson(reader)
        6 -> other = nullableBooleanAdapter.fromJson(reader)
        7 -> single = nullableBooleanAdapter.fromJson(reader)
        8 -> refQuestion = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its local.
    return SelectionQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        validations = validations,
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        single = single,
        refQuestion = refQuestion)
  }

  override fun toJson(writer: JsonWriter, value_: SelectionQuestion?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("validations")
    nullableListOfValidationAdapter.toJson(writer, value_.validations)

    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("subheader")
    nullableStringAdapter.toJson(writer, value_.subheader)

    writer.name("other")
    nullableBooleanAdapter.toJson(writer, value_.other)

    writer.name("single")
    nullableBooleanAdapter.toJson(writer, value_.single)

    writer.name("ref_question")
    nullableStringAdapter.toJson(writer, value_.refQuestion)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SelectionQuestion"})"
}
