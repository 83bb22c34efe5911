/*
 * Converts PatchSleepRequest to and from a JSON object whose keys sleep_start, sleep_end,
 * sleep_quality, sleep_impact and time_detail map to startTime, endTime, sleepQuality, sleepImpact
 * and detail. Reading walks the object once and hands each known key to a value adapter built from
 * the Moshi instance in the constructor. It then builds the request from whatever was found.
 * Writing emits the same five keys in that fixed order.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PatchSleepRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchSleepRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is sleep_start and 4 is
   * time_detail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sleep_start", "sleep_end",
      "sleep_quality", "sleep_impact", "time_detail")

  /**
   * Shared by sleep_start and sleep_end, so both fields are read and written with the same rules.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "startTime")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sleepQuality")

  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sleepImpact")

  private val mapAdapter: JsonAdapter<Map<HabitType, List<SleepDetailSlot>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, HabitType::class.java, Types.newParameterizedType(List::class.java,
      SleepDetailSlot::class.java)), emptySet(), "detail")

  /**
   * No property is required or checked: a key that never appears leaves its property null, so an
   * empty object yields a request with all five values null.
   */
  override fun fromJson(reader: JsonReader): PatchSleepRequest {
    var startTime: Long? = null
    var endTime: Long? = null
    var sleepQuality: Int? = null
    var sleepImpact: List<String>? = null
    var detail: Map<HabitType, List<SleepDetailSlot>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startTime = longAdapter.fromJson(reader)
        1 -> endTime = longAdapter.fromJson(reader)
        2 -> sleepQuality = intAdapter.fromJson(reader)
        3 -> sleepImpact = stringListAdapter.fromJson(reader)
        4 -> detail = mapAdapter.fromJson(reader)
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatchSleepRequest(
        startTime = startTime,
        endTime = endTime,
        sleepQuality = sleepQuality,
        sleepImpact = sleepImpact,
        detail = detail,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatchSleepRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sleep_start")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("sleep_end")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("sleep_quality")
    intAdapter.toJson(writer, value_.sleepQuality)
    writer.name("sleep_impact")
    stringListAdapter.toJson(writer, value_.sleepImpact)
    writer.name("time_detail")
    mapAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PatchSleepRequest").append(')') }
}
