/*
 * Converts SectionQuestion to and from JSON with Moshi. fromJson matches keys against an
 * eleven-name table, reads each value through a delegate adapter built once in the constructor and
 * holds it in a local. It then constructs the question once the object closes, and toJson writes
 * every key back in the same order. type and id are required. The four section_ keys mirror the
 * @Json names on SectionQuestion, so both must change together.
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

class SectionQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionQuestion>() {
  /**
   * Each name's position is the index selectName returns and must match the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "question", "title", "subheader", "other", "validations", "section_image", "section_title",
      "section_header", "section_description")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(),
      "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One delegate serves question, title, subheader and all four section strings; the name given
   * identifies the field in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "other")

  private val validationsAdapter: JsonAdapter<List<Validation>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  /**
   * Capacity 37 is 21 characters for the prefix, 15 for SectionQuestion and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SectionQuestion").append(')') }

  /**
   * For optional fields, an explicit null and an absent key both leave the field null, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SectionQuestion {
    reader.beginObject()
    var type: QuestionType? = null
    var id: String? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var validations: List<Validation>? = null
    var sectionImage: String? = null
    var sectionTitle: String? = null
    var sectionHeader: String? = null
    var sectionDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values so parsing continues with the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for type or id throws unexpectedNull; a key that never appears is
          // reported by missingProperty below.
          type = typeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> id = idAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> question = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> subheader = stringAdapter.fromJson(reader)
        5 -> other = booleanAdapter.fromJson(reader)
        6 -> validations = validationsAdapter.fromJson(reader)
        7 -> sectionImage = stringAdapter.fromJson(reader)
        8 -> sectionTitle = stringAdapter.fromJson(reader)
        9 -> sectionHeader = stringAdapter.fromJson(reader)
        10 -> sectionDescription = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For instance, an object holding only type and id yields a question whose other fields are
    // all null.
    return SectionQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        validations = validations,
        sectionImage = sectionImage,
        sectionTitle = sectionTitle,
        sectionHeader = sectionHeader,
        sectionDescription = sectionDescription
    )
  }

  override fun toJson(writer: JsonWriter, question: SectionQuestion?) {
    // Throws rather than writing JSON null; wrap the adapter in nullSafe() to allow null values.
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
    writer.name("validations")
    validationsAdapter.toJson(writer, question.validations)
    // These keys must match the @Json names on SectionQuestion and the name table above, or the
    // written JSON will not read back into the same fields.
    writer.name("section_image")
    stringAdapter.toJson(writer, question.sectionImage)
    writer.name("section_title")
    stringAdapter.toJson(writer, question.sectionTitle)
    writer.name("section_header")
    stringAdapter.toJson(writer, question.sectionHeader)
    writer.name("section_description")
    stringAdapter.toJson(writer, question.sectionDescription)
    writer.endObject()
  }
}
