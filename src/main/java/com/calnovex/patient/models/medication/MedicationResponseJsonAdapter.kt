/*
 * Reads and writes a MedicationResponse as a JSON object whose one known key, "data", holds an
 * array of MedicationCompliance values. The array is handled by a list adapter obtained from the
 * supplied Moshi instance. fromJson walks the keys once, keeps the last "data" value seen and
 * skips every other key. toJson writes only that key.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MedicationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicationResponse>() {
  /**
   * Key table for selectName: index 0 is "data", and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val medicationDataAdapter: JsonAdapter<List<MedicationCompliance>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicationCompliance::class.java),
      emptySet(), "medicationData")

  override fun fromJson(reader: JsonReader): MedicationResponse {
    var medicationData: List<MedicationCompliance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" is rejected here rather than treated as absent.
        0 -> medicationData = medicationDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("medicationData", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that never contained "data" fails here with a missing-property error.
    return MedicationResponse(
        medicationData = medicationData ?: throw Util.missingProperty("medicationData", "data",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MedicationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    medicationDataAdapter.toJson(writer, value.medicationData)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MedicationResponse").append(')') }
}
