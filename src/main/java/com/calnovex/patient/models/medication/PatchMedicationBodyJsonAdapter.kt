/*
 * Converts PatchMedicationBody to and from a JSON object with the keys "id", "as_needed", "name"
 * and "notes". fromJson stores each known key in a local and skips unknown keys. It also records
 * in a bit mask whether name and notes, the two defaulted parameters, were present. When both were
 * present it calls the ordinary constructor. Otherwise it calls a reflective constructor that
 * takes the mask and fills in defaults, caching that constructor in constructorRef. toJson writes
 * all four keys in a fixed order.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PatchMedicationBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchMedicationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "as_needed", "name",
      "notes")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val asNeededAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isAsNeeded")

  /**
   * Shared by name and notes; it accepts JSON null, so those keys may carry null without error.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PatchMedicationBody>? = null

  override fun fromJson(reader: JsonReader): PatchMedicationBody {
    var id: String? = null
    var asNeeded: Boolean? = null
    var name: String? = null
    var notes: String? = null
    // Starts with every bit set. Bit 2 (name) and bit 3 (notes) are cleared when those keys are
    // read, even with a null value. A bit left set tells the defaults constructor to use the
    // declared default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> asNeeded = asNeededAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAsNeeded",
            "as_needed", reader)
        2 -> {
          name = stringAdapter.fromJson(reader)
          // $mask == -5 (1111_1011)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          notes = stringAdapter.fromJson(reader)
          // $mask == -9 (1111_0111)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 means bits 2 and 3 are both cleared, so every parameter was supplied. Example: reading
    // only "name" leaves -5, which fails this test and takes the reflective path.
    if (mask == 0xfffffff3.toInt()) {

      return PatchMedicationBody(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isAsNeeded = asNeeded ?: throw Util.missingProperty("isAsNeeded", "as_needed", reader),
          name = name,
          notes = notes)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PatchMedicationBody> = this.constructorRef ?:
          PatchMedicationBody::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java, String::class.java, String::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter. A missing id or as_needed still throws
      // before construction.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          asNeeded ?: throw Util.missingProperty("isAsNeeded", "as_needed", reader),
          name,
          notes,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PatchMedicationBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("as_needed")
    asNeededAdapter.toJson(writer, value.isAsNeeded)
    // Written even when null; whether the pair appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("notes")
    stringAdapter.toJson(writer, value.notes)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PatchMedicationBody").append(')') }
}
