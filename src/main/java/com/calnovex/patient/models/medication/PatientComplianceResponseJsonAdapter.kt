/*
 * Reads and writes PatientComplianceResponse as a JSON object whose only known key, "data", holds
 * an array of objects with arbitrary values. fromJson keeps the last "data" it sees and skips
 * other keys. It rejects both a null and an absent "data". toJson writes that one key.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PatientComplianceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientComplianceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Asks Moshi for a List<Map<String, Any>> adapter. With Moshi's built-in adapters, map values
   * come back as plain JSON types, and numbers come back as Double.
   */
  private val complianceDataAdapter: JsonAdapter<List<Map<String, Any?>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "complianceData")

  override fun fromJson(reader: JsonReader): PatientComplianceResponse {
    var complianceData: List<Map<String, Any?>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately instead of falling through to the missing-property
        // check.
        0 -> complianceData = complianceDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("complianceData", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails with a missing-property error if the object had no "data" key.
    return PatientComplianceResponse(
        complianceData = complianceData ?: throw Util.missingProperty("complianceData", "data",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PatientComplianceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    complianceDataAdapter.toJson(writer, value.complianceData)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PatientComplianceResponse").append(')') }
}
