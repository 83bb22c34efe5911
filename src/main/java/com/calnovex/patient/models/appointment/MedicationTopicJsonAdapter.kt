/*
 * Converts MedicationTopic to and from a JSON object whose only key, "event", holds a map from
 * string keys to Medication values. The map itself is handled by an adapter obtained from the
 * Moshi instance. fromJson skips unknown keys and requires "event"; toJson writes that one key.
 */
package com.calnovex.patient.models.appointment

import com.calnovex.patient.models.medication.Medication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedicationTopicJsonAdapter(moshi: Moshi) : JsonAdapter<MedicationTopic>() {
  /**
   * Index 0 from selectName corresponds to "event"; -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event")

  private val medicationsAdapter: JsonAdapter<Map<String, Medication>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Medication::class.java),
      emptySet(), "event")

  override fun fromJson(reader: JsonReader): MedicationTopic {
    var event: Map<String, Medication>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "event" fails here, while an absent key fails after endObject.
        0 -> event = medicationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicationTopic(
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MedicationTopic?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("event")
    medicationsAdapter.toJson(writer, value.event)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MedicationTopic").append(')')
      }
}
