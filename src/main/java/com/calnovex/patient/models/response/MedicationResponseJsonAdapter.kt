/*
 * Converts MedicationResponse to and from a JSON object with a required "medication" list. Unlike
 * the other adapters here, fromJson rejects both a null value and a missing key, throwing through
 * Moshi's Util helpers, so a MedicationResponse it builds always holds a list.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.medication.Medication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedicationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicationResponse>() {
  private val options: Options = Options.of("medication")

  /**
   * Typed as non-null, yet fromJson can still return null for a JSON null, which the code below
   * checks.
   */
  private val medicationAdapter: JsonAdapter<List<Medication>> = moshi.adapter(Types.newParameterizedType(List::class.java, Medication::class.java), emptySet(), "medication")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MedicationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MedicationResponse {
    var medication: List<Medication>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, and the exception names both the property and the
          // JSON key.
          medication = medicationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medication", "medication", reader)

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicationResponse(
        medication = medication ?: throw Util.missingProperty("medication", "medication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("medication")
    medicationAdapter.toJson(writer, value_.medication)

    writer.endObject()
  }
}
