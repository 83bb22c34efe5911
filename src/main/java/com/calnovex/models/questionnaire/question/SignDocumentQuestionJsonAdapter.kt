/*
 * Converts SignDocumentQuestion to and from a JSON object with the seven shared question keys plus
 * attachments. fromJson scans the keys into nullable locals in whatever order they arrive and
 * drops unrecognised keys. After the object closes, it demands type and id and then calls the
 * constructor with everything else passed through as read. toJson emits all eight keys in a fixed
 * order and writes null for any absent nullable value.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.Attachment
import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import k4.Validation

class SignDocumentQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SignDocumentQuestion>() {
  /**
   * Positions 0 to 7 in this list are the numbers selectName returns and the when in fromJson
   * dispatches on, so adding or reordering keys means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "validations",
      "question", "title", "subheader", "other", "attachments")

  private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfValidationAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Validation::class.java), emptySet(), "validations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "other")

  /**
   * Attachments are read as a List whose elements go through Moshi's own Attachment adapter. A
   * JSON null gives a null list rather than an empty one.
   */
  private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Attachment::class.java), emptySet(), "attachments")

  override fun fromJson(reader: JsonReader): SignDocumentQuestion {
    reader.beginObject()
    var type: QuestionType? = null
    var id: String? = null
    var validations: List<Validation>? = null
    var question: String? = null
    var title: String? = null
    var subheader: String? = null
    var other: Boolean? = null
    var attachments: List<Attachment>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // type and id reject an explicit JSON null at once, while missing keys are reported only
        // after endObject through missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> validations = nullableListOfValidationAdapter.fromJson(reader)
        3 -> question = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> subheader = nullableStringAdapter.fromJson(reader)
        6 -> other = nullableBooleanAdapter.fromJson(reader)
        // A later duplicate attachments key replaces the earlier list rather than adding to it.
        7 -> attachments = nullableListOfAttachmentAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SignDocumentQuestion(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        validations = validations,
        question = question,
        title = title,
        subheader = subheader,
        other = other,
        attachments = attachments)
  }

  /**
   * toJson refuses a null object outright. Fields are written in the same order as the options
   * list, although fromJson accepts any order.
   */
  override fun toJson(writer: JsonWriter, value_: SignDocumentQuestion?) {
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

    writer.name("attachments")
    nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SignDocumentQuestion"})"
}
