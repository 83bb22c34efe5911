/*
 * Converts IxdaNexCardSection to and from a JSON object holding one required key, "id". Its value
 * is read and written by the TrackerType adapter from Moshi. Any other key is skipped, and the
 * section is built only after the whole object is read.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IxdaNexCardSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxdaNexCardSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<TrackerType> = moshi.adapter(TrackerType::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): IxdaNexCardSection {
    var id: TrackerType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id fails here and a missing id fails after endObject, so both cases raise an
        // error instead of building a section.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IxdaNexCardSection(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: IxdaNexCardSection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IxdaNexCardSection").append(')') }
}
