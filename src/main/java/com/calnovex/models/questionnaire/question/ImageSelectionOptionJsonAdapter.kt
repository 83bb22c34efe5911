/*
 * Moshi adapter that turns an ImageSelectionOption JSON object into the class and back. fromJson
 * matches each key against five names, stores values in locals and builds the option once the
 * object ends. toJson writes the same five keys in table order. Only id is required.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageSelectionOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSelectionOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "value",
      "active_image",
      "inactive_image",
      "questionnaire")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * One adapter is used for all four optional strings: value, active_image, inactive_image and
   * questionnaire.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  /**
   * 42 = 21 + 20 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ImageSelectionOption").append(')')
  }

  override fun fromJson(reader: JsonReader): ImageSelectionOption {
    var id: String? = null
    var value: String? = null
    var activeImage: String? = null
    var inactiveImage: String? = null
    var questionnaire: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails immediately. The other keys accept null and leave their
        // constructor argument null.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value = stringAdapter.fromJson(reader)
        2 -> activeImage = stringAdapter.fromJson(reader)
        3 -> inactiveImage = stringAdapter.fromJson(reader)
        4 -> questionnaire = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id throws JsonDataException via missingProperty. For example, {"value":"a"} fails,
    // while {"id":"x"} builds an option with four null strings.
    return ImageSelectionOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value,
        activeImage = activeImage,
        inactiveImage = inactiveImage,
        questionnaire = questionnaire
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageSelectionOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("value")
    // Here value is the method's parameter, so value.value is the option's own value property.
    stringAdapter.toJson(writer, value.value)
    writer.name("active_image")
    stringAdapter.toJson(writer, value.activeImage)
    writer.name("inactive_image")
    stringAdapter.toJson(writer, value.inactiveImage)
    writer.name("questionnaire")
    stringAdapter.toJson(writer, value.questionnaire)
    writer.endObject()
  }
}
