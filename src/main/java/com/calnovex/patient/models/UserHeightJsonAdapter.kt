/*
 * Converts UserHeight to and from a JSON object with "unit" and "value" keys, delegating each
 * field to an adapter taken from the Moshi instance. While reading, a bit mask records whether
 * "unit" was seen. If it was, the primary constructor is called; if not, a reflective constructor
 * lets the Kotlin default INCH fill it in. "value" has no default and must always be present.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserHeightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserHeight>() {

    private val options: JsonReader.Options = JsonReader.Options.of("unit", "value")

    private val heightReadingAdapter: JsonAdapter<HeightReading>  = moshi.adapter(HeightReading::class.java, emptySet(), "unit")

    private val doubleAdapter: JsonAdapter<Double>  = moshi.adapter(Double::class.java, emptySet(), "value")

    /**
     * Looks up the default-arguments constructor (unit, primitive double, int mask, marker) only
     * the first time a height without "unit" is read.
     */
    private val constructorRef: Constructor<UserHeight> by lazy {
      val constructor = UserHeight::class.java.getDeclaredConstructor(HeightReading::class.java, kotlin.Double::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructor
    }

    override fun fromJson(reader: JsonReader): UserHeight {
      var unit: HeightReading? = null

      var value: Double? = null

      // All bits start set; bit 0 stays set while unit still needs its default, and clearing it
      // leaves 0xfffffffe.
      var mask0: Int = -1

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            val _value = heightReadingAdapter.fromJson(reader)
            // An explicit JSON null for "unit" throws instead of falling back to the default.
            if (_value == null) {
              throw Util.unexpectedNull("unit", "unit", reader)
            }
            unit = _value
            mask0 = mask0 and (0x01).inv()
          }


          1 -> {
            // A null "value" throws here; a missing "value" throws missingProperty only after the
            // object is closed.
            value = doubleAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("value__", "value", reader)
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }

      reader.endObject()
      // All defaulted properties were present: use the primary constructor directly
      return if (mask0 == 0xfffffffe.toInt()) {
        UserHeight(
          unit = unit as HeightReading,
          value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
      } else {
        val localConstructor = constructorRef
       localConstructor.newInstance(
          unit,
          value ?: throw Util.missingProperty("value__", "value", reader),
          mask0,
          null
        )
      }
    }

    override fun toJson(writer: JsonWriter, value: UserHeight?) {
      // Null is rejected, so callers must wrap the adapter with nullSafe to write a null height.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("unit")
      heightReadingAdapter.toJson(writer, value.unit)
      writer.name("value")
      doubleAdapter.toJson(writer, value.value)
      writer.endObject()
    }

    override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserHeight").append(')')
    }
  }
