/*
 * Reads and writes UnitQuestion JSON with nine known keys. fromJson gathers the keys into local
 * nullable variables in any order and builds the question once endObject has run. type and id are
 * required and non-null, and every other field may be missing or null. Unknown keys are skipped,
 * so extra fields in the input do not stop parsing. The Moshi instance builds every field adapter
 * once, and each fromJson and toJson call reuses them. toJson reads the shared fields that
 * UnitQuestion inherits from Question2.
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

class UnitQuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnitQuestion>() {
  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(")
    append("UnitQuestion")
    append(')')
  }

  /**
   * Index order here (type=0 through select=8) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "question", "title",
      "subheader", "other", "options", "validations", "select")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter<QuestionType>(QuestionType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Despite its label, this adapter also reads and writes title and subheader, since all three are
   * nullable strings.
   */
  private val questionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "question")

  /**
   * This is the only Boolean adapter, and it is used just for other.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.java,
      emptySet(), "other")

  /**
   * The parameterized List type makes Moshi decode each element as a UnitOption rather than as a
   * generic map.
   */
  private val optionsAdapter: JsonAdapter<List<UnitOption>?> =
      moshi.adapter<List<UnitOption>?>(Types.newParameterizedType(List::class.java,
      UnitOption::class.java), emptySet(), "options")

  private val validationsAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter<List<Validation>?>(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  private val selectAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "select")

  public override fun fromJson(reader: JsonReader): UnitQuestion {
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var options: List<UnitOption>? = null
    var validations: List<Validation>? = null
    var select: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The this. prefix is needed because the local variable options shadows the names table.
      when (reader.selectName(this.options)) {
        // A JSON null for type is rejected here, while a missing type key is caught only when the
        // object is built.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> question = questionAdapter.fromJson(reader)
        3 -> title = questionAdapter.fromJson(reader)
        4 -> subheader = questionAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        // A JSON null here leaves options null, the same result as leaving the key out.
        6 -> options = optionsAdapter.fromJson(reader)
        7 -> validations = validationsAdapter.fromJson(reader)
        8 -> select = selectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":…,"id":"q1"} yields a question with the other seven fields null, while
    // input without "id" throws missingProperty here.
    return UnitQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        options = options,
        validations = validations,
        select = select
    )
  }

  /**
   * A null question throws instead of writing JSON null, so nullable use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: UnitQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("question")
    questionAdapter.toJson(writer, value_.question)
    writer.name("title")
    questionAdapter.toJson(writer, value_.title)
    writer.name("subheader")
    questionAdapter.toJson(writer, value_.subheader)
    writer.name("other")
    booleanAdapter.toJson(writer, value_.other)
    writer.name("options")
    optionsAdapter.toJson(writer, value_.options)
    writer.name("validations")
    validationsAdapter.toJson(writer, value_.validations)
    writer.name("select")
    selectAdapter.toJson(writer, value_.select)
    writer.endObject()
  }
}
