/*
 * Converts SymptomEvent to and from JSON while honouring the Kotlin default for "experienced".
 * fromJson reads five known keys into locals and records in a bit mask whether "experienced" was
 * seen. When it was, the ordinary constructor is called. Otherwise a reflective constructor that
 * takes the mask is used, so the declared default applies. toJson writes all five keys in
 * declaration order.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SymptomEventJsonAdapter(moshi: Moshi) : JsonAdapter<SymptomEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "time", "type", "id",
      "experienced")

  private val questionAdapter: JsonAdapter<List<Question>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "question")

  /**
   * Primitive long adapter; time is non-null, and a JSON null fails in fromJson.
   */
  private val timeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val experiencedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "experienced")

  /**
   * Caches the reflective constructor across calls. Volatile makes a stored lookup visible to
   * other threads, and concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SymptomEvent>? = null

  override fun fromJson(reader: JsonReader): SymptomEvent {
    var question: List<Question>? = null
    var time: Long? = null
    var type: String? = null
    var id: String? = null
    var experienced: Boolean? = null
    reader.beginObject()
    // All bits start set. Bit 4 (0x10), the position of experienced among the constructor
    // parameters, is cleared when that key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> question = questionAdapter.fromJson(reader)
        1 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> id = idAdapter.fromJson(reader)
        4 -> {
          experienced = experiencedAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffffef.toInt()) {
      SymptomEvent(
          question = question,
          time = time ?: throw Util.missingProperty("time", "time", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          id = id,
          experienced = experienced
      )
    } else {
      // The extra Int parameter carries the mask, and the marker parameter selects the
      // defaults-aware constructor. A set bit tells Kotlin to use that parameter's default value.
      val localConstructor: Constructor<SymptomEvent> = this.constructorRef ?:
          SymptomEvent::class.java.getDeclaredConstructor(List::class.java, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot; time and type are still checked for absence
      // first.
      localConstructor.newInstance(
          question,
          time ?: throw Util.missingProperty("time", "time", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          id,
          experienced,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SymptomEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    questionAdapter.toJson(writer, value_.question)
    writer.name("time")
    timeAdapter.toJson(writer, value_.time)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("experienced")
    experiencedAdapter.toJson(writer, value_.experienced)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SymptomEvent").append(')')
  }
}
