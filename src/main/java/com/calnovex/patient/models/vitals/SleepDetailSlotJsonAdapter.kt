/*
 * Reads and writes SleepDetailSlot as a JSON object with two integer keys, start and end, both
 * required. One int adapter from the Moshi instance serves both keys, and unknown keys are
 * skipped. The slot is built only after the whole object has been read.
 */
package com.calnovex.patient.models.vitals

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SleepDetailSlotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SleepDetailSlot>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "start")

  override fun fromJson(reader: JsonReader): SleepDetailSlot {
    var start: Int? = null
    var end: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            start = intAdapter.fromJson(reader)
            if (start == null) {
                throw Util.unexpectedNull("start", "start", reader)
            }
        }

        // Same rule as start, written in the elvis form: a null value fails at once, while a
        // missing key is caught by missingProperty when the slot is built.
        1 -> end = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("end", "end", reader)

        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SleepDetailSlot(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: SleepDetailSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("end")
    intAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the text: 21 prefix characters, 15 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SleepDetailSlot").append(')') }
}
