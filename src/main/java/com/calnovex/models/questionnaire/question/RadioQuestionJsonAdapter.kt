/*
 * Converts RadioQuestion to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table and reads its value through a delegate adapter built once from the Moshi
 * instance. It keeps each value in a local and constructs the question in one call after the
 * object closes. toJson writes all twelve keys back in a fixed order through the same delegates.
 * Only type and id are required, and the options list is written from optionList.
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

class RadioQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RadioQuestion>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * must be renumbered whenever a name is added, removed or reordered; unknown keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "question", "title", "subheader", "other", "single", "ref_question", "options", "validations",
      "start", "end")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(),
      "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reused for every optional string field, not just question; the third argument names the field
   * in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Uses the boxed Boolean class so the delegate matches the nullable other and single fields it
   * serves.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "other")

  private val optionsAdapter: JsonAdapter<List<SelectionOptionV2>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SelectionOptionV2::class.java), emptySet(), "options")

  private val validationsAdapter: JsonAdapter<List<Validation>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  /**
   * Capacity 35 is the exact result length: 21 characters for the prefix, 13 for RadioQuestion and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RadioQuestion").append(')') }

  /**
   * Keys may arrive in any order, a key seen twice keeps its last value, and fields whose keys are
   * absent stay null.
   */
  override fun fromJson(reader: JsonReader): RadioQuestion {
    reader.beginObject()
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var single: Boolean? = null
    var refQuestion: String? = null
    var options: List<SelectionOptionV2>? = null
    var validations: List<Validation>? = null
    var start: String? = null
    var end: String? = null
    while (reader.hasNext()) {
      // Qualified with this because the local options list declared above shadows the name table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the reader is positioned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for type or id fails here with unexpectedNull, while a key that
          // never appears is caught after the loop by missingProperty.
          type = typeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> id = idAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> question = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subheader = stringAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        6 -> single = booleanAdapter.fromJson(reader)
        7 -> refQuestion = stringAdapter.fromJson(reader)
        8 -> options = optionsAdapter.fromJson(reader)
        9 -> validations = validationsAdapter.fromJson(reader)
        10 -> start = stringAdapter.fromJson(reader)
        11 -> end = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, an object holding only an id and no type fails at this point even though id was
    // read.
    return RadioQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        single = single,
        refQuestion = refQuestion,
        options = options,
        validations = validations, start = start, end = end
    )
  }

  override fun toJson(writer: JsonWriter, question: RadioQuestion?) {
    // The adapter does not accept null itself; callers who need to write null must wrap it with
    // nullSafe().
    if (question == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, question.type)
    writer.name("id")
    idAdapter.toJson(writer, question.id)
    writer.name("question")
    stringAdapter.toJson(writer, question.question)
    writer.name("title")
    stringAdapter.toJson(writer, question.title)
    writer.name("subheader")
    stringAdapter.toJson(writer, question.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, question.other)
    writer.name("single")
    booleanAdapter.toJson(writer, question.single)
    writer.name("ref_question")
    stringAdapter.toJson(writer, question.refQuestion)
    writer.name("options")
    optionsAdapter.toJson(writer, question.optionList)
    writer.name("validations")
    validationsAdapter.toJson(writer, question.validations)
    writer.name("start")
    stringAdapter.toJson(writer, question.start)
    writer.name("end")
    stringAdapter.toJson(writer, question.end)
    writer.endObject()
  }
}
