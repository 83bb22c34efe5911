/*
 * Converts DashboardCard to and from JSON with keys "id" and "item", both nullable. Parsing
 * records in a bit mask whether "item" appeared. It then calls the constructor directly, or, when
 * item was absent, uses the reflective default-argument constructor so the class's own default for
 * item applies.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DashboardCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item")

  private val idAdapter: JsonAdapter<TrackerCategory?> =
      moshi.adapter(TrackerCategory::class.java, emptySet(), "id")

  private val itemAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "item")

  @Volatile
  private var constructorRef: Constructor<DashboardCard>? = null

  public override fun fromJson(reader: JsonReader): DashboardCard {
    var id: TrackerCategory? = null
    var item: Any? = null
    // All bits start set, meaning every parameter takes its default. Reading "item" clears bit 1
    // (value 2), even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> {
          item = itemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality with 0xfffffffd means item was supplied. For {"id":null}, mask0 stays -1 and item
    // gets its declared default, and the trailing null fills the marker parameter.
    return if (mask0 == 0xfffffffd.toInt()) {
      DashboardCard(
          id = id,
          item = item
      )
    } else {
      val localConstructor: Constructor<DashboardCard>? = constructorRef
          ?: DashboardCard::class.java.getDeclaredConstructor(TrackerCategory::class.java,
          Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor!!.newInstance(
          id,
          item,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DashboardCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("item")
    itemAdapter.toJson(writer, value.item)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DashboardCard").append(')') }
}
