/*
 * Converts AsNeededCompliance to and from a JSON object with Moshi. fromJson collects each known
 * name into a nullable local and keeps a bitmask of which defaulted properties, type and interval,
 * were present. When both are present it calls the constructor directly. Otherwise it reflectively
 * calls Kotlin's defaults constructor with the mask, so the class's own defaults fill the gaps.
 * medication and time are required, record is optional and may be null, and toJson writes all five
 * names in declaration order.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AsNeededComplianceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AsNeededCompliance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("medication", "type", "time",
      "interval", "record")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medication")

  private val typeAdapter: JsonAdapter<ComplianceType> =
      moshi.adapter(ComplianceType::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "time")

  private val intervalAdapter: JsonAdapter<ComplianceInterval> =
      moshi.adapter(ComplianceInterval::class.java, emptySet(), "interval")

  /**
   * The map's values are boxed Integers, taken from javaObjectType, because a generic Map cannot
   * hold primitive ints.
   */
  private val recordAdapter: JsonAdapter<Map<Medication.TimeOfDay, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Medication.TimeOfDay::class.java,
      Int::class.javaObjectType), emptySet(), "record")

  @Volatile
  private var constructorRef: Constructor<AsNeededCompliance>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AsNeededCompliance").append(')') }

  public override fun fromJson(reader: JsonReader): AsNeededCompliance {
    var medication: String? = null
    var type: ComplianceType? = null
    var time: Long? = null
    var interval: ComplianceInterval? = null
    var record: Map<Medication.TimeOfDay, Int>? = null
    // Starts with every bit set (-1), and each bit still set at the end tells the defaults
    // constructor to use the default for the parameter at that position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> medication = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("medication", "medication", reader)
        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clears bit 1 (value 2), type's position among the constructor parameters, because type
          // was supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        3 -> {
          interval = intervalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("interval", "interval", reader)
          // Clears bit 3 (value 8), interval's position, so that the parsed interval is kept
          // instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // Unlike the other names, record accepts JSON null, because the property is nullable.
        4 -> record = recordAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 is -1 with bits 1 and 3 cleared (2 + 8 = 10 taken off), which happens only when
    // both type and interval were read, so type!! and interval!! cannot fail. If only type was
    // read, the mask stays 0xfffffffd and the else branch runs.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AsNeededCompliance(
          medication = medication ?: throw Util.missingProperty("medication", "medication", reader),
          type = type!!,
          time = time ?: throw Util.missingProperty("time", "time", reader),
          interval = interval!!,
          record = record
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AsNeededCompliance> = this.constructorRef ?:
          AsNeededCompliance::class.java.getDeclaredConstructor(String::class.java,
          ComplianceType::class.java, Long::class.javaPrimitiveType,
          ComplianceInterval::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. type or
      // interval may be null here, and for each bit still set the constructor uses AS_NEEDED_DAILY
      // or DAILY instead. medication and time still fail with missingProperty if they were absent.
      return localConstructor.newInstance(
          medication ?: throw Util.missingProperty("medication", "medication", reader),
          type,
          time ?: throw Util.missingProperty("time", "time", reader),
          interval,
          record,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: AsNeededCompliance?) {
    // Null is refused rather than written, so callers must wrap the adapter with nullSafe() to
    // serialize a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medication")
    stringAdapter.toJson(writer, value.medication)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("time")
    longAdapter.toJson(writer, value.time)
    writer.name("interval")
    intervalAdapter.toJson(writer, value.interval)
    writer.name("record")
    recordAdapter.toJson(writer, value.record)
    writer.endObject()
  }
}
