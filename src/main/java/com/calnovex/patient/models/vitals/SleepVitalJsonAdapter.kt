/*
 * Converts SleepVital to and from JSON with Moshi, mapping the wire names to constructor
 * parameters. fromJson reads each name through the options table and fills local variables. It
 * tracks in a bitmask whether historyUiState, the only defaulted parameter, appeared. That mask
 * decides between calling the constructor directly and calling Kotlin's defaults constructor by
 * reflection. toJson writes all ten names, reading the private fields through the ContentModel
 * getters.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.vitals.history.VitalHistoryBase
import java.lang.reflect.Constructor

class SleepVitalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SleepVital>() {
  /**
   * An option's index is the branch number in fromJson's when, so reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time", "protocol",
      "sleep_start", "sleep_end", "sleep_quality", "sleep_impact", "time_detail", "historyUiState")

  /**
   * This one adapter serves both id and type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one adapter serves time, sleep_start and sleep_end.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  private val protocolAdapter: JsonAdapter<List<VitalHistoryBase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VitalHistoryBase::class.java),
      emptySet(), "protocol")

  /**
   * The boxed Int type lets sleep_quality be null.
   */
  private val sleepQualityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sleepQuality")

  private val sleepImpactAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "sleepImpact")

  private val detailAdapter: JsonAdapter<Map<HabitType, List<SleepDetailSlot>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, HabitType::class.java,
      Types.newParameterizedType(List::class.java, SleepDetailSlot::class.java)), emptySet(),
      "detail")

  private val historyUiStateAdapter: JsonAdapter<SleepVital.DetailVisibility?> =
      moshi.adapter(SleepVital.DetailVisibility::class.java, emptySet(), "historyUiState")

  /**
   * The reflective constructor is cached after the first lookup. Volatile makes the cached value
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SleepVital>? = null

  override fun fromJson(reader: JsonReader): SleepVital {
    reader.beginObject()
    var id: String? = null
    var type: String? = null
    var time: Long? = null
    var protocol: List<VitalHistoryBase>? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var sleepQuality: Int? = null
    var sleepImpact: List<String>? = null
    var detail: Map<HabitType, List<SleepDetailSlot>>? = null
    var historyUiState: SleepVital.DetailVisibility? = null
    // All bits set means every parameter uses its default. Bit 9 (0x200) stands for
    // historyUiState, the tenth parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        // A JSON null for time, sleep_start or sleep_end throws here, while an absent key throws
        // missingProperty after the loop.
        2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        3 -> protocol = protocolAdapter.fromJson(reader)
        4 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "sleep_start", reader)
        5 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "sleep_end", reader)
        6 -> sleepQuality = sleepQualityAdapter.fromJson(reader)
        7 -> sleepImpact = sleepImpactAdapter.fromJson(reader)
        8 -> detail = detailAdapter.fromJson(reader)
        // Clearing bit 9 marks the key as supplied, even when the value is null, so the default is
        // not used.
        9 -> {
          historyUiState = historyUiStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdff is -1 with bit 9 cleared, meaning historyUiState was present, so the plain
    // constructor can be used.
    return if (mask0 == 0xfffffdff.toInt()) {
      // All parameters present
      SleepVital(
          id = id,
          type = type,
          time = time ?: throw Util.missingProperty("time", "time", reader),
          protocol = protocol,
          startTime = startTime ?: throw Util.missingProperty("startTime", "sleep_start", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "sleep_end", reader),
          sleepQuality = sleepQuality,
          sleepImpact = sleepImpact,
          detail = detail,
          historyUiState = historyUiState
      )
    } else {
      // This is Kotlin's synthetic defaults constructor: the ten parameters plus an int mask and a
      // marker. Bit 9 set in the mask makes it apply the null default for historyUiState.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SleepVital>? = constructorRef
          ?: SleepVital::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, List::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java, Map::class.java,
          SleepVital.DetailVisibility::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The marker argument is passed as null, which the synthetic constructor accepts.
      localConstructor!!.newInstance(
          id,
          type,
          time ?: throw Util.missingProperty("time", "time", reader),
          protocol,
          startTime ?: throw Util.missingProperty("startTime", "sleep_start", reader),
          endTime ?: throw Util.missingProperty("endTime", "sleep_end", reader),
          sleepQuality,
          sleepImpact,
          detail,
          historyUiState,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SleepVital?) {
    // A null value is rejected here; nullable use needs the adapter wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id, type, time and protocol are private, so they are read through getKey, getLabel,
    // getTimestamp and getItems.
    stringAdapter.toJson(writer, value.getKey())
    writer.name("type")
    stringAdapter.toJson(writer, value.getLabel())
    writer.name("time")
    longAdapter.toJson(writer, value.getTimestamp())
    writer.name("protocol")
    protocolAdapter.toJson(writer, value.getItems())
    writer.name("sleep_start")
    longAdapter.toJson(writer, value.startTime)
    writer.name("sleep_end")
    longAdapter.toJson(writer, value.endTime)
    writer.name("sleep_quality")
    sleepQualityAdapter.toJson(writer, value.sleepQuality)
    writer.name("sleep_impact")
    sleepImpactAdapter.toJson(writer, value.sleepImpact)
    writer.name("time_detail")
    detailAdapter.toJson(writer, value.detail)
    writer.name("historyUiState")
    historyUiStateAdapter.toJson(writer, value.historyUiState)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SleepVital").append(')') }
}
