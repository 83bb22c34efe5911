/*
 * Converts MedicationDashboardResponse to and from a JSON object with the keys "medication",
 * "compliance" and "dose". Each key gets its own adapter for a nested EventResponse of a list,
 * built once from a Moshi parameterized type. Reading keeps the last value seen for each key,
 * skips unknown keys and leaves absent keys null. Writing outputs all three keys in that order.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MedicationDashboardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicationDashboardResponse>() {
  /**
   * Positions here are the indices matched in fromJson: 0 medication, 1 compliance, 2 dose. Two
   * JSON names differ from their property names.
   */
  private val options: Options = Options.of("medication", "compliance", "dose")

  /**
   * The full generic type, EventResponse of List of Medication, is built so that Moshi picks
   * adapters for the nested element type too.
   */
  private val medicationAdapter: JsonAdapter<EventResponse<List<Medication>>?> =
      moshi.adapter(Types.newParameterizedType(EventResponse::class.java,
      Types.newParameterizedType(List::class.java, Medication::class.java)), emptySet(),
      "medication")

  private val scheduledComplianceAdapter: JsonAdapter<EventResponse<List<ScheduledCompliance>>?> =
      moshi.adapter(Types.newParameterizedType(EventResponse::class.java,
      Types.newParameterizedType(List::class.java, ScheduledCompliance::class.java)), emptySet(),
      "scheduledCompliance")

  private val asNeededComplianceAdapter:
      JsonAdapter<EventResponse<List<AsNeededCompliance>>?> =
      moshi.adapter(Types.newParameterizedType(EventResponse::class.java,
      Types.newParameterizedType(List::class.java, AsNeededCompliance::class.java)), emptySet(),
      "asNeededCompliance")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MedicationDashboardResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MedicationDashboardResponse {
    var medication: EventResponse<List<Medication>>? = null
    var scheduledCompliance: EventResponse<List<ScheduledCompliance>>? = null
    var asNeededCompliance: EventResponse<List<AsNeededCompliance>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index within options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> medication = medicationAdapter.fromJson(reader)
        1 -> scheduledCompliance = scheduledComplianceAdapter.fromJson(reader)
        2 -> asNeededCompliance = asNeededComplianceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so missing keys give null properties rather than an error.
    return MedicationDashboardResponse(
        medication = medication,
        scheduledCompliance = scheduledCompliance,
        asNeededCompliance = asNeededCompliance
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicationDashboardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("medication")
    medicationAdapter.toJson(writer, value_.medication)

    // Written under the JSON names, not the Kotlin property names, so fromJson can read the output
    // back.
    writer.name("compliance")
    scheduledComplianceAdapter.toJson(writer, value_.scheduledCompliance)

    writer.name("dose")
    asNeededComplianceAdapter.toJson(writer, value_.asNeededCompliance)

    writer.endObject()
  }
}
