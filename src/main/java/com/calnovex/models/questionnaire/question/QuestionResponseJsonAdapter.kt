/*
 * Converts QuestionResponse<T> to and from JSON, using an adapter for T chosen from the caller's
 * type argument and separate adapters for the other fields. Reading records in a bit mask which of
 * the five defaulted parameters appeared. It then builds the object through the primary
 * constructor, or through Kotlin's synthetic defaults constructor when any were absent; that
 * constructor is found by reflection and cached in constructorRef. Writing emits all eight keys in
 * a fixed order.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.SubQnnaireEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class QuestionResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<QuestionResponse<T>>() {
  init {
    // Moshi passes the actual type arguments here, so QuestionResponse<String> gives exactly one,
    // String, which becomes types[0].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("answer", "id", "version",
      "questionnaire", "type", "value", "image_url", "image_description")

  private val answerAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "answer")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

  /**
   * Builds the type List<SubQnnaireEvent<T>> so that nested events use the same answer type as the
   * outer response.
   */
  private val questionnaireAdapter: JsonAdapter<List<SubQnnaireEvent<T>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(SubQnnaireEvent::class.java, types[0])), emptySet(), "questionnaire")

  /**
   * This adapter is shared by type, image_url and image_description, just as integerAdapter is
   * shared by version and value.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * It is looked up on the first read that needs defaults. Concurrent first reads may each look it
   * up, and volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionResponse<T>>? = null

  override fun fromJson(reader: JsonReader): QuestionResponse<T> {
    var answer: T? = null
    var id: String? = null
    var version: Int? = null
    var questionnaire: List<SubQnnaireEvent<T>>? = null
    var type: String? = null
    var value: Int? = null
    var imageUrl: String? = null
    var imageDescription: String? = null
    // Starts with every bit set. Bits 3 to 7 match the constructor positions of questionnaire
    // through imageDescription, and each key found clears its bit, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> answer = answerAdapter.fromJson(reader)
        1 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // version has no default, so it has no mask bit and a missing key simply leaves it null.
        2 -> version = integerAdapter.fromJson(reader)
        3 -> {
          questionnaire = questionnaireAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          value = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imageDescription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If questionnaire, type, value, image_url and image_description all appear, bits 3 to 7 are
    // cleared and -1 becomes 0xffffff07. With only answer and id present, mask0 stays -1 and the
    // else branch runs.
    if (mask0 == 0xffffff07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return QuestionResponse<T>(
        answer = answer as T,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version,
        questionnaire = questionnaire,
        type = type,
        value = value,
        imageUrl = imageUrl,
        imageDescription = imageDescription
      )
    } else {
        // Some parameters with defaults are missing, go through the defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<QuestionResponse<T>> = this.constructorRef
            ?: (QuestionResponse::class.java.getDeclaredConstructor(Any::class.java,
            String::class.java, Int::class.javaObjectType, List::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<QuestionResponse<T>>).also { this.constructorRef = it }
        // Bits still set in mask0 tell the synthetic constructor to use the declared defaults for
        // those parameters. id is checked before the call, so a missing id throws instead of
        // constructing.
        return localConstructor.newInstance(
            answer,
            id ?: throw Util.missingProperty("id", "id", reader),
            version,
            questionnaire,
            type,
            value,
            imageUrl,
            imageDescription,
            mask0,
            /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer")
    answerAdapter.toJson(writer, value_.answer)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("version")
    integerAdapter.toJson(writer, value_.version)
    writer.name("questionnaire")
    questionnaireAdapter.toJson(writer, value_.questionnaire)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    integerAdapter.toJson(writer, value_.value)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("image_description")
    stringAdapter.toJson(writer, value_.imageDescription)
    writer.endObject()
  }

  /**
   * 38 is the exact built length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuestionResponse").append(')')
    }
}
