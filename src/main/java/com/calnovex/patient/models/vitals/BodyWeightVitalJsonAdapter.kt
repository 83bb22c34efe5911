/*
 * Converts BodyWeightVital objects to and from JSON objects with the keys id, type, time,
 * protocol, value and unit. The constructor looks up each adapter once from the Moshi instance,
 * and both directions share them. Reading collects keys into local variables in whatever order
 * they arrive and builds the object only after the closing brace, so value and unit must both be
 * present by then. Writing emits all six keys in a fixed order from the object's key, label,
 * timestamp, items, value and unit accessors.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.VitalHistoryBase
import com.calnovex.patient.models.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BodyWeightVitalJsonAdapter(moshi: Moshi) : JsonAdapter<BodyWeightVital>() {
  /**
   * selectName returns a key's position in this list, so the branch numbers in fromJson depend on
   * this exact order, and inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time", "protocol",
      "value", "unit")

  /**
   * One nullable string adapter serves both id and type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  private val protocolAdapter: JsonAdapter<List<VitalHistoryBase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VitalHistoryBase::class.java),
      emptySet(), "protocol")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "value")

  private val unitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
      emptySet(), "unit")

  override fun fromJson(reader: JsonReader): BodyWeightVital {
    var id: String? = null
    var type: String? = null
    var time: Long? = null
    var protocol: List<VitalHistoryBase>? = null
    var value: Double? = null
    var unit: WeightUnit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> time = longAdapter.fromJson(reader)
        3 -> protocol = protocolAdapter.fromJson(reader)
        // A JSON null for value is rejected here at once, while an absent value is only caught
        // when the object is built.
        4 -> value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        5 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its value are both consumed, so extra keys are ignored rather
          // than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null id, type, time or protocol passes straight through; only a missing value or unit
    // throws here, with the reader's path in the message.
    return BodyWeightVital(
        vitalId = id,
        vitalType = type,
        time = time,
        protocol = protocol,
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BodyWeightVital?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    stringAdapter.toJson(writer, value_.label)
    writer.name("time")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("protocol")
    protocolAdapter.toJson(writer, value_.items)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the result: 21 prefix characters, 15 for the type
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BodyWeightVital").append(')') }
}
