/*
 * Reads and writes ScrollerQuestion as a JSON object with Moshi. fromJson walks the object's keys
 * and routes each one by its index in a fixed name table to a delegate adapter created once from
 * the Moshi instance. It builds the question from the gathered locals after the object closes, and
 * toJson writes all thirteen keys back in table order. Only type and id are required. The max, min
 * and label fields join the common question fields, and label is left for
 * ScrollerQuestion.withDefaultOptions to turn into options.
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

class ScrollerQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScrollerQuestion>() {
  /**
   * Indexes here are the branch numbers in fromJson; validations sits at 7 and ref_question at 8,
   * unlike in RadioQuestionJsonAdapter, so branches copied between the adapters must be
   * renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "question", "title", "subheader", "other", "single", "validations", "ref_question",
      "options", "max", "min", "label")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(),
      "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Serves every optional string field; the name passed identifies the field in Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "other")

  private val validationsAdapter: JsonAdapter<List<Validation>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  private val optionsAdapter: JsonAdapter<List<SelectionOptionV2>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, SelectionOptionV2::class.java), emptySet(), "options")

  /**
   * Shared by max and min, using the boxed Integer class so the delegate matches the nullable Int
   * fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "max")

  /**
   * Keys of the label object become the map keys, and their values become the descriptions that
   * withDefaultOptions later puts on options.
   */
  private val labelAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "label")

  /**
   * 38 equals 21 prefix characters plus 16 for ScrollerQuestion plus the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ScrollerQuestion").append(')') }

  override fun fromJson(reader: JsonReader): ScrollerQuestion {
    reader.beginObject()
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var single: Boolean? = null
    var validations: List<Validation>? = null
    var refQuestion: String? = null
    var options: List<SelectionOptionV2>? = null
    var max: Int? = null
    var min: Int? = null
    var label: Map<String, String>? = null
    while (reader.hasNext()) {
      // this.options is required because the local options list shadows the name table field.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Skipping both the name and the value lets unknown keys pass without breaking parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for type or id throws unexpectedNull at once; a missing key is only
          // detected after endObject.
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
        7 -> validations = validationsAdapter.fromJson(reader)
        8 -> refQuestion = stringAdapter.fromJson(reader)
        9 -> options = optionsAdapter.fromJson(reader)
        // No check here relates max to min or to the options.
        10 -> max = intAdapter.fromJson(reader)
        11 -> min = intAdapter.fromJson(reader)
        12 -> label = labelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // label is passed through unchanged; converting it into options is left to withDefaultOptions.
    return ScrollerQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        single = single,
        validations = validations,
        refQuestion = refQuestion,
        options = options,
        max = max,
        min = min,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, question: ScrollerQuestion?) {
    // Null values are rejected; register the adapter with nullSafe() when nullable
    // ScrollerQuestion values must be written.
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
    writer.name("validations")
    validationsAdapter.toJson(writer, question.validations)
    writer.name("ref_question")
    stringAdapter.toJson(writer, question.refQuestion)
    writer.name("options")
    // optionList is written, not options, so a question parsed without options does not gain an
    // empty array when written back.
    optionsAdapter.toJson(writer, question.optionList)
    writer.name("max")
    intAdapter.toJson(writer, question.max)
    writer.name("min")
    intAdapter.toJson(writer, question.min)
    writer.name("label")
    labelAdapter.toJson(writer, question.label)
    writer.endObject()
  }
}
