/*
 * Converts AddDoctorResponse to and from a JSON object whose only required key, "doctor", holds a
 * nested object. Parsing hands that nested value to the Doctor adapter obtained from Moshi, skips
 * every other key and builds the response once the object is closed. Writing emits just the
 * "doctor" key.
 */
package com.calnovex.patient.models

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddDoctorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddDoctorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("doctor")

  private val doctorAdapter: JsonAdapter<Doctor> = moshi.adapter(Doctor::class.java, emptySet(),
      "doctor")

  public override fun fromJson(reader: JsonReader): AddDoctorResponse {
    var doctor: Doctor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter reads the whole Doctor value, and a JSON null there fails at once
        // rather than at construction.
        0 -> doctor = doctorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctor",
            "doctor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddDoctorResponse(
        doctor = doctor ?: throw Util.missingProperty("doctor", "doctor", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddDoctorResponse?) {
    // Null values are rejected, so callers that need them must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctor")
    doctorAdapter.toJson(writer, value.doctor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddDoctorResponse").append(')') }
}
