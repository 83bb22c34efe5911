/*
 * Converts HeartRateVital to and from JSON objects with ten keys, mapping question_type,
 * measurement_location and regular onto questionType, measurementLocation and isRegular. Every key
 * except value is optional and may be null, so a document holding only a value parses, while an
 * absent or null value throws. Reading collects keys into local variables in any order and calls
 * the primary constructor once the object closes. Writing pulls the private id, type, time and
 * protocol through the key, label, timestamp and items accessors and always emits all ten keys in
 * a fixed order.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeartRateVitalJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRateVital>() {
  /**
   * Each name's index here is its branch number in fromJson, from 0 for id to 9 for value, so this
   * list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time",
      "protocol", "question", "question_type", "option", "measurement_location", "regular",
      "value")

  /**
   * Shared by id, type, question, question_type and measurement_location.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  private val protocolAdapter: JsonAdapter<List<VitalHistoryBase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VitalHistoryBase::class.java),
      emptySet(), "protocol")

  private val optionAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "option")

  /**
   * The boxed Boolean type lets a JSON null for regular become a null isRegular, which
   * getDisplayName then renders as an empty string.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRegular")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): HeartRateVital {
    var id: String? = null
    var type: String? = null
    var time: Long? = null
    var protocol: List<VitalHistoryBase>? = null
    var question: String? = null
    var questionType: String? = null
    var option: List<String>? = null
    var measurementLocation: String? = null
    var isRegular: Boolean? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> time = longAdapter.fromJson(reader)
        3 -> protocol = protocolAdapter.fromJson(reader)
        4 -> question = stringAdapter.fromJson(reader)
        5 -> questionType = stringAdapter.fromJson(reader)
        6 -> option = optionAdapter.fromJson(reader)
        7 -> measurementLocation = stringAdapter.fromJson(reader)
        8 -> isRegular = booleanAdapter.fromJson(reader)
        // Unlike the other nine keys, a JSON null here throws immediately.
        9 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields whose keys never appeared stay null, so a missing question or option reads back as
    // null rather than as an empty value.
    return HeartRateVital(
        id = id,
        type = type,
        time = time,
        protocol = protocol,
        question = question,
        questionType = questionType,
        option = option,
        measurementLocation = measurementLocation,
        isRegular = isRegular,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeartRateVital?) {
    // A null HeartRateVital is refused outright; a caller that needs null output must wrap this
    // adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // key, label, timestamp and items are the ContentModel getters over the private id, type, time
    // and protocol.
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    stringAdapter.toJson(writer, value_.label)
    writer.name("time")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("protocol")
    protocolAdapter.toJson(writer, value_.items)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("question_type")
    stringAdapter.toJson(writer, value_.questionType)
    writer.name("option")
    optionAdapter.toJson(writer, value_.option)
    writer.name("measurement_location")
    stringAdapter.toJson(writer, value_.measurementLocation)
    writer.name("regular")
    booleanAdapter.toJson(writer, value_.isRegular)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 36 equals 21 prefix characters plus 14 for HeartRateVital plus one
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HeartRateVital").append(')') }
}
