/*
 * Reads and writes HumanMapQuestion JSON objects with Moshi, mapping the JSON key ref_question to
 * the refQuestion constructor value. Delegate adapters are looked up once at construction.
 * fromJson gathers values in locals before a single constructor call, and toJson emits all nine
 * keys in the same order as the Options table. Only type and id must be present and non-null.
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

class HumanMapQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<HumanMapQuestion>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here fixes branch
   * numbers 0 to 8 in fromJson. ref_question is the JSON spelling of refQuestion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id",
      "validations",
      "question",
      "title",
      "subheader",
      "other",
      "single",
      "ref_question")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter<QuestionType>(QuestionType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val validationsAdapter: JsonAdapter<List<Validation>?> = moshi.adapter<List<Validation>?>(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "question")

  /**
   * This adapter is shared by other and single. A JSON null leaves the property null rather than
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "other")

  /**
   * The capacity is 38: a 21-character prefix, a 16-character class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HumanMapQuestion").append(')')
  }

  override fun fromJson(reader: JsonReader): HumanMapQuestion {
    var type: QuestionType? = null
    var id: String? = null
    var validations: List<Validation>? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var single: Boolean? = null
    var refQuestion: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in the table give -1. A matching name is read each time it appears, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> validations = validationsAdapter.fromJson(reader)
        3 -> question = stringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader)
        5 -> subheader = stringAdapter.fromJson(reader)
        6 -> other = booleanAdapter.fromJson(reader)
        7 -> single = booleanAdapter.fromJson(reader)
        8 -> refQuestion = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop, so the object is fully consumed before the required-property
    // checks run.
    reader.endObject()
    // For example, an object with a valid type, "id":"m1" and "single":true yields a question with
    // single true and every other optional value null.
    return HumanMapQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        validations = validations,
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        single = single,
        refQuestion = refQuestion
    )
  }

  override fun toJson(writer: JsonWriter, value: HumanMapQuestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is passed to the writer, nulls included. Whether null values appear in the
    // output is decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("validations")
    validationsAdapter.toJson(writer, value.validations)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subheader")
    stringAdapter.toJson(writer, value.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, value.other)
    writer.name("single")
    booleanAdapter.toJson(writer, value.single)
    writer.name("ref_question")
    stringAdapter.toJson(writer, value.refQuestion)
    writer.endObject()
  }
}
