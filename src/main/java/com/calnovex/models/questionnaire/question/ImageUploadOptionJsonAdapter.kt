/*
 * Moshi adapter converting ImageUploadOption to and from a four-key JSON object, with id required
 * and image_url, answer and value optional. Reading accepts keys in any order and constructs the
 * option once. Writing passes each key in table order.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUploadOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "image_url",
      "answer",
      "value")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Although labelled imageUrl, this one adapter also reads and writes answer and value.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imageUrl")

  /**
   * 39 characters: 21 of prefix, 17 of class name and one parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ImageUploadOption").append(')')
  }

  override fun fromJson(reader: JsonReader): ImageUploadOption {
    var id: String? = null
    var imageUrl: String? = null
    var answer: String? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If id is present it must be non-null. A null here aborts parsing before the remaining
        // keys are read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = stringAdapter.fromJson(reader)
        2 -> answer = stringAdapter.fromJson(reader)
        3 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With duplicate keys, such as two "answer" entries, the later one is kept. If id is absent,
    // this throws.
    return ImageUploadOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        answer = answer,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageUploadOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("answer")
    stringAdapter.toJson(writer, value.answer)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
