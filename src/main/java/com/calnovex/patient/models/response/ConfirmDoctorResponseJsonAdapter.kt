/*
 * Reads and writes the one-field object {"doctor": ...} for ConfirmDoctorResponse, and passes the
 * nested value to the Doctor adapter that Moshi supplies.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfirmDoctorResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ConfirmDoctorResponse>() {
  /**
   * selectName returns 0 for "doctor" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doctor")

  private val doctorAdapter: JsonAdapter<Doctor> = moshi.adapter(Doctor::class.java, emptySet(),
      "doctor")

  override fun fromJson(reader: JsonReader): ConfirmDoctorResponse {
    reader.beginObject()
    var doctor: Doctor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null doctor throws at once, and if the key repeats, the last value wins.
        0 -> doctor = doctorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctor",
            "doctor", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "doctor" key leaves the local null and throws here, so every decoded response
    // holds a doctor.
    return ConfirmDoctorResponse(
        doctor = doctor ?: throw Util.missingProperty("doctor", "doctor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfirmDoctorResponse?) {
    // A null response throws instead of being written as JSON null, so callers that want null
    // output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctor")
    doctorAdapter.toJson(writer, value.doctor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmDoctorResponse)"
}
