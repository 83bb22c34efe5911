/*
 * Reads and writes a LogAsNeededComplianceRequest as a JSON object whose one required name,
 * "compliance", holds an array of AsNeededCompliance objects. Each element is read and written by
 * the adapter that the Moshi instance holds for AsNeededCompliance. fromJson skips unknown names
 * and fails if "compliance" is absent or null. toJson writes that one name.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LogAsNeededComplianceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogAsNeededComplianceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("compliance")

  /**
   * The list adapter is resolved once, at construction. An empty JSON array yields an empty list,
   * which is accepted, and only a missing or null array fails.
   */
  private val complianceAdapter: JsonAdapter<List<AsNeededCompliance>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AsNeededCompliance::class.java),
      emptySet(), "compliance")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LogAsNeededComplianceRequest").append(')') }

  public override fun fromJson(reader: JsonReader): LogAsNeededComplianceRequest {
    var compliance: List<AsNeededCompliance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "compliance" name replaces the earlier list instead of adding to it.
        0 -> compliance = complianceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("compliance", "compliance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty fires when the object closed without a "compliance" name, as with {}.
    return LogAsNeededComplianceRequest(
        compliance = compliance ?: throw Util.missingProperty("compliance", "compliance", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LogAsNeededComplianceRequest?) {
    // Null is refused, so callers must wrap the adapter with nullSafe() to write a null request.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compliance")
    complianceAdapter.toJson(writer, value.compliance)
    writer.endObject()
  }
}
