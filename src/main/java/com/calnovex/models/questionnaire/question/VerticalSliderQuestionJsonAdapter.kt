/*
 * Converts VerticalSliderQuestion to and from a JSON object with twelve keys, using one Moshi
 * delegate adapter per value type. fromJson reads keys in any order into local nullable variables
 * and then builds the question, so only type and id are required. toJson writes every key in a
 * fixed order. The Options list and the when branches share index positions, so adding a key means
 * changing both, plus the constructor call, together.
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

class VerticalSliderQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerticalSliderQuestion>() {
  /**
   * Keys are matched by position: selectName returns the index of a name in this list, so
   * "ref_question" gives 7, and fromJson dispatches on that number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "question",
      "title", "subheader", "other", "single", "ref_question", "options", "validations", "label",
      "max")

  private val typeAdapter: JsonAdapter<QuestionType> =
      moshi.adapter<QuestionType>(QuestionType::class.java, emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * One nullable String delegate is shared by question, title, subheader and ref_question; the
   * "question" label does not limit which fields use it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "question")

  /**
   * This nullable boxed Boolean delegate is shared by other and single, so a JSON null leaves the
   * field null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "other")

  private val optionsAdapter: JsonAdapter<List<SelectionOptionV2>?> =
      moshi.adapter<List<SelectionOptionV2>?>(Types.newParameterizedType(List::class.java,
      SelectionOptionV2::class.java), emptySet(), "options")

  private val validationsAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter<List<Validation>?>(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  private val labelAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "label")

  private val maxAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "max")

  /**
   * The capacity of 44 matches the label length: 21 for the prefix, 22 for the class name and 1
   * for the closing paren.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VerticalSliderQuestion").append(')') }

  override fun fromJson(reader: JsonReader): VerticalSliderQuestion {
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
    var label: Map<String, String>? = null
    var max: Int? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, because each branch just
      // reassigns its variable.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped, name first and then value, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for type or id fails here with unexpectedNull, while a missing key
        // fails after the loop with missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> question = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subheader = stringAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        6 -> single = booleanAdapter.fromJson(reader)
        7 -> refQuestion = stringAdapter.fromJson(reader)
        8 -> options = optionsAdapter.fromJson(reader)
        9 -> validations = validationsAdapter.fromJson(reader)
        10 -> label = labelAdapter.fromJson(reader)
        11 -> max = maxAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any optional field that was never set stays null, and the question is built only after every
    // key has been consumed.
    return VerticalSliderQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        single = single,
        refQuestion = refQuestion,
        options = options,
        validations = validations,
        label = label,
        max = max
    )
  }

  /**
   * All twelve keys are written even when a value is null; Moshi's JsonWriter drops such null
   * pairs unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value: VerticalSliderQuestion?) {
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
    writer.name("single")
    booleanAdapter.toJson(writer, value.single)
    writer.name("ref_question")
    stringAdapter.toJson(writer, value.refQuestion)
    writer.name("options")
    optionsAdapter.toJson(writer, value.rawOptions)
    writer.name("validations")
    validationsAdapter.toJson(writer, value.validations)
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.name("max")
    maxAdapter.toJson(writer, value.max)
    writer.endObject()
  }
}
